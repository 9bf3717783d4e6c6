/*
 * Dagger provider for RpcHeaders. Each get() reads the app id from its provider and builds a new
 * RpcHeaders, whose API key is that id and whose signature key is "app." plus the id.
 */
package com.brivivel.android.app.rpc;

import javax.inject.Provider;

public final class RpcHeaders_Factory implements Provider<RpcHeaders> {
  private final Provider<String> appIdProvider;

  public RpcHeaders_Factory(Provider<String> appIdProvider) {
    this.appIdProvider = appIdProvider;
  }

  @Override
  public RpcHeaders get() {
    return provideInstance(appIdProvider);
  }

  public static RpcHeaders_Factory create(Provider<String> appIdProvider) {
    return new RpcHeaders_Factory(appIdProvider);
  }

  public static RpcHeaders provideInstance(Provider<String> appIdProvider) {
    return new RpcHeaders(appIdProvider.get());
  }

  public static RpcHeaders newRpcHeaders(String appId) {
    return new RpcHeaders(appId);
  }
}
