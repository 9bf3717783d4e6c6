/*
 * Supplies the epic that ChatEpics.readMessage builds, through the Provider interface. Each get()
 * asks rpcApiProvider for an RpcApi and calls readMessage afresh, so no epic is cached here.
 */
package com.brivivel.android.app.data.reductor;

import com.brivivel.android.app.providers.retroapi.RpcApi;

import java.util.Objects;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChatEpics_ReadMessageFactory implements Provider {
  private final ChatEpics module;

  private final Provider<RpcApi> rpcApiProvider;

  public ChatEpics_ReadMessageFactory(ChatEpics module, Provider<RpcApi> rpcApiProvider) {
    this.module = module;
    this.rpcApiProvider = rpcApiProvider;
  }

  @Override
  public AppStageEpic get() {
    return provideInstance(module, rpcApiProvider);
  }

  public static ChatEpics_ReadMessageFactory create(ChatEpics module,
      Provider<RpcApi> rpcApiProvider) {
    return new ChatEpics_ReadMessageFactory(module, rpcApiProvider);
  }

  // Static path usable without a factory instance; it resolves the RpcApi at call time, not at
  // construction.
  public static AppStageEpic provideInstance(ChatEpics module, Provider<RpcApi> rpcApiProvider) {
    return proxyReadMessage(module, rpcApiProvider.get());
  }

  // A null from readMessage throws NullPointerException with the given message instead of reaching
  // the caller.
  public static AppStageEpic proxyReadMessage(ChatEpics instance, RpcApi rpcApi) {
    return Objects.requireNonNull(instance.readMessage(rpcApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
