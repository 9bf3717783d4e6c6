/*
 * Hands out the mute-toggle epic from ConversationEpics.onSwitchMute, built with an RpcApi drawn
 * from the injected provider. Building is deferred: create() and the constructor keep the module
 * and provider, and each get() walks provideInstance then proxyOnSwitchMute to build a new epic.
 */
package com.brivivel.android.app.data.reductor;

import com.brivivel.android.app.providers.retroapi.RpcApi;

import java.util.Objects;

import javax.inject.Provider;

public final class ConversationEpics_OnSwitchMuteFactory implements Provider {
  private final ConversationEpics module;

  private final Provider<RpcApi> rpcApiProvider;

  public ConversationEpics_OnSwitchMuteFactory(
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
    // The RpcApi is resolved lazily at this point, not when the factory is created, so the API
    // binding only has to be ready by the first get().
    return proxyOnSwitchMute(module, rpcApiProvider.get());
  }

  public static ConversationEpics_OnSwitchMuteFactory create(
      ConversationEpics module, Provider<RpcApi> rpcApiProvider) {
    return new ConversationEpics_OnSwitchMuteFactory(module, rpcApiProvider);
  }

  public static AppStageEpic proxyOnSwitchMute(ConversationEpics instance, RpcApi rpcApi) {
    // The module's result is checked for null, and a null becomes a NullPointerException with the
    // given message.
    return Objects.requireNonNull(
        instance.onSwitchMute(rpcApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
