/*
 * Builds TimelineReactiveDataset objects from four injected providers: an RPC API client,
 * SharedPreferences, a Jackson ObjectMapper and an Android Handler. The instance get() and the
 * static provideInstance look up every provider when called and pass the results to the dataset
 * constructor. newTimelineReactiveDataset does the same construction from values the caller has
 * already resolved. create only stores the providers, so nothing is looked up until get() runs.
 */
package com.brivivel.android.app.providers.datasets;

import android.content.SharedPreferences;
import android.os.Handler;

import com.brivivel.android.app.providers.retroapi.RpcApi;
import com.fasterxml.jackson.databind.ObjectMapper;

import javax.inject.Provider;

public final class TimelineReactiveDataset_Factory implements Provider {
  private final Provider<RpcApi> rpcApiProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<ObjectMapper> mapperProvider;

  /**
   * This value becomes the dataset's fourth and last constructor argument, after the ObjectMapper.
   */
  private final Provider<Handler> writeHandlerProvider;

  public TimelineReactiveDataset_Factory(
      Provider<RpcApi> rpcApiProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ObjectMapper> mapperProvider,
      Provider<Handler> writeHandlerProvider) {
    this.rpcApiProvider = rpcApiProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.mapperProvider = mapperProvider;
    this.writeHandlerProvider = writeHandlerProvider;
  }

  @Override
  public TimelineReactiveDataset get() {
    // Each call looks up all four providers again and returns a new dataset, so whether
    // dependencies are shared between datasets depends only on what the providers return.
    return provideInstance(rpcApiProvider, sharedPreferencesProvider, mapperProvider, writeHandlerProvider);
  }

  public static TimelineReactiveDataset_Factory create(
      Provider<RpcApi> rpcApiProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ObjectMapper> mapperProvider,
      Provider<Handler> writeHandlerProvider) {
    return new TimelineReactiveDataset_Factory(rpcApiProvider, sharedPreferencesProvider, mapperProvider, writeHandlerProvider);
  }

  public static TimelineReactiveDataset newTimelineReactiveDataset(
      RpcApi api,
      SharedPreferences preferences,
      ObjectMapper mapper,
      Handler handler) {
    return new TimelineReactiveDataset(api, preferences, mapper, handler);
  }

  public static TimelineReactiveDataset provideInstance(
      Provider<RpcApi> rpcApiProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ObjectMapper> mapperProvider,
      Provider<Handler> writeHandlerProvider) {
    // Java evaluates arguments left to right, so the providers are queried in this order: API,
    // preferences, mapper, handler. An exception from any of them stops construction, and the
    // later providers are not queried.
    return new TimelineReactiveDataset(rpcApiProvider.get(), sharedPreferencesProvider.get(), mapperProvider.get(), writeHandlerProvider.get());
  }
}
