/*
 * Injects ResetPasswordStep1Fragment's single rpcApi field from a Dagger provider, calling get on
 * it each time injectMembers runs. The static setter lets the field be set without an injector
 * instance.
 */
package com.brivivel.android.app.fragments.profile;

import com.brivivel.android.app.providers.retroapi.RpcApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ResetPasswordStep1Fragment_MembersInjector implements MembersInjector<ResetPasswordStep1Fragment> {
  private final Provider<RpcApi> rpcApiProvider;

  public ResetPasswordStep1Fragment_MembersInjector(Provider<RpcApi> rpcApiProvider) {
    this.rpcApiProvider = rpcApiProvider;
  }

  public static MembersInjector<ResetPasswordStep1Fragment> create(Provider<RpcApi> rpcApiProvider) {
    return new ResetPasswordStep1Fragment_MembersInjector(rpcApiProvider);
  }

  public static void injectRpcApi(ResetPasswordStep1Fragment instance, RpcApi rpcApi) {
    instance.rpcApi = rpcApi;
  }

  @Override
  public void injectMembers(ResetPasswordStep1Fragment instance) {
    injectRpcApi(instance, rpcApiProvider.get());
  }
}
