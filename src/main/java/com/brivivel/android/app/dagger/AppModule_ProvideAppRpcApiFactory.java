/*
 * Supplies the application RpcApi by asking AppModule to build it from a RequestManager. Each get
 * pulls a RequestManager from its provider and calls the module again, so nothing is cached in
 * this factory.
 */
package com.brivivel.android.app.dagger;

import com.brivivel.android.app.providers.retroapi.RpcApi;
import com.brivivel.android.app.providers.retroapi.management.RequestManager;

import java.util.Objects;

import javax.inject.Provider;

public final class AppModule_ProvideAppRpcApiFactory implements Provider<RpcApi> {
  private final AppModule module;

  private final Provider<RequestManager> requestManagerProvider;

  public AppModule_ProvideAppRpcApiFactory(AppModule module,
      Provider<RequestManager> requestManagerProvider) {
    this.module = module;
    this.requestManagerProvider = requestManagerProvider;
  }

  @Override
  public RpcApi get() {
    return provideInstance(module, requestManagerProvider);
  }

  public static RpcApi provideInstance(AppModule module,
      Provider<RequestManager> requestManagerProvider) {
    // The RequestManager is resolved first and then passed to the module method.
    // proxyProvideAppRpcApi turns a null result into a NullPointerException instead of returning
    // it.
    return proxyProvideAppRpcApi(module, requestManagerProvider.get());
  }

  public static AppModule_ProvideAppRpcApiFactory create(AppModule module,
      Provider<RequestManager> requestManagerProvider) {
    return new AppModule_ProvideAppRpcApiFactory(module, requestManagerProvider);
  }

  public static RpcApi proxyProvideAppRpcApi(AppModule instance, RequestManager manager) {
    RpcApi provided = instance.provideAppRpcApi(manager);
    Objects.requireNonNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
