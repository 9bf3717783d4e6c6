/*
 * Dependency-injection factory that builds a ScheduleProvider from an AppConfigsProvider and a
 * ScheduleConfigsProvider. get() resolves both providers and constructs a new instance on every
 * call. create wraps the providers, and newScheduleProvider takes dependencies that are already
 * resolved.
 */
package com.brivivel.android.app.providers.datasets;

import javax.inject.Provider;

public final class ScheduleProvider_Factory implements Provider<ScheduleProvider> {
  private final Provider<AppConfigsProvider> appConfigsProvider;

  private final Provider<ScheduleConfigsProvider> scheduleConfigsProvider;

  public ScheduleProvider_Factory(
      Provider<AppConfigsProvider> appConfigsProvider,
      Provider<ScheduleConfigsProvider> scheduleConfigsProvider) {
    this.appConfigsProvider = appConfigsProvider;
    this.scheduleConfigsProvider = scheduleConfigsProvider;
  }

  @Override
  public ScheduleProvider get() {
    return provideInstance(appConfigsProvider, scheduleConfigsProvider);
  }

  public static ScheduleProvider_Factory create(
      Provider<AppConfigsProvider> appConfigsProvider,
      Provider<ScheduleConfigsProvider> scheduleConfigsProvider) {
    return new ScheduleProvider_Factory(appConfigsProvider, scheduleConfigsProvider);
  }

  public static ScheduleProvider provideInstance(
      Provider<AppConfigsProvider> appConfigsProvider,
      Provider<ScheduleConfigsProvider> scheduleConfigsProvider) {
    // Resolves the app configs provider before the schedule configs provider, in constructor
    // argument order.
    return new ScheduleProvider(appConfigsProvider.get(), scheduleConfigsProvider.get());
  }

  /**
   * Skips the Provider layer for callers that already hold both dependencies.
   */
  public static ScheduleProvider newScheduleProvider(
      AppConfigsProvider appConfigsProvider,
      ScheduleConfigsProvider scheduleConfigsProvider) {
    return new ScheduleProvider(appConfigsProvider, scheduleConfigsProvider);
  }
}
