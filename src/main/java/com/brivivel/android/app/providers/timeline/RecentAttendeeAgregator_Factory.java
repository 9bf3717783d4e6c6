/*
 * Supplies RecentAttendeeAgregator instances through the javax.inject Provider interface. It keeps
 * one provider for each of the four constructor dependencies, and on get() it pulls a value from
 * each and passes them to the constructor. The static create builds the factory from providers,
 * while newRecentAttendeeAgregator takes already resolved values.
 */
package com.brivivel.android.app.providers.timeline;

import android.content.SharedPreferences;

import com.brivivel.android.app.providers.datasets.AppSettingsProvider;
import com.brivivel.android.app.providers.retroapi.RpcApi;
import com.fasterxml.jackson.databind.ObjectMapper;

import javax.inject.Provider;

public final class RecentAttendeeAgregator_Factory implements Provider<RecentAttendeeAgregator> {
  private final Provider<AppSettingsProvider> appSettingsProvider;

  private final Provider<ObjectMapper> mapperProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<RpcApi> rpcApiProvider;

  public RecentAttendeeAgregator_Factory(Provider<AppSettingsProvider> appSettingsProvider,
      Provider<ObjectMapper> mapperProvider, Provider<SharedPreferences> preferencesProvider,
      Provider<RpcApi> rpcApiProvider) {
    this.appSettingsProvider = appSettingsProvider;
    this.mapperProvider = mapperProvider;
    this.preferencesProvider = preferencesProvider;
    this.rpcApiProvider = rpcApiProvider;
  }

  /**
   * Each call resolves all four providers again and builds a new aggregator, so any sharing of
   * instances comes from the providers passed in, not from this factory.
   */
  @Override
  public RecentAttendeeAgregator get() {
    return provideInstance(appSettingsProvider, mapperProvider, preferencesProvider, rpcApiProvider);
  }

  public static RecentAttendeeAgregator_Factory create(
      Provider<AppSettingsProvider> appSettingsProvider, Provider<ObjectMapper> mapperProvider,
      Provider<SharedPreferences> preferencesProvider, Provider<RpcApi> rpcApiProvider) {
    return new RecentAttendeeAgregator_Factory(appSettingsProvider, mapperProvider, preferencesProvider, rpcApiProvider);
  }

  /**
   * Bypasses the providers entirely, for callers that already hold the four dependencies.
   */
  public static RecentAttendeeAgregator newRecentAttendeeAgregator(
      AppSettingsProvider appSettingsProvider, ObjectMapper mapper,
      SharedPreferences preferences, RpcApi rpcApi) {
    return new RecentAttendeeAgregator(appSettingsProvider, mapper, preferences, rpcApi);
  }

  public static RecentAttendeeAgregator provideInstance(
      Provider<AppSettingsProvider> appSettingsProvider, Provider<ObjectMapper> mapperProvider,
      Provider<SharedPreferences> preferencesProvider, Provider<RpcApi> rpcApiProvider) {
    // The provider results are passed in the constructor's parameter order: settings, mapper,
    // preferences, RPC API.
    return new RecentAttendeeAgregator(appSettingsProvider.get(), mapperProvider.get(), preferencesProvider.get(), rpcApiProvider.get());
  }
}
