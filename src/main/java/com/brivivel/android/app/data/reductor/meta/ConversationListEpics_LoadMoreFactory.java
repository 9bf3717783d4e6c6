/*
 * Provider of the GlobalAppEpic from ConversationListEpics.loadMore, which needs an RpcApi. Each
 * get() pulls one from rpcApiProvider, passes it to the module method, and rejects a null result.
 */
package com.brivivel.android.app.data.reductor.meta;

import com.brivivel.android.app.providers.retroapi.RpcApi;

import java.util.Objects;

import javax.inject.Provider;

public final class ConversationListEpics_LoadMoreFactory implements Provider<GlobalAppEpic> {
  private final ConversationListEpics module;


  /**
   * Kept as a Provider so the RpcApi is obtained when the epic is built, inside provideInstance,
   * not when this factory is constructed.
   */
  private final Provider<RpcApi> rpcApiProvider;


  public ConversationListEpics_LoadMoreFactory(ConversationListEpics module,
      Provider<RpcApi> rpcApiProvider) {

    this.module = module;

    this.rpcApiProvider = rpcApiProvider;
  }


  public static ConversationListEpics_LoadMoreFactory create(ConversationListEpics module,
      Provider<RpcApi> rpcApiProvider) {
      return new ConversationListEpics_LoadMoreFactory(module, rpcApiProvider);
  }


  public static GlobalAppEpic provideInstance(ConversationListEpics module,
      Provider<RpcApi> rpcApiProvider) {
    return proxyLoadMore(module, rpcApiProvider.get());
  }


  public static GlobalAppEpic proxyLoadMore(ConversationListEpics instance, RpcApi rpcApi) {
    // A null return from loadMore raises a NullPointerException.
    return Objects.requireNonNull(instance.loadMore(rpcApi), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public GlobalAppEpic get() {
    return provideInstance(module, rpcApiProvider);
  }

}
