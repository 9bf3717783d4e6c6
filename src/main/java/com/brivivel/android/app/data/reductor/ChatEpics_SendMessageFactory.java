/*
 * Builds the send-message epic on request by passing an RpcApi from rpcApiProvider to
 * ChatEpics.sendMessage.
 */
package com.brivivel.android.app.data.reductor;

import com.brivivel.android.app.providers.retroapi.RpcApi;

import java.util.Objects;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChatEpics_SendMessageFactory implements Provider {
  private final ChatEpics module;

  private final Provider<RpcApi> rpcApiProvider;

  public ChatEpics_SendMessageFactory(ChatEpics module, Provider<RpcApi> rpcApiProvider) {
    this.module = module;
    this.rpcApiProvider = rpcApiProvider;
  }

  @Override
  public AppStageEpic get() {
    return provideInstance(module, rpcApiProvider);
  }

  // Static factory equal to the constructor; both keep the provider unresolved until get() runs.
  public static ChatEpics_SendMessageFactory create(ChatEpics module,
      Provider<RpcApi> rpcApiProvider) {
    return new ChatEpics_SendMessageFactory(module, rpcApiProvider);
  }

  // Resolves the RpcApi here, at call time, then delegates to proxySendMessage.
  public static AppStageEpic provideInstance(ChatEpics module, Provider<RpcApi> rpcApiProvider) {
    return proxySendMessage(module, rpcApiProvider.get());
  }

  // Can be called directly with an RpcApi already in hand; null from sendMessage raises
  // NullPointerException.
  public static AppStageEpic proxySendMessage(ChatEpics instance, RpcApi rpcApi) {
    return Objects.requireNonNull(instance.sendMessage(rpcApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
