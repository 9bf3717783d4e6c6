/*
 * Builds BadgeTagsReactiveDataset objects from shared preferences, an RpcApi, a Jackson
 * ObjectMapper and a write Handler. get forwards to provideInstance, which resolves the four
 * suppliers in constructor order and calls the constructor. create wraps suppliers, and
 * newBadgeTagsReactiveDataset takes resolved values.
 */
package com.brivivel.android.app.providers.datasets;

import android.content.SharedPreferences;
import android.os.Handler;

import com.brivivel.android.app.providers.retroapi.RpcApi;
import com.fasterxml.jackson.databind.ObjectMapper;

import javax.inject.Provider;

public final class BadgeTagsReactiveDataset_Factory implements Provider<BadgeTagsReactiveDataset> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<RpcApi> rpcApiProvider;

  private final Provider<ObjectMapper> mapperProvider;

  private final Provider<Handler> writeHandlerProvider;

  public BadgeTagsReactiveDataset_Factory(Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<RpcApi> rpcApiProvider, Provider<ObjectMapper> mapperProvider,
      Provider<Handler> writeHandlerProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.rpcApiProvider = rpcApiProvider;
    this.mapperProvider = mapperProvider;
    this.writeHandlerProvider = writeHandlerProvider;
  }

  @Override
  public BadgeTagsReactiveDataset get() {
    // This factory caches nothing; each call builds a new dataset.
    return provideInstance(sharedPreferencesProvider, rpcApiProvider, mapperProvider, writeHandlerProvider);
  }

  public static BadgeTagsReactiveDataset_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<RpcApi> rpcApiProvider,
      Provider<ObjectMapper> mapperProvider, Provider<Handler> writeHandlerProvider) {
    return new BadgeTagsReactiveDataset_Factory(sharedPreferencesProvider, rpcApiProvider, mapperProvider, writeHandlerProvider);
  }

  public static BadgeTagsReactiveDataset newBadgeTagsReactiveDataset(
      SharedPreferences preferences, RpcApi rpcApi, ObjectMapper mapper, Handler writeHandler) {
    return new BadgeTagsReactiveDataset(preferences, rpcApi, mapper, writeHandler);
  }

  public static BadgeTagsReactiveDataset provideInstance(
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<RpcApi> rpcApiProvider,
      Provider<ObjectMapper> mapperProvider, Provider<Handler> writeHandlerProvider) {
    // Order is preferences, rpc api, mapper, handler. The dataset constructor uses the mapper to
    // build its list type before passing both to the base class.
    return new BadgeTagsReactiveDataset(sharedPreferencesProvider.get(), rpcApiProvider.get(), mapperProvider.get(), writeHandlerProvider.get());
  }
}
