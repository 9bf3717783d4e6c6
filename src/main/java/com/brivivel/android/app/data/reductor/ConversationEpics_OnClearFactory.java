/*
 * Supplies the clear-conversation epic that ConversationEpics.onClear makes from an RpcApi,
 * resolving the RpcApi from rpcApiProvider each time get() is called.
 */
package com.brivivel.android.app.data.reductor;

import com.brivivel.android.app.providers.retroapi.RpcApi;

import java.util.Objects;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConversationEpics_OnClearFactory implements Provider {
  private final ConversationEpics module;

  // Held unresolved; constructing the factory does not call get() on it.
  private final Provider<RpcApi> rpcApiProvider;

  public ConversationEpics_OnClearFactory(ConversationEpics module,
      Provider<RpcApi> rpcApiProvider) {
    this.module = module;
    this.rpcApiProvider = rpcApiProvider;
  }

  @Override
  public AppStageEpic get() {
    return provideInstance(module, rpcApiProvider);
  }

  public static ConversationEpics_OnClearFactory create(ConversationEpics module,
      Provider<RpcApi> rpcApiProvider) {
    return new ConversationEpics_OnClearFactory(module, rpcApiProvider);
  }

  // Two-step chain: fetch the RpcApi, then hand it with the module to proxyOnClear.
  public static AppStageEpic provideInstance(ConversationEpics module,
      Provider<RpcApi> rpcApiProvider) {
    return proxyOnClear(module, rpcApiProvider.get());
  }

  public static AppStageEpic proxyOnClear(ConversationEpics instance, RpcApi rpcApi) {
    // A null epic raises NullPointerException with the quoted message.
    return Objects.requireNonNull(instance.onClear(rpcApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
