/*
 * Supplies the reload epic: get runs provideInstance, which fetches an RpcApi from its provider
 * and passes it to the module's reload through proxyReload.
 */
package com.brivivel.android.app.data.reductor;

import com.brivivel.android.app.providers.retroapi.RpcApi;

import java.util.Objects;

import javax.inject.Provider;

public final class ChannelListEpics_ReloadFactory implements Provider<AppStageEpic> {
  private final ChannelListEpics module;

  private final Provider<RpcApi> rpcApiProvider;

  public ChannelListEpics_ReloadFactory(ChannelListEpics module,
      Provider<RpcApi> rpcApiProvider) {
    this.module = module;
    this.rpcApiProvider = rpcApiProvider;
  }

  @Override
  public AppStageEpic get() {
    return provideInstance(module, rpcApiProvider);
  }

  public static AppStageEpic provideInstance(ChannelListEpics module,
      Provider<RpcApi> rpcApiProvider) {
    // The RpcApi is pulled on each call; this factory caches neither it nor the epic.
    return proxyReload(module, rpcApiProvider.get());
  }

  public static ChannelListEpics_ReloadFactory create(ChannelListEpics module,
      Provider<RpcApi> rpcApiProvider) {
    return new ChannelListEpics_ReloadFactory(module, rpcApiProvider);
  }

  public static AppStageEpic proxyReload(ChannelListEpics instance, RpcApi rpcApi) {
    // If reload returns null, a NullPointerException with this message is thrown instead of
    // handing null onward.
    return Objects.requireNonNull(
        instance.reload(rpcApi),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
