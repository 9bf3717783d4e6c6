/*
 * Builds SchedulePresenterImpl objects on demand as a javax.inject.Provider, holding five
 * dependency providers and resolving them only when an instance is requested. get() hands the
 * stored providers to provideInstance. provideInstance calls get() on each provider in constructor
 * order and passes the results to a new SchedulePresenterImpl, so every get() yields a fresh
 * presenter. create mirrors the constructor, and newSchedulePresenterImpl builds a presenter from
 * values that are already resolved.
 */
package com.brivivel.android.app.mvp.schedule;

import android.content.SharedPreferences;

import com.brivivel.android.app.providers.datasets.AppConfigsProvider;
import com.brivivel.android.app.providers.datasets.ScheduleConfigsProvider;
import com.brivivel.android.app.providers.datasets.ScheduleProvider;
import com.brivivel.android.app.utils.AppMetadataHelper;

import javax.inject.Provider;

public final class SchedulePresenterImpl_Factory implements Provider<SchedulePresenterImpl> {
  /**
   * Like the other four provider fields, this is assigned once in the constructor and never
   * replaced. The constructor does not check for null, so a null provider surfaces as a
   * NullPointerException only when get() runs.
   */
  private final Provider<SharedPreferences> sharedPrefsProvider;

  private final Provider<AppConfigsProvider> appConfigsProvider;

  private final Provider<ScheduleConfigsProvider> scheduleConfigsProvider;

  private final Provider<ScheduleProvider> scheduleProvider;

  private final Provider<AppMetadataHelper> appMetadataHelperProvider;

  public SchedulePresenterImpl_Factory(
      Provider<SharedPreferences> sharedPrefsProvider,
      Provider<AppConfigsProvider> appConfigsProvider,
      Provider<ScheduleConfigsProvider> scheduleConfigsProvider,
      Provider<ScheduleProvider> scheduleProvider,
      Provider<AppMetadataHelper> appMetadataHelperProvider) {  
    this.sharedPrefsProvider = sharedPrefsProvider;
    this.appConfigsProvider = appConfigsProvider;
    this.scheduleConfigsProvider = scheduleConfigsProvider;
    this.scheduleProvider = scheduleProvider;
    this.appMetadataHelperProvider = appMetadataHelperProvider;
  }

  @Override
  public SchedulePresenterImpl get() {  
    // Delegates to the static path, so get() and direct callers of provideInstance resolve
    // dependencies the same way.
    return provideInstance(
        sharedPrefsProvider, appConfigsProvider, scheduleConfigsProvider, scheduleProvider, appMetadataHelperProvider);
  }

  public static SchedulePresenterImpl_Factory create(
      Provider<SharedPreferences> sharedPrefsProvider,
      Provider<AppConfigsProvider> appConfigsProvider,
      Provider<ScheduleConfigsProvider> scheduleConfigsProvider,
      Provider<ScheduleProvider> scheduleProvider,
      Provider<AppMetadataHelper> appMetadataHelperProvider) {  
    return new SchedulePresenterImpl_Factory(
        sharedPrefsProvider, appConfigsProvider, scheduleConfigsProvider, scheduleProvider, appMetadataHelperProvider);
  }

  /**
   * Skips the providers entirely, so callers that already hold the five dependencies get a
   * presenter without any provider lookup.
   */
  public static SchedulePresenterImpl newSchedulePresenterImpl(
      SharedPreferences sharedPrefs,
      AppConfigsProvider appConfigs,
      ScheduleConfigsProvider scheduleConfigs,
      ScheduleProvider schedule,
      AppMetadataHelper appMetadataHelper) {  
    return new SchedulePresenterImpl(
        sharedPrefs, appConfigs, scheduleConfigs, schedule, appMetadataHelper);
  }

  public static SchedulePresenterImpl provideInstance(
      Provider<SharedPreferences> sharedPrefsProvider,
      Provider<AppConfigsProvider> appConfigsProvider,
      Provider<ScheduleConfigsProvider> scheduleConfigsProvider,
      Provider<ScheduleProvider> scheduleProvider,
      Provider<AppMetadataHelper> appMetadataHelperProvider) {  
    // Java evaluates arguments left to right, so the providers are queried in this order. Any
    // provider that itself creates new objects does so again on every call here.
    return new SchedulePresenterImpl(
        sharedPrefsProvider.get(), appConfigsProvider.get(), scheduleConfigsProvider.get(), scheduleProvider.get(), appMetadataHelperProvider.get());
  }
}
