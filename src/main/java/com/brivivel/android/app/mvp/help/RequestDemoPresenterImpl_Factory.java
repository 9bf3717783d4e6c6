/*
 * Builds RequestDemoPresenterImpl from providers of RpcApi and UserProfileProvider. get() calls
 * provideInstance, which resolves both providers once, RpcApi first, and passes them to the
 * constructor, so every get() yields a new presenter. create() wraps the two providers into a
 * factory, and newRequestDemoPresenterImpl() takes resolved values.
 */
package com.brivivel.android.app.mvp.help;

import com.brivivel.android.app.providers.datasets.UserProfileProvider;
import com.brivivel.android.app.providers.retroapi.RpcApi;

import javax.inject.Provider;

public final class RequestDemoPresenterImpl_Factory implements Provider<RequestDemoPresenterImpl> {
  private final Provider<RpcApi> rpcApiProvider;

  private final Provider<UserProfileProvider> userProfileProvider;

  public RequestDemoPresenterImpl_Factory(
      Provider<RpcApi> rpcApiProvider,
      Provider<UserProfileProvider> userProfileProvider) {
    this.rpcApiProvider = rpcApiProvider;
    this.userProfileProvider = userProfileProvider;
  }

  @Override
  public RequestDemoPresenterImpl get() {
    return provideInstance(rpcApiProvider, userProfileProvider);
  }

  public static RequestDemoPresenterImpl_Factory create(
      Provider<RpcApi> rpcApiProvider,
      Provider<UserProfileProvider> userProfileProvider) {
    return new RequestDemoPresenterImpl_Factory(rpcApiProvider, userProfileProvider);
  }

  public static RequestDemoPresenterImpl newRequestDemoPresenterImpl(RpcApi rpcApi,
      UserProfileProvider userProfileProvider) {
    return new RequestDemoPresenterImpl(rpcApi, userProfileProvider);
  }

  public static RequestDemoPresenterImpl provideInstance(Provider<RpcApi> rpcApiProvider,
      Provider<UserProfileProvider> userProfileProvider) {
    // If resolving rpcApiProvider throws, userProfileProvider is never queried, because Java
    // evaluates arguments left to right.
    return new RequestDemoPresenterImpl(rpcApiProvider.get(), userProfileProvider.get());
  }
}
