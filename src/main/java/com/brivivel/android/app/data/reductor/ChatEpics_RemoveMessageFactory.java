/*
 * Wraps ChatEpics.removeMessage as a Provider of AppStageEpic.
 */
package com.brivivel.android.app.data.reductor;

import com.brivivel.android.app.providers.retroapi.RpcApi;

import java.util.Objects;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChatEpics_RemoveMessageFactory implements Provider {
  // Module whose removeMessage method builds the epic; the factory holds it but never changes it.
  private final ChatEpics module;

  // Queried once per get(), so the RpcApi used can differ between calls if the provider returns
  // different objects.
  private final Provider<RpcApi> rpcApiProvider;

  public ChatEpics_RemoveMessageFactory(ChatEpics module, Provider<RpcApi> rpcApiProvider) {
    this.module = module;
    this.rpcApiProvider = rpcApiProvider;
  }

  @Override
  public AppStageEpic get() {
    return provideInstance(module, rpcApiProvider);
  }

  public static ChatEpics_RemoveMessageFactory create(ChatEpics module,
      Provider<RpcApi> rpcApiProvider) {
    return new ChatEpics_RemoveMessageFactory(module, rpcApiProvider);
  }

  public static AppStageEpic provideInstance(ChatEpics module, Provider<RpcApi> rpcApiProvider) {
    return proxyRemoveMessage(module, rpcApiProvider.get());
  }

  // Fails fast with NullPointerException when removeMessage returns null, so callers of get()
  // never see null.
  public static AppStageEpic proxyRemoveMessage(ChatEpics instance, RpcApi rpcApi) {
    return Objects.requireNonNull(instance.removeMessage(rpcApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
