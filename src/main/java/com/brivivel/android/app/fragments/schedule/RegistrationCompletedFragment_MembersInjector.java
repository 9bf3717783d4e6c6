/*
 * Fills RegistrationCompletedFragment's presenter field from the held provider each time
 * injectMembers runs. The static injectPresenter writes the field directly, so other injectors can
 * set it too. create only stores the provider.
 */
package com.brivivel.android.app.fragments.schedule;

import com.brivivel.android.app.mvp.schedule.RegistrationCompletedPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegistrationCompletedFragment_MembersInjector implements MembersInjector<RegistrationCompletedFragment> {
  private final Provider<RegistrationCompletedPresenter> presenterProvider;

  public RegistrationCompletedFragment_MembersInjector(
      Provider<RegistrationCompletedPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RegistrationCompletedFragment> create(
      Provider<RegistrationCompletedPresenter> presenterProvider) {
    return new RegistrationCompletedFragment_MembersInjector(presenterProvider);
  }

  public static void injectPresenter(RegistrationCompletedFragment instance,
      RegistrationCompletedPresenter presenter) {
    instance.presenter = presenter;
  }

  @Override
  public void injectMembers(RegistrationCompletedFragment instance) {
    // The provider is asked again on every call, so the presenter is fresh or shared depending on
    // its scope.
    injectPresenter(instance, presenterProvider.get());
  }
}
