/*
 * Builds RegistrationSessionPresenterImpl instances for a javax.inject-based injector from three
 * dependency providers. Each get() resolves the schedule, schedule config and reminders providers
 * again and passes them to the constructor, so every call yields a new presenter.
 * newRegistrationSessionPresenterImpl serves callers that already hold resolved dependencies.
 */
package com.brivivel.android.app.mvp.schedule;

import com.brivivel.android.app.providers.datasets.RemindersProvider;
import com.brivivel.android.app.providers.datasets.ScheduleConfigsProvider;
import com.brivivel.android.app.providers.datasets.ScheduleProvider;

import javax.inject.Provider;

public final class RegistrationSessionPresenterImpl_Factory implements Provider {
  private final Provider<ScheduleProvider> scheduleProvider;

  private final Provider<ScheduleConfigsProvider> scheduleConfigsProvider;

  private final Provider<RemindersProvider> remindersProvider;

  public RegistrationSessionPresenterImpl_Factory(
      Provider<ScheduleProvider> scheduleProvider,
      Provider<ScheduleConfigsProvider> scheduleConfigsProvider,
      Provider<RemindersProvider> remindersProvider) {
    this.scheduleProvider = scheduleProvider;
    this.scheduleConfigsProvider = scheduleConfigsProvider;
    this.remindersProvider = remindersProvider;
  }

  @Override
  public RegistrationSessionPresenterImpl get() {
    // Delegates to provideInstance, so the instance path and the static path build presenters the
    // same way.
    return provideInstance(scheduleProvider, scheduleConfigsProvider, remindersProvider);
  }

  /**
   * Only wraps the providers; nothing is resolved until get() is called.
   */
  public static RegistrationSessionPresenterImpl_Factory create(
      Provider<ScheduleProvider> scheduleProvider,
      Provider<ScheduleConfigsProvider> scheduleConfigsProvider,
      Provider<RemindersProvider> remindersProvider) {
    return new RegistrationSessionPresenterImpl_Factory(scheduleProvider, scheduleConfigsProvider, remindersProvider);
  }

  /**
   * No provider is involved here; the caller supplies each dependency directly.
   */
  public static RegistrationSessionPresenterImpl newRegistrationSessionPresenterImpl(
      ScheduleProvider scheduleProvider, ScheduleConfigsProvider scheduleConfigsProvider,
      RemindersProvider remindersProvider) {
    return new RegistrationSessionPresenterImpl(scheduleProvider, scheduleConfigsProvider, remindersProvider);
  }

  /**
   * Resolves the providers in constructor-argument order and passes the results straight through;
   * if any provider throws, the exception propagates and no presenter is built.
   */
  public static RegistrationSessionPresenterImpl provideInstance(
      Provider<ScheduleProvider> scheduleProvider,
      Provider<ScheduleConfigsProvider> scheduleConfigsProvider,
      Provider<RemindersProvider> remindersProvider) {
    return new RegistrationSessionPresenterImpl(scheduleProvider.get(), scheduleConfigsProvider.get(), remindersProvider.get());
  }
}
