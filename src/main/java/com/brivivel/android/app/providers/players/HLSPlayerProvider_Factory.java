/*
 * Produces HLSPlayerProvider objects from an Android Context and the RPC API client. get() and the
 * static provideInstance resolve both providers on each call, and newHLSPlayerProvider builds one
 * directly from given values.
 */
package com.brivivel.android.app.providers.players;

import android.content.Context;

import com.brivivel.android.app.providers.retroapi.RpcApi;

import javax.inject.Provider;

public final class HLSPlayerProvider_Factory implements Provider {
  private final Provider<Context> contextProvider;

  private final Provider<RpcApi> rpcApiProvider;

  public HLSPlayerProvider_Factory(
      Provider<Context> contextProvider,
      Provider<RpcApi> rpcApiProvider) {
    this.contextProvider = contextProvider;
    this.rpcApiProvider = rpcApiProvider;
  }

  @Override
  public HLSPlayerProvider get() {
    // Each call returns a separate player provider, because no instance is held in this class.
    return provideInstance(contextProvider, rpcApiProvider);
  }

  public static HLSPlayerProvider_Factory create(
      Provider<Context> contextProvider,
      Provider<RpcApi> rpcApiProvider) {
    return new HLSPlayerProvider_Factory(contextProvider, rpcApiProvider);
  }

  public static HLSPlayerProvider newHLSPlayerProvider(
      Context context,
      RpcApi api) {
    return new HLSPlayerProvider(context, api);
  }

  public static HLSPlayerProvider provideInstance(
      Provider<Context> contextProvider,
      Provider<RpcApi> rpcApiProvider) {
    // The Context is resolved before the API client, following the constructor's parameter order.
    return new HLSPlayerProvider(contextProvider.get(), rpcApiProvider.get());
  }
}
