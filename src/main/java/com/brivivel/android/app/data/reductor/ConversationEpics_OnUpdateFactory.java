/*
 * Produces the conversation-update epic from ConversationEpics.onUpdate for an injection graph.
 * The factory stores the module and an RpcApi provider; each get() calls provideInstance, which
 * fetches an RpcApi and passes it through proxyOnUpdate to the module method.
 */
package com.brivivel.android.app.data.reductor;

import com.brivivel.android.app.providers.retroapi.RpcApi;

import java.util.Objects;

import javax.inject.Provider;

public final class ConversationEpics_OnUpdateFactory implements Provider {
  private final ConversationEpics module;

  private final Provider<RpcApi> rpcApiProvider;

  public ConversationEpics_OnUpdateFactory(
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
    // Because the static methods take the module and provider as arguments, they can also build
    // the epic without a factory instance.
    return proxyOnUpdate(module, rpcApiProvider.get());
  }

  public static ConversationEpics_OnUpdateFactory create(
      ConversationEpics module, Provider<RpcApi> rpcApiProvider) {
    return new ConversationEpics_OnUpdateFactory(module, rpcApiProvider);
  }

  public static AppStageEpic proxyOnUpdate(ConversationEpics instance, RpcApi rpcApi) {
    // Guards the module's result, so a null epic surfaces as a NullPointerException at provision
    // time.
    return Objects.requireNonNull(
        instance.onUpdate(rpcApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
