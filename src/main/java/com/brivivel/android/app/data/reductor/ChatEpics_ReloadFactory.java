/*
 * Supplies the epic that ChatEpics.reload builds from an RpcApi. get(), provideInstance and
 * proxyReload form one chain: the instance method delegates to the static one, which pulls an
 * RpcApi from rpcApiProvider and passes it on, so every call runs reload() again.
 */
package com.brivivel.android.app.data.reductor;

import com.brivivel.android.app.providers.retroapi.RpcApi;

import java.util.Objects;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChatEpics_ReloadFactory implements Provider {
  private final ChatEpics module;

  private final Provider<RpcApi> rpcApiProvider;

  public ChatEpics_ReloadFactory(ChatEpics module, Provider<RpcApi> rpcApiProvider) {
    this.module = module;
    this.rpcApiProvider = rpcApiProvider;
  }

  @Override
  public AppStageEpic get() {
    return provideInstance(module, rpcApiProvider);
  }

  public static ChatEpics_ReloadFactory create(ChatEpics module, Provider<RpcApi> rpcApiProvider) {
    return new ChatEpics_ReloadFactory(module, rpcApiProvider);
  }

  public static AppStageEpic provideInstance(ChatEpics module, Provider<RpcApi> rpcApiProvider) {
    return proxyReload(module, rpcApiProvider.get());
  }

  // Rejects a null epic with NullPointerException.
  public static AppStageEpic proxyReload(ChatEpics instance, RpcApi rpcApi) {
    return Objects.requireNonNull(instance.reload(rpcApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
