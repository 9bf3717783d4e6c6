/*
 * Dependency-injection factory that builds a RelatedContentProvider from an AppConfigsProvider and
 * a ScheduleConfigsProvider. get() resolves both providers and constructs a new instance on every
 * call. create wraps the providers, and newRelatedContentProvider takes dependencies that are
 * already resolved.
 */
package com.brivivel.android.app.providers.datasets;

import javax.inject.Provider;

public final class RelatedContentProvider_Factory implements Provider<RelatedContentProvider> {
  private final Provider<AppConfigsProvider> appConfigsProvider;

  private final Provider<ScheduleConfigsProvider> scheduleConfigsProvider;

  public RelatedContentProvider_Factory(
      Provider<AppConfigsProvider> appConfigsProvider,
      Provider<ScheduleConfigsProvider> scheduleConfigsProvider) {
    this.appConfigsProvider = appConfigsProvider;
    this.scheduleConfigsProvider = scheduleConfigsProvider;
  }

  @Override
  public RelatedContentProvider get() {
    return provideInstance(appConfigsProvider, scheduleConfigsProvider);
  }

  public static RelatedContentProvider_Factory create(
      Provider<AppConfigsProvider> appConfigsProvider,
      Provider<ScheduleConfigsProvider> scheduleConfigsProvider) {
    return new RelatedContentProvider_Factory(appConfigsProvider, scheduleConfigsProvider);
  }

  public static RelatedContentProvider provideInstance(
      Provider<AppConfigsProvider> appConfigsProvider,
      Provider<ScheduleConfigsProvider> scheduleConfigsProvider) {
    // Resolves the app configs provider before the schedule configs provider, in constructor
    // argument order.
    return new RelatedContentProvider(appConfigsProvider.get(), scheduleConfigsProvider.get());
  }

  /**
   * Skips the Provider layer for callers that already hold both dependencies.
   */
  public static RelatedContentProvider newRelatedContentProvider(
      AppConfigsProvider appConfigsProvider,
      ScheduleConfigsProvider scheduleConfigsProvider) {
    return new RelatedContentProvider(appConfigsProvider, scheduleConfigsProvider);
  }
}
