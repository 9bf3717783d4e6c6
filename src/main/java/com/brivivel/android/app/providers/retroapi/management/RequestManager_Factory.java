/*
 * Builds RequestManager instances from three javax.inject providers. get() asks each provider for
 * a value on every call and constructs a new RequestManager each time, so any sharing depends on
 * what the providers return. The static create and newRequestManager methods offer the same
 * construction, from providers or from ready instances.
 */
package com.brivivel.android.app.providers.retroapi.management;

import com.brivivel.android.app.rpc.RpcApiClient;
import com.brivivel.android.app.rpc.RpcHeaders;

import javax.inject.Provider;

public final class RequestManager_Factory implements Provider<RequestManager> {
  private final Provider<AccessManager> accessManagerProvider;

  private final Provider<RpcHeaders> defaultHeadersProvider;

  private final Provider<RpcApiClient> rpcApiClientProvider;

  public RequestManager_Factory(Provider<AccessManager> accessManagerProvider, Provider<RpcHeaders> defaultHeadersProvider, Provider<RpcApiClient> rpcApiClientProvider) {
    this.accessManagerProvider = accessManagerProvider;
    this.defaultHeadersProvider = defaultHeadersProvider;
    this.rpcApiClientProvider = rpcApiClientProvider;
  }

  @Override
  public RequestManager get() {
    return provideInstance(accessManagerProvider, defaultHeadersProvider, rpcApiClientProvider);
  }

  /**
   * Provider order matches the constructor: access manager, default headers, then client.
   */
  public static RequestManager provideInstance(Provider<AccessManager> accessManagerProvider, Provider<RpcHeaders> defaultHeadersProvider, Provider<RpcApiClient> rpcApiClientProvider) {
    return new RequestManager(accessManagerProvider.get(), defaultHeadersProvider.get(), rpcApiClientProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get() is called.
   */
  public static RequestManager_Factory create(Provider<AccessManager> accessManagerProvider, Provider<RpcHeaders> defaultHeadersProvider, Provider<RpcApiClient> rpcApiClientProvider) {
    return new RequestManager_Factory(accessManagerProvider, defaultHeadersProvider, rpcApiClientProvider);
  }

  /** Proxies {@link RequestManager#RequestManager(AccessManager, RpcHeaders, RpcApiClient)}. */
  public static RequestManager newRequestManager(AccessManager accessManager, RpcHeaders defaultHeaders, RpcApiClient rpcClient) {
    // Skips providers entirely, and the caller supplies dependencies that are already built.
    return new RequestManager(accessManager, defaultHeaders, rpcClient);
  }
}
