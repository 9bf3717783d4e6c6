/*
 * Dagger provider for RpcApiClient. Each get() takes a client and a mapper from their providers
 * and constructs a new RpcApiClient. Each new instance copies the OkHttp client and throws when no
 * decrypt interceptor is available.
 */
package com.brivivel.android.app.rpc;

import com.fasterxml.jackson.databind.ObjectMapper;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class RpcApiClient_Factory implements Provider<RpcApiClient> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<ObjectMapper> mapperProvider;

  public RpcApiClient_Factory(Provider<OkHttpClient> okHttpClientProvider,
      Provider<ObjectMapper> mapperProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public RpcApiClient get() {
    return provideInstance(okHttpClientProvider, mapperProvider);
  }

  public static RpcApiClient_Factory create(Provider<OkHttpClient> okHttpClientProvider,
      Provider<ObjectMapper> mapperProvider) {
    return new RpcApiClient_Factory(okHttpClientProvider, mapperProvider);
  }

  public static RpcApiClient provideInstance(Provider<OkHttpClient> okHttpClientProvider,
      Provider<ObjectMapper> mapperProvider) {
    return new RpcApiClient(okHttpClientProvider.get(), mapperProvider.get());
  }

  /**
   * Builds from given values directly, without going through providers.
   */
  public static RpcApiClient newRpcApiClient(OkHttpClient okHttpClient, ObjectMapper mapper) {
    return new RpcApiClient(okHttpClient, mapper);
  }
}
