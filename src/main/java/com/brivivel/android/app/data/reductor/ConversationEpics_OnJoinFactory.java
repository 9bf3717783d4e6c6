/*
 * Supplies the join-conversation epic built by ConversationEpics.onJoin from an RpcApi; get()
 * delegates to provideInstance, which pulls an RpcApi from rpcApiProvider and passes it to
 * proxyOnJoin.
 */
package com.brivivel.android.app.data.reductor;

import com.brivivel.android.app.providers.retroapi.RpcApi;

import java.util.Objects;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConversationEpics_OnJoinFactory implements Provider {
  private final ConversationEpics module;

  // Consulted on every get(), never at construction.
  private final Provider<RpcApi> rpcApiProvider;

  public ConversationEpics_OnJoinFactory(ConversationEpics module, Provider<RpcApi> rpcApiProvider) {
    this.module = module;
    this.rpcApiProvider = rpcApiProvider;
  }

  @Override
  public AppStageEpic get() {
    return provideInstance(module, rpcApiProvider);
  }

  public static ConversationEpics_OnJoinFactory create(ConversationEpics module,
      Provider<RpcApi> rpcApiProvider) {
    return new ConversationEpics_OnJoinFactory(module, rpcApiProvider);
  }

  // Static entry that needs only the module and provider, not a factory instance.
  public static AppStageEpic provideInstance(ConversationEpics module,
      Provider<RpcApi> rpcApiProvider) {
    return proxyOnJoin(module, rpcApiProvider.get());
  }

  public static AppStageEpic proxyOnJoin(ConversationEpics instance, RpcApi rpcApi) {
    // Null from onJoin throws NullPointerException.
    return Objects.requireNonNull(instance.onJoin(rpcApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
