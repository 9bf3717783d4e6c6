package com.brivivel.android.app.data.reductor;

/**
 * The final ViewState class: adds the wither to the generated $AutoValue_ base.
 */
final class AutoValue_AppSettings_ViewState extends $AutoValue_AppSettings_ViewState {

  AutoValue_AppSettings_ViewState(boolean hasData, boolean loading) {
    super(hasData, loading);
  }

  @Override
  public AppSettings.ViewState withLoading(boolean loading) {
    return new AutoValue_AppSettings_ViewState(hasData(), loading);
  }
}
