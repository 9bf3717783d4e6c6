/*
 * Provides the add-participants epic built by ConversationEpics.addParticipants from an RpcApi.
 * Calls run from get() to provideInstance to proxyAddParticipants, and the RpcApi is fetched from
 * rpcApiProvider on each pass, not stored.
 */
package com.brivivel.android.app.data.reductor;

import com.brivivel.android.app.providers.retroapi.RpcApi;

import java.util.Objects;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConversationEpics_AddParticipantsFactory implements Provider {
  // Module whose addParticipants method does the actual construction.
  private final ConversationEpics module;

  private final Provider<RpcApi> rpcApiProvider;

  public ConversationEpics_AddParticipantsFactory(ConversationEpics module,
      Provider<RpcApi> rpcApiProvider) {
    this.module = module;
    this.rpcApiProvider = rpcApiProvider;
  }

  @Override
  public AppStageEpic get() {
    return provideInstance(module, rpcApiProvider);
  }

  // Returns a new factory each call, with the same fields the constructor sets.
  public static ConversationEpics_AddParticipantsFactory create(ConversationEpics module,
      Provider<RpcApi> rpcApiProvider) {
    return new ConversationEpics_AddParticipantsFactory(module, rpcApiProvider);
  }

  public static AppStageEpic provideInstance(ConversationEpics module,
      Provider<RpcApi> rpcApiProvider) {
    return proxyAddParticipants(module, rpcApiProvider.get());
  }

  public static AppStageEpic proxyAddParticipants(ConversationEpics instance, RpcApi rpcApi) {
    // NullPointerException if addParticipants returns null.
    return Objects.requireNonNull(instance.addParticipants(rpcApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
