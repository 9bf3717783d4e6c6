/*
 * Provides the participant-search epic by calling ConversationSearchEpics.searchByParticipants
 * with an RpcApi. The constructor and create() store the module and the API provider. Each get()
 * runs provideInstance, which resolves the provider and delegates to proxySearchByParticipants, so
 * a new epic is built on every call.
 */
package com.brivivel.android.app.data.reductor;

import com.brivivel.android.app.providers.retroapi.RpcApi;

import java.util.Objects;

import javax.inject.Provider;

public final class ConversationSearchEpics_SearchByParticipantsFactory implements Provider {
  private final ConversationSearchEpics module;

  private final Provider<RpcApi> rpcApiProvider;

  public ConversationSearchEpics_SearchByParticipantsFactory(
      ConversationSearchEpics module, Provider<RpcApi> rpcApiProvider) {
    this.module = module;
    this.rpcApiProvider = rpcApiProvider;
  }

  @Override
  public AppStageEpic get() {
    return provideInstance(module, rpcApiProvider);
  }

  public static AppStageEpic provideInstance(
      ConversationSearchEpics module, Provider<RpcApi> rpcApiProvider) {
    // The RpcApi is resolved only here, so the API binding is not touched until an epic is
    // actually requested.
    return proxySearchByParticipants(module, rpcApiProvider.get());
  }

  public static ConversationSearchEpics_SearchByParticipantsFactory create(
      ConversationSearchEpics module, Provider<RpcApi> rpcApiProvider) {
    return new ConversationSearchEpics_SearchByParticipantsFactory(module, rpcApiProvider);
  }

  public static AppStageEpic proxySearchByParticipants(
      ConversationSearchEpics instance, RpcApi rpcApi) {
    // Converts a null return from the module into a NullPointerException carrying the message
    // below.
    return Objects.requireNonNull(
        instance.searchByParticipants(rpcApi),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
