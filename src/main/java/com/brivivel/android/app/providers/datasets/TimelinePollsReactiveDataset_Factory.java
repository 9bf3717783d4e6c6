/*
 * Dependency-injection factory for TimelinePollsReactiveDataset that holds providers for
 * SharedPreferences, the ObjectMapper, the write Handler and the RpcApi. get() delegates to
 * provideInstance, which resolves all four providers and constructs a new dataset on each call.
 * create builds the factory from providers, and newTimelinePollsReactiveDataset constructs
 * directly from resolved values.
 */
package com.brivivel.android.app.providers.datasets;

import android.content.SharedPreferences;
import android.os.Handler;

import com.brivivel.android.app.providers.retroapi.RpcApi;
import com.fasterxml.jackson.databind.ObjectMapper;

import javax.inject.Provider;

public final class TimelinePollsReactiveDataset_Factory
    implements Provider<TimelinePollsReactiveDataset> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<ObjectMapper> mapperProvider;

  private final Provider<Handler> writeHandlerProvider;

  private final Provider<RpcApi> rpcApiProvider;

  public TimelinePollsReactiveDataset_Factory(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ObjectMapper> mapperProvider,
      Provider<Handler> writeHandlerProvider,
      Provider<RpcApi> rpcApiProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.mapperProvider = mapperProvider;
    this.writeHandlerProvider = writeHandlerProvider;
    this.rpcApiProvider = rpcApiProvider;
  }

  /**
   * Returns a new dataset on each call; the factory keeps no instance of its own.
   */
  @Override
  public TimelinePollsReactiveDataset get() {
    return provideInstance(
        sharedPreferencesProvider, mapperProvider, writeHandlerProvider, rpcApiProvider);
  }

  /**
   * Only stores the providers; none of them is resolved until get() is called.
   */
  public static TimelinePollsReactiveDataset_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ObjectMapper> mapperProvider,
      Provider<Handler> writeHandlerProvider,
      Provider<RpcApi> rpcApiProvider) {
    return new TimelinePollsReactiveDataset_Factory(
        sharedPreferencesProvider, mapperProvider, writeHandlerProvider, rpcApiProvider);
  }

  public static TimelinePollsReactiveDataset provideInstance(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ObjectMapper> mapperProvider,
      Provider<Handler> writeHandlerProvider,
      Provider<RpcApi> rpcApiProvider) {
    // Providers are resolved in constructor order: preferences, mapper, write handler, then
    // RpcApi.
    return new TimelinePollsReactiveDataset(
        sharedPreferencesProvider.get(),
        mapperProvider.get(),
        writeHandlerProvider.get(),
        rpcApiProvider.get());
  }

  /**
   * Bypasses the providers, so no get() calls happen; the arguments go straight to the constructor
   * in the same order.
   */
  public static TimelinePollsReactiveDataset newTimelinePollsReactiveDataset(
      SharedPreferences sharedPreferences, ObjectMapper mapper, Handler writeHandler, RpcApi rpcApi) {
    return new TimelinePollsReactiveDataset(sharedPreferences, mapper, writeHandler, rpcApi);
  }
}
