package com.brivivel.android.app.data.reductor;

/**
 * The final ViewState class: adds the wither to the generated $AutoValue_ base.
 */
final class AutoValue_AppConfigs_ViewState extends $AutoValue_AppConfigs_ViewState {

  AutoValue_AppConfigs_ViewState(boolean hasData, boolean loading, long lastNotModifiedCheck) {
    super(hasData, loading, lastNotModifiedCheck);
  }

  @Override
  public AppConfigs.ViewState withLoading(boolean loading) {
    return new AutoValue_AppConfigs_ViewState(hasData(), loading, lastNotModifiedCheck());
  }
}
