/*
 * Supplies the conversation-leave epic to an injection graph by calling ConversationEpics.onLeave
 * with an RpcApi taken from a provider. get() goes through provideInstance to proxyOnLeave, while
 * the constructor and create() only store their arguments, so the module method runs once for each
 * get() call.
 */
package com.brivivel.android.app.data.reductor;

import com.brivivel.android.app.providers.retroapi.RpcApi;

import java.util.Objects;

import javax.inject.Provider;

public final class ConversationEpics_OnLeaveFactory implements Provider {
  private final ConversationEpics module;

  private final Provider<RpcApi> rpcApiProvider;

  public ConversationEpics_OnLeaveFactory(
      ConversationEpics module, Provider<RpcApi> rpcApiProvider) {
    this.module = module;
    this.rpcApiProvider = rpcApiProvider;
  }

  @Override
  public AppStageEpic get() {
    return provideInstance(module, rpcApiProvider);
  }

  public static AppStageEpic provideInstance(
      ConversationEpics module, Provider<RpcApi> rpcApiProvider) {
    // The provider is asked for an RpcApi on every call, so whether all built epics share one
    // instance depends on how that provider is scoped.
    return proxyOnLeave(module, rpcApiProvider.get());
  }

  public static ConversationEpics_OnLeaveFactory create(
      ConversationEpics module, Provider<RpcApi> rpcApiProvider) {
    return new ConversationEpics_OnLeaveFactory(module, rpcApiProvider);
  }

  public static AppStageEpic proxyOnLeave(ConversationEpics instance, RpcApi rpcApi) {
    // A null epic from the module fails here with a NullPointerException instead of reaching the
    // caller.
    return Objects.requireNonNull(
        instance.onLeave(rpcApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
