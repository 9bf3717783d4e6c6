/*
 * Provider for the load-more notifications epic. get() asks rpcApiProvider for an RpcApi, calls
 * EpicsModule.loadNotifications with it, and rejects a null result through Objects.requireNonNull
 * with a NullPointerException. Because loadNotifications constructs a new
 * NotificationsLoadMoreEpic, each get() returns a fresh epic.
 */
package com.brivivel.android.app.data.reductor;

import com.brivivel.android.app.data.reductor.meta.GlobalAppEpic;
import com.brivivel.android.app.providers.retroapi.RpcApi;

import java.util.Objects;

import javax.inject.Provider;

/**
 * A {@link Provider} for {@link GlobalAppEpic} instances
 * returned by {@link Notifications.EpicsModule#loadNotifications(RpcApi)}.
 */
public final class Notifications_EpicsModule_LoadNotificationsFactory implements Provider<GlobalAppEpic> {
  private final Notifications.EpicsModule module;

  /**
   * Queried again on each get(), so that provider's own scoping decides whether the RpcApi is
   * shared between epics.
   */
  private final Provider<RpcApi> rpcApiProvider;

  public Notifications_EpicsModule_LoadNotificationsFactory(Notifications.EpicsModule module,
      Provider<RpcApi> rpcApiProvider) {
    this.module = module;
    this.rpcApiProvider = rpcApiProvider;
  }

  @Override
  public GlobalAppEpic get() {
    return provideInstance(module, rpcApiProvider);
  }

  public static Notifications_EpicsModule_LoadNotificationsFactory create(Notifications.EpicsModule module,
      Provider<RpcApi> rpcApiProvider) {
    return new Notifications_EpicsModule_LoadNotificationsFactory(module, rpcApiProvider);
  }

  public static GlobalAppEpic provideInstance(Notifications.EpicsModule module,
      Provider<RpcApi> rpcApiProvider) {
    // The RpcApi is fetched before the module call, so a failing provider stops the build before
    // any epic exists.
    return proxyLoadNotifications(module, rpcApiProvider.get());
  }

  public static GlobalAppEpic proxyLoadNotifications(Notifications.EpicsModule instance, RpcApi rpcApi) {
    return Objects.requireNonNull(instance.loadNotifications(rpcApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
