/*
 * Supplies the permissions update epic from ChatPermissionsEpics.update, which needs both an
 * RpcApi and an event id string. Both come from their own providers and are resolved again on each
 * get(), so if eventIdProvider starts returning a different id, the next epic built receives it.
 */
package com.brivivel.android.app.data.reductor;

import com.brivivel.android.app.providers.retroapi.RpcApi;

import java.util.Objects;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChatPermissionsEpics_UpdateFactory implements Provider {
  private final ChatPermissionsEpics module;

  private final Provider<RpcApi> rpcApiProvider;

  // Source of the eventId string passed as update's second argument.
  private final Provider<String> eventIdProvider;

  public ChatPermissionsEpics_UpdateFactory(ChatPermissionsEpics module,
      Provider<RpcApi> rpcApiProvider, Provider<String> eventIdProvider) {
    this.module = module;
    this.rpcApiProvider = rpcApiProvider;
    this.eventIdProvider = eventIdProvider;
  }

  @Override
  public AppStageEpic get() {
    return provideInstance(module, rpcApiProvider, eventIdProvider);
  }

  public static ChatPermissionsEpics_UpdateFactory create(ChatPermissionsEpics module,
      Provider<RpcApi> rpcApiProvider, Provider<String> eventIdProvider) {
    return new ChatPermissionsEpics_UpdateFactory(module, rpcApiProvider, eventIdProvider);
  }

  // Resolves rpcApiProvider before eventIdProvider, following Java's left-to-right argument order.
  public static AppStageEpic provideInstance(ChatPermissionsEpics module,
      Provider<RpcApi> rpcApiProvider, Provider<String> eventIdProvider) {
    return proxyUpdate(module, rpcApiProvider.get(), eventIdProvider.get());
  }

  // Null from update throws NullPointerException with the given message.
  public static AppStageEpic proxyUpdate(ChatPermissionsEpics instance, RpcApi rpcApi,
      String eventId) {
    return Objects.requireNonNull(instance.update(rpcApi, eventId), "Cannot return null from a non-@Nullable @Provides method");
  }
}
