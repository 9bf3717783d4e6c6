/*
 * Supplies the chat load-old epic: get passes through provideInstance, which takes an RpcApi from
 * its provider and gives it to the module's loadOld via proxyLoadOld.
 */
package com.brivivel.android.app.data.reductor;

import com.brivivel.android.app.providers.retroapi.RpcApi;

import java.util.Objects;

import javax.inject.Provider;

public final class ChatEpics_LoadOldFactory implements Provider<AppStageEpic> {
  private final ChatEpics module;

  private final Provider<RpcApi> rpcApiProvider;

  public ChatEpics_LoadOldFactory(ChatEpics module, Provider<RpcApi> rpcApiProvider) {
    this.module = module;
    this.rpcApiProvider = rpcApiProvider;
  }

  @Override
  public AppStageEpic get() {
    return provideInstance(module, rpcApiProvider);
  }

  public static AppStageEpic provideInstance(ChatEpics module, Provider<RpcApi> rpcApiProvider) {
    // Each call asks the provider again, so reuse of the RpcApi depends on that provider.
    return proxyLoadOld(module, rpcApiProvider.get());
  }

  public static ChatEpics_LoadOldFactory create(ChatEpics module, Provider<RpcApi> rpcApiProvider) {
    return new ChatEpics_LoadOldFactory(module, rpcApiProvider);
  }

  public static AppStageEpic proxyLoadOld(ChatEpics instance, RpcApi rpcApi) {
    // Throws a NullPointerException with this message if loadOld returns null.
    return Objects.requireNonNull(
        instance.loadOld(rpcApi),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
