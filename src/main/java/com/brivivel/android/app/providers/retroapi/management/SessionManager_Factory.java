/*
 * Builds SessionManager instances from providers of the persister, the RPC client and the default
 * headers. get() resolves every provider and constructs a new SessionManager on each call, so
 * keeping a single instance is left to whatever calls this provider. The static create and
 * newSessionManager methods offer the same construction, from providers or from ready instances.
 */
package com.brivivel.android.app.providers.retroapi.management;

import com.brivivel.android.app.persistance.Persister;
import com.brivivel.android.app.rpc.RpcApiClient;
import com.brivivel.android.app.rpc.RpcHeaders;

import javax.inject.Provider;

public final class SessionManager_Factory implements Provider<SessionManager> {
  private final Provider<Persister> persisterProvider;

  private final Provider<RpcApiClient> rpcApiClientProvider;

  private final Provider<RpcHeaders> defaultHeadersProvider;

  public SessionManager_Factory(Provider<Persister> persisterProvider, Provider<RpcApiClient> rpcApiClientProvider, Provider<RpcHeaders> defaultHeadersProvider) {
    this.persisterProvider = persisterProvider;
    this.rpcApiClientProvider = rpcApiClientProvider;
    this.defaultHeadersProvider = defaultHeadersProvider;
  }

  @Override
  public SessionManager get() {
    return provideInstance(persisterProvider, rpcApiClientProvider, defaultHeadersProvider);
  }

  /**
   * Argument order follows the constructor: persister, client, then headers.
   */
  public static SessionManager provideInstance(Provider<Persister> persisterProvider, Provider<RpcApiClient> rpcApiClientProvider, Provider<RpcHeaders> defaultHeadersProvider) {
    return new SessionManager(persisterProvider.get(), rpcApiClientProvider.get(), defaultHeadersProvider.get());
  }

  /**
   * Stores the providers only; they are first resolved in get().
   */
  public static SessionManager_Factory create(Provider<Persister> persisterProvider, Provider<RpcApiClient> rpcApiClientProvider, Provider<RpcHeaders> defaultHeadersProvider) {
    return new SessionManager_Factory(persisterProvider, rpcApiClientProvider, defaultHeadersProvider);
  }

  /** Proxies {@link SessionManager#SessionManager(Persister, RpcApiClient, RpcHeaders)}. */
  public static SessionManager newSessionManager(Persister persister, RpcApiClient rpcApiClient, RpcHeaders defaultHeaders) {
    // Takes ready instances and skips the providers.
    return new SessionManager(persister, rpcApiClient, defaultHeaders);
  }
}
