/*
 * Provides the reload epic of NewsEpics as an AppStageEpic. Each get call routes through
 * provideInstance, which takes an RpcApi from its provider and hands it to proxyReload.
 */
package com.brivivel.android.app.data.reductor;

import com.brivivel.android.app.providers.retroapi.RpcApi;

import java.util.Objects;

import javax.inject.Provider;

public final class NewsEpics_ReloadFactory implements Provider<AppStageEpic> {
  private final NewsEpics module;

  /**
   * Held as a Provider, so a fresh lookup happens on every get.
   */
  private final Provider<RpcApi> rpcApiProvider;

  public NewsEpics_ReloadFactory(NewsEpics module, Provider<RpcApi> rpcApiProvider) {
    this.module = module;
    this.rpcApiProvider = rpcApiProvider;
  }

  @Override
  public AppStageEpic get() {
    return provideInstance(module, rpcApiProvider);
  }

  public static AppStageEpic provideInstance(NewsEpics module,
      Provider<RpcApi> rpcApiProvider) {
    return proxyReload(module, rpcApiProvider.get());
  }

  public static NewsEpics_ReloadFactory create(NewsEpics module,
      Provider<RpcApi> rpcApiProvider) {
    return new NewsEpics_ReloadFactory(module, rpcApiProvider);
  }

  public static AppStageEpic proxyReload(NewsEpics instance, RpcApi rpcApi) {
    // A null from reload triggers NullPointerException with this message, so get always yields an
    // epic.
    return Objects.requireNonNull(instance.reload(rpcApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
