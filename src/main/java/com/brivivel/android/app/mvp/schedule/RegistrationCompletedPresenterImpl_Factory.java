/*
 * Builds RegistrationCompletedPresenterImpl instances for a javax.inject-based injector from two
 * dependency providers. The providers are kept as they are and resolved again on every get(), so
 * each call yields a new presenter. create only wraps providers into a factory, while
 * newRegistrationCompletedPresenterImpl builds a presenter from dependencies the caller already
 * holds.
 */
package com.brivivel.android.app.mvp.schedule;

import com.brivivel.android.app.providers.datasets.ScheduleConfigsProvider;
import com.brivivel.android.app.providers.datasets.UserProfileProvider;

import javax.inject.Provider;

public final class RegistrationCompletedPresenterImpl_Factory implements Provider {
  /**
   * Providers are stored rather than values, so no lookup happens until a presenter is requested.
   */
  private final Provider<UserProfileProvider> userProfileProvider;

  private final Provider<ScheduleConfigsProvider> scheduleConfigsProvider;

  public RegistrationCompletedPresenterImpl_Factory(
      Provider<UserProfileProvider> userProfileProvider,
      Provider<ScheduleConfigsProvider> scheduleConfigsProvider) {
    this.userProfileProvider = userProfileProvider;
    this.scheduleConfigsProvider = scheduleConfigsProvider;
  }

  @Override
  public RegistrationCompletedPresenterImpl get() {
    return provideInstance(userProfileProvider, scheduleConfigsProvider);
  }

  public static RegistrationCompletedPresenterImpl_Factory create(
      Provider<UserProfileProvider> userProfileProvider,
      Provider<ScheduleConfigsProvider> scheduleConfigsProvider) {
    return new RegistrationCompletedPresenterImpl_Factory(userProfileProvider, scheduleConfigsProvider);
  }

  public static RegistrationCompletedPresenterImpl newRegistrationCompletedPresenterImpl(
      UserProfileProvider userProfileProvider, ScheduleConfigsProvider scheduleConfigsProvider) {
    return new RegistrationCompletedPresenterImpl(userProfileProvider, scheduleConfigsProvider);
  }

  /**
   * Calls get() on the user profile provider and then on the schedule configs provider, and passes
   * both results straight to the constructor; an exception from either provider propagates and no
   * presenter is built.
   */
  public static RegistrationCompletedPresenterImpl provideInstance(
      Provider<UserProfileProvider> userProfileProvider,
      Provider<ScheduleConfigsProvider> scheduleConfigsProvider) {
    return new RegistrationCompletedPresenterImpl(userProfileProvider.get(), scheduleConfigsProvider.get());
  }
}
