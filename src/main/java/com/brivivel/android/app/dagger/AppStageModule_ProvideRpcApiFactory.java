/*
 * Builds an RpcApi on each get() by taking an Rpcfit from its provider and passing it to the
 * module's provideRpcApi. No instance is kept here, so each get() asks the provider and the module
 * again.
 */
package com.brivivel.android.app.dagger;

import com.brivivel.android.app.providers.retroapi.RpcApi;
import com.brivivel.android.app.providers.retroapi.Rpcfit;

import java.util.Objects;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class AppStageModule_ProvideRpcApiFactory implements Provider {
  private final AppStageModule module;

  private final Provider<Rpcfit> rpcfitProvider;

  public AppStageModule_ProvideRpcApiFactory(AppStageModule module,
      Provider<Rpcfit> rpcfitProvider) {
    this.module = module;
    this.rpcfitProvider = rpcfitProvider;
  }

  @Override
  public RpcApi get() {
    return provideInstance(module, rpcfitProvider);
  }

  public static RpcApi provideInstance(AppStageModule module, Provider<Rpcfit> rpcfitProvider) {
    // The Rpcfit is resolved before the module is called, so a failure in its provider stops the
    // module method from running.
    return proxyProvideRpcApi(module, rpcfitProvider.get());
  }

  public static AppStageModule_ProvideRpcApiFactory create(AppStageModule module,
      Provider<Rpcfit> rpcfitProvider) {
    return new AppStageModule_ProvideRpcApiFactory(module, rpcfitProvider);
  }

  public static RpcApi proxyProvideRpcApi(AppStageModule instance, Rpcfit rpcfit) {
    // A null RpcApi from the module throws NullPointerException with this message.
    return Objects.requireNonNull(
        instance.provideRpcApi(rpcfit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
