/*
 * Supplies the conversation creation epic from ConversationEpics.onCreate, feeding it an RpcApi
 * drawn from rpcApiProvider.
 */
package com.brivivel.android.app.data.reductor;

import com.brivivel.android.app.providers.retroapi.RpcApi;

import java.util.Objects;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConversationEpics_OnCreateFactory implements Provider {
  private final ConversationEpics module;

  // Resolved lazily: only provideInstance calls get() on it, once per epic built.
  private final Provider<RpcApi> rpcApiProvider;

  public ConversationEpics_OnCreateFactory(ConversationEpics module,
      Provider<RpcApi> rpcApiProvider) {
    this.module = module;
    this.rpcApiProvider = rpcApiProvider;
  }

  // No memoization: repeated calls rebuild the epic.
  @Override
  public AppStageEpic get() {
    return provideInstance(module, rpcApiProvider);
  }

  // Creates a fresh factory per call; two factories over the same module still share that module.
  public static ConversationEpics_OnCreateFactory create(ConversationEpics module,
      Provider<RpcApi> rpcApiProvider) {
    return new ConversationEpics_OnCreateFactory(module, rpcApiProvider);
  }

  public static AppStageEpic provideInstance(ConversationEpics module,
      Provider<RpcApi> rpcApiProvider) {
    return proxyOnCreate(module, rpcApiProvider.get());
  }

  // Null from onCreate is turned into an immediate NullPointerException.
  public static AppStageEpic proxyOnCreate(ConversationEpics instance, RpcApi rpcApi) {
    return Objects.requireNonNull(instance.onCreate(rpcApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
