/*
 * Provider of the user attendee reload epic. Each get resolves the event id and RpcApi providers
 * and hands them to UserAttendee.EpicsModule.reload; the static methods let callers do the same
 * with or without Provider wrappers.
 */
package com.brivivel.android.app.data.reductor;

import com.brivivel.android.app.providers.retroapi.RpcApi;

import java.util.Objects;

import javax.inject.Provider;

public final class UserAttendee_EpicsModule_ReloadFactory implements Provider {
  private final UserAttendee.EpicsModule module;

  private final Provider<String> eventIdProvider;

  private final Provider<RpcApi> rpcApiProvider;

  public UserAttendee_EpicsModule_ReloadFactory(UserAttendee.EpicsModule module,
      Provider<String> eventIdProvider,
      Provider<RpcApi> rpcApiProvider) {
    this.module = module;
    this.eventIdProvider = eventIdProvider;
    this.rpcApiProvider = rpcApiProvider;
  }

  @Override
  public AppStageEpic get() {
    return provideInstance(module, eventIdProvider, rpcApiProvider);
  }

  public static AppStageEpic provideInstance(UserAttendee.EpicsModule module,
      Provider<String> eventIdProvider,
      Provider<RpcApi> rpcApiProvider) {
    // Arguments go in reload's order, the event id and then the RpcApi, and both providers are
    // resolved again on every call.
    return proxyReload(module, eventIdProvider.get(), rpcApiProvider.get());
  }

  public static UserAttendee_EpicsModule_ReloadFactory create(UserAttendee.EpicsModule module,
      Provider<String> eventIdProvider,
      Provider<RpcApi> rpcApiProvider) {
    return new UserAttendee_EpicsModule_ReloadFactory(module, eventIdProvider, rpcApiProvider);
  }

  public static AppStageEpic proxyReload(UserAttendee.EpicsModule instance, String eventId, RpcApi rpcApi) {
    // A null epic from reload throws NullPointerException instead of being returned.
    return Objects.requireNonNull(instance.reload(eventId, rpcApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
