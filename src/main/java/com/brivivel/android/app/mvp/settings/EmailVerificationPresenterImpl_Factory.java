/*
 * Builds EmailVerificationPresenterImpl instances from four injected dependencies: an
 * ObjectMapper, an OkHttpClient, an RpcApi and a UserProfileProvider. The factory keeps one
 * Provider per dependency. Each get() pulls a value from every provider and passes them to the
 * presenter constructor in that fixed order. The static helpers do the same construction, either
 * from providers or from values that are already resolved.
 */
package com.brivivel.android.app.mvp.settings;

import com.brivivel.android.app.providers.datasets.UserProfileProvider;
import com.brivivel.android.app.providers.retroapi.RpcApi;
import com.fasterxml.jackson.databind.ObjectMapper;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Implements the raw Provider type, so get() can return the presenter type directly.
 */
public final class EmailVerificationPresenterImpl_Factory implements Provider {
  private final Provider<ObjectMapper> mapperProvider;

  private final Provider<OkHttpClient> httpClientProvider;

  private final Provider<RpcApi> rpcApiProvider;

  private final Provider<UserProfileProvider> userProfileProvider;

  public EmailVerificationPresenterImpl_Factory(Provider<ObjectMapper> mapperProvider,
      Provider<OkHttpClient> httpClientProvider, Provider<RpcApi> rpcApiProvider,
      Provider<UserProfileProvider> userProfileProvider) {
    this.mapperProvider = mapperProvider;
    this.httpClientProvider = httpClientProvider;
    this.rpcApiProvider = rpcApiProvider;
    this.userProfileProvider = userProfileProvider;
  }

  @Override
  public EmailVerificationPresenterImpl get() {
    // Nothing is cached: each call reads all four providers again and returns a new presenter.
    return provideInstance(
        mapperProvider, httpClientProvider, rpcApiProvider, userProfileProvider);
  }

  public static EmailVerificationPresenterImpl_Factory create(Provider<ObjectMapper> mapperProvider,
      Provider<OkHttpClient> httpClientProvider, Provider<RpcApi> rpcApiProvider,
      Provider<UserProfileProvider> userProfileProvider) {
    return new EmailVerificationPresenterImpl_Factory(
        mapperProvider, httpClientProvider, rpcApiProvider, userProfileProvider);
  }

  /**
   * Used when the dependencies are already resolved; the argument order must match the presenter
   * constructor.
   */
  public static EmailVerificationPresenterImpl newEmailVerificationPresenterImpl(
      ObjectMapper mapper, OkHttpClient httpClient, RpcApi rpcApi,
      UserProfileProvider userProfileProvider) {
    return new EmailVerificationPresenterImpl(mapper, httpClient, rpcApi, userProfileProvider);
  }

  public static EmailVerificationPresenterImpl provideInstance(
      Provider<ObjectMapper> mapperProvider, Provider<OkHttpClient> httpClientProvider,
      Provider<RpcApi> rpcApiProvider, Provider<UserProfileProvider> userProfileProvider) {
    return new EmailVerificationPresenterImpl(
        mapperProvider.get(),
        httpClientProvider.get(),
        rpcApiProvider.get(),
        userProfileProvider.get());
  }
}
