/*
 * Builds ScheduleTimezonePresenterImpl objects from three data-set providers: app configs,
 * schedule and schedule configs. They are passed to the constructor in that order. get delegates
 * to provideInstance, which resolves each provider once and calls the constructor. create wraps
 * three providers in a new factory, and newScheduleTimezonePresenterImpl builds a presenter from
 * dependencies already resolved.
 */
package com.brivivel.android.app.fragments.schedule.timezone;

import com.brivivel.android.app.providers.datasets.AppConfigsProvider;
import com.brivivel.android.app.providers.datasets.ScheduleConfigsProvider;
import com.brivivel.android.app.providers.datasets.ScheduleProvider;

import javax.inject.Provider;

public final class ScheduleTimezonePresenterImpl_Factory implements Provider<ScheduleTimezonePresenterImpl> {
  private final Provider<AppConfigsProvider> appConfigsProvider;

  private final Provider<ScheduleProvider> scheduleProvider;

  private final Provider<ScheduleConfigsProvider> scheduleConfigsProvider;

  public ScheduleTimezonePresenterImpl_Factory(
      Provider<AppConfigsProvider> appConfigsProvider,
      Provider<ScheduleProvider> scheduleProvider,
      Provider<ScheduleConfigsProvider> scheduleConfigsProvider) {
    this.appConfigsProvider = appConfigsProvider;
    this.scheduleProvider = scheduleProvider;
    this.scheduleConfigsProvider = scheduleConfigsProvider;
  }

  @Override
  public ScheduleTimezonePresenterImpl get() {
    return provideInstance(appConfigsProvider, scheduleProvider, scheduleConfigsProvider);
  }

  public static ScheduleTimezonePresenterImpl provideInstance(
      Provider<AppConfigsProvider> appConfigsProvider,
      Provider<ScheduleProvider> scheduleProvider,
      Provider<ScheduleConfigsProvider> scheduleConfigsProvider) {
    // The argument order must match the presenter constructor's parameters, and it is the same in
    // both building methods.
    return new ScheduleTimezonePresenterImpl(appConfigsProvider.get(), scheduleProvider.get(), scheduleConfigsProvider.get());
  }

  public static ScheduleTimezonePresenterImpl_Factory create(
      Provider<AppConfigsProvider> appConfigsProvider,
      Provider<ScheduleProvider> scheduleProvider,
      Provider<ScheduleConfigsProvider> scheduleConfigsProvider) {
    return new ScheduleTimezonePresenterImpl_Factory(appConfigsProvider, scheduleProvider, scheduleConfigsProvider);
  }

  /**
   * Bypasses the providers entirely, for callers that already hold the three dependencies.
   */
  public static ScheduleTimezonePresenterImpl newScheduleTimezonePresenterImpl(
      AppConfigsProvider appConfigsProvider,
      ScheduleProvider scheduleProvider,
      ScheduleConfigsProvider scheduleConfigsProvider) {
    return new ScheduleTimezonePresenterImpl(appConfigsProvider, scheduleProvider, scheduleConfigsProvider);
  }
}
