/*
 * Builds FindEventPresenterImpl from a provider of RpcApi. get() resolves the provider through
 * provideInstance on every call and returns a new presenter. create() wraps the provider into a
 * factory, and newFindEventPresenterImpl() builds directly from a ready RpcApi.
 */
package com.brivivel.android.app.mvp.events;

import com.brivivel.android.app.providers.retroapi.RpcApi;

import javax.inject.Provider;

public final class FindEventPresenterImpl_Factory implements Provider<FindEventPresenterImpl> {
  private final Provider<RpcApi> rpcApiProvider;

  public FindEventPresenterImpl_Factory(Provider<RpcApi> rpcApiProvider) {
    this.rpcApiProvider = rpcApiProvider;
  }

  @Override
  public FindEventPresenterImpl get() {
    return provideInstance(rpcApiProvider);
  }

  public static FindEventPresenterImpl_Factory create(Provider<RpcApi> rpcApiProvider) {
    return new FindEventPresenterImpl_Factory(rpcApiProvider);
  }

  public static FindEventPresenterImpl newFindEventPresenterImpl(RpcApi rpcApi) {
    return new FindEventPresenterImpl(rpcApi);
  }

  public static FindEventPresenterImpl provideInstance(Provider<RpcApi> rpcApiProvider) {
    return new FindEventPresenterImpl(rpcApiProvider.get());
  }
}
