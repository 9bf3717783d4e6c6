package com.brivivel.android.app.data.reductor.meta;

/**
 * The final ViewState class: adds the wither to the generated $AutoValue_ base.
 */
final class AutoValue_AccessSettings_ViewState extends $AutoValue_AccessSettings_ViewState {

  AutoValue_AccessSettings_ViewState(boolean checkAccess) {
    super(checkAccess);
  }

  @Override
  public AccessSettings.ViewState withCheckAccess(boolean check) {
    return new AutoValue_AccessSettings_ViewState(check);
  }
}
