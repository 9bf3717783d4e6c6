/*
 * Builds ScheduleDayPresenterImpl instances for a javax.inject-based injector from five dependency
 * providers. Each get() resolves all five again and calls the constructor, so every call yields a
 * new presenter with its own schedule cache. create wraps providers into a factory without
 * resolving them. newScheduleDayPresenterImpl builds a presenter from dependencies the caller
 * already holds.
 */
package com.brivivel.android.app.mvp.schedule;

import com.brivivel.android.app.providers.datasets.AppConfigsProvider;
import com.brivivel.android.app.providers.datasets.ScheduleConfigsProvider;
import com.brivivel.android.app.providers.datasets.ScheduleProvider;
import com.brivivel.android.app.providers.datasets.UserProfileProvider;
import com.brivivel.android.app.providers.retroapi.RpcApi;

import javax.inject.Provider;

public final class ScheduleDayPresenterImpl_Factory implements Provider {
  private final Provider<AppConfigsProvider> appConfigsProvider;

  private final Provider<ScheduleProvider> scheduleProvider;

  private final Provider<UserProfileProvider> userProfileProvider;

  private final Provider<ScheduleConfigsProvider> scheduleConfigsProvider;

  private final Provider<RpcApi> rpcApiProvider;

  public ScheduleDayPresenterImpl_Factory(Provider<AppConfigsProvider> appConfigsProvider,
      Provider<ScheduleProvider> scheduleProvider,
      Provider<UserProfileProvider> userProfileProvider,
      Provider<ScheduleConfigsProvider> scheduleConfigsProvider,
      Provider<RpcApi> rpcApiProvider) {
    this.appConfigsProvider = appConfigsProvider;
    this.scheduleProvider = scheduleProvider;
    this.userProfileProvider = userProfileProvider;
    this.scheduleConfigsProvider = scheduleConfigsProvider;
    this.rpcApiProvider = rpcApiProvider;
  }

  @Override
  public ScheduleDayPresenterImpl get() {
    // Delegates to provideInstance, so the instance path and the static path build presenters the
    // same way.
    return provideInstance(appConfigsProvider, scheduleProvider, userProfileProvider, scheduleConfigsProvider, rpcApiProvider);
  }

  /**
   * Stores the providers only; none of them is resolved until get() is called.
   */
  public static ScheduleDayPresenterImpl_Factory create(Provider<AppConfigsProvider> appConfigsProvider,
      Provider<ScheduleProvider> scheduleProvider,
      Provider<UserProfileProvider> userProfileProvider,
      Provider<ScheduleConfigsProvider> scheduleConfigsProvider,
      Provider<RpcApi> rpcApiProvider) {
    return new ScheduleDayPresenterImpl_Factory(appConfigsProvider, scheduleProvider, userProfileProvider, scheduleConfigsProvider, rpcApiProvider);
  }

  /**
   * No provider is involved here; the caller owns and supplies each dependency directly.
   */
  public static ScheduleDayPresenterImpl newScheduleDayPresenterImpl(
      AppConfigsProvider appConfigsProvider, ScheduleProvider scheduleProvider,
      UserProfileProvider userProfileProvider, ScheduleConfigsProvider scheduleConfigsProvider,
      RpcApi rpcApi) {
    return new ScheduleDayPresenterImpl(appConfigsProvider, scheduleProvider, userProfileProvider, scheduleConfigsProvider, rpcApi);
  }

  /**
   * Resolves the providers in constructor-argument order: app configs, schedule, user profile,
   * schedule configs, then the RPC API. A provider that throws stops construction, and the
   * exception reaches the caller.
   */
  public static ScheduleDayPresenterImpl provideInstance(
      Provider<AppConfigsProvider> appConfigsProvider,
      Provider<ScheduleProvider> scheduleProvider,
      Provider<UserProfileProvider> userProfileProvider,
      Provider<ScheduleConfigsProvider> scheduleConfigsProvider,
      Provider<RpcApi> rpcApiProvider) {
    return new ScheduleDayPresenterImpl(appConfigsProvider.get(), scheduleProvider.get(), userProfileProvider.get(), scheduleConfigsProvider.get(), rpcApiProvider.get());
  }
}
