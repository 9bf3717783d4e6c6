/*
 * Supplies the load-more epic: get forwards to provideInstance, which obtains an RpcApi from its
 * provider and passes it to the module's loadMore via proxyLoadMore.
 */
package com.brivivel.android.app.data.reductor;

import com.brivivel.android.app.providers.retroapi.RpcApi;

import java.util.Objects;

import javax.inject.Provider;

public final class ChannelListEpics_LoadMoreFactory implements Provider<AppStageEpic> {
  private final ChannelListEpics module;

  private final Provider<RpcApi> rpcApiProvider;

  public ChannelListEpics_LoadMoreFactory(ChannelListEpics module,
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
    // The provider is queried on every get, and no epic is kept between calls.
    return proxyLoadMore(module, rpcApiProvider.get());
  }

  public static ChannelListEpics_LoadMoreFactory create(ChannelListEpics module,
      Provider<RpcApi> rpcApiProvider) {
    return new ChannelListEpics_LoadMoreFactory(module, rpcApiProvider);
  }

  public static AppStageEpic proxyLoadMore(ChannelListEpics instance, RpcApi rpcApi) {
    // Turns a null result from loadMore into a NullPointerException carrying this message.
    return Objects.requireNonNull(
        instance.loadMore(rpcApi),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
