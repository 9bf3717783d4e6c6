/*
 * Supplies the GlobalAppEpic from ConversationListEpics.reload, which needs an RpcApi. Each get()
 * obtains one from rpcApiProvider, passes it with the module to proxyReload, and rejects a null
 * result.
 */
package com.brivivel.android.app.data.reductor.meta;

import com.brivivel.android.app.providers.retroapi.RpcApi;

import java.util.Objects;

import javax.inject.Provider;

public final class ConversationListEpics_ReloadFactory implements Provider<GlobalAppEpic> {
  private final ConversationListEpics module;


  /**
   * Queried in provideInstance rather than at construction, so building this factory does not
   * require an RpcApi yet.
   */
  private final Provider<RpcApi> rpcApiProvider;


  public ConversationListEpics_ReloadFactory(ConversationListEpics module,
      Provider<RpcApi> rpcApiProvider) {

    this.module = module;

    this.rpcApiProvider = rpcApiProvider;
  }


  public static ConversationListEpics_ReloadFactory create(ConversationListEpics module,
      Provider<RpcApi> rpcApiProvider) {
      return new ConversationListEpics_ReloadFactory(module, rpcApiProvider);
  }


  public static GlobalAppEpic provideInstance(ConversationListEpics module,
      Provider<RpcApi> rpcApiProvider) {
    return proxyReload(module, rpcApiProvider.get());
  }


  public static GlobalAppEpic proxyReload(ConversationListEpics instance, RpcApi rpcApi) {
    // A null return from reload is converted to a NullPointerException here.
    return Objects.requireNonNull(instance.reload(rpcApi), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public GlobalAppEpic get() {
    return provideInstance(module, rpcApiProvider);
  }

}
