/*
 * Supplies a RequestManager on each get() by taking an AccessManager, RpcHeaders and RpcApiClient
 * from their javax.inject providers and passing them to the module's provideRequestManager. get()
 * forwards to the static provideInstance, which resolves the three dependencies and hands them to
 * proxyProvideRequestManager, where a null result is rejected. The factory keeps no instance of
 * its own, so every get() queries all three providers and calls the module again.
 */
package com.brivivel.android.app.dagger;

import com.brivivel.android.app.providers.retroapi.management.AccessManager;
import com.brivivel.android.app.providers.retroapi.management.RequestManager;
import com.brivivel.android.app.rpc.RpcApiClient;
import com.brivivel.android.app.rpc.RpcHeaders;

import java.util.Objects;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class AppStageModule_ProvideRequestManagerFactory implements Provider {
  private final AppStageModule module;

  private final Provider<AccessManager> accessManagerProvider;

  private final Provider<RpcHeaders> defaultHeadersProvider;

  private final Provider<RpcApiClient> rpcApiClientProvider;

  /**
   * Arguments are stored without null checks, so a null provider only fails on the first get()
   * call.
   */
  public AppStageModule_ProvideRequestManagerFactory(AppStageModule module,
      Provider<AccessManager> accessManagerProvider,
      Provider<RpcHeaders> defaultHeadersProvider,
      Provider<RpcApiClient> rpcApiClientProvider) {
    this.module = module;
    this.accessManagerProvider = accessManagerProvider;
    this.defaultHeadersProvider = defaultHeadersProvider;
    this.rpcApiClientProvider = rpcApiClientProvider;
  }

  @Override
  public RequestManager get() {
    return provideInstance(module, accessManagerProvider, defaultHeadersProvider, rpcApiClientProvider);
  }

  public static RequestManager provideInstance(
      AppStageModule module,
      Provider<AccessManager> accessManagerProvider,
      Provider<RpcHeaders> defaultHeadersProvider,
      Provider<RpcApiClient> rpcApiClientProvider) {
    // Java evaluates these arguments left to right, so the providers are queried in the order
    // access manager, headers, client, and an exception from one stops the later ones from being
    // called.
    return proxyProvideRequestManager(
        module, accessManagerProvider.get(), defaultHeadersProvider.get(), rpcApiClientProvider.get());
  }

  public static AppStageModule_ProvideRequestManagerFactory create(
      AppStageModule module,
      Provider<AccessManager> accessManagerProvider,
      Provider<RpcHeaders> defaultHeadersProvider,
      Provider<RpcApiClient> rpcApiClientProvider) {
    return new AppStageModule_ProvideRequestManagerFactory(module, accessManagerProvider, defaultHeadersProvider, rpcApiClientProvider);
  }

  public static RequestManager proxyProvideRequestManager(AppStageModule instance,
      AccessManager accessManager,
      RpcHeaders defaultHeaders,
      RpcApiClient rpcApiClient) {
    // A null from the module method becomes a NullPointerException carrying this message instead
    // of a null injected downstream.
    return Objects.requireNonNull(
        instance.provideRequestManager(accessManager, defaultHeaders, rpcApiClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
