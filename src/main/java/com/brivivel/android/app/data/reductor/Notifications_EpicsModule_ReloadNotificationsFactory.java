/*
 * Provider for the notifications reload epic. get() asks rpcApiProvider for an RpcApi, passes it
 * to EpicsModule.reloadNotifications, and turns a null result into a NullPointerException via
 * Objects.requireNonNull. Since reloadNotifications constructs a new NotificationsReloadEpic, each
 * get() yields a separate epic.
 */
package com.brivivel.android.app.data.reductor;

import com.brivivel.android.app.data.reductor.meta.GlobalAppEpic;
import com.brivivel.android.app.providers.retroapi.RpcApi;

import java.util.Objects;

import javax.inject.Provider;

/**
 * A {@link Provider} for {@link GlobalAppEpic} instances
 * returned by {@link Notifications.EpicsModule#reloadNotifications(RpcApi)}.
 */
public final class Notifications_EpicsModule_ReloadNotificationsFactory implements Provider<GlobalAppEpic> {
  private final Notifications.EpicsModule module;

  /**
   * Queried again on every get(); the factory never keeps an RpcApi itself, so sharing depends on
   * that provider.
   */
  private final Provider<RpcApi> rpcApiProvider;

  public Notifications_EpicsModule_ReloadNotificationsFactory(Notifications.EpicsModule module,
      Provider<RpcApi> rpcApiProvider) {
    this.module = module;
    this.rpcApiProvider = rpcApiProvider;
  }

  @Override
  public GlobalAppEpic get() {
    return provideInstance(module, rpcApiProvider);
  }

  public static Notifications_EpicsModule_ReloadNotificationsFactory create(Notifications.EpicsModule module,
      Provider<RpcApi> rpcApiProvider) {
    return new Notifications_EpicsModule_ReloadNotificationsFactory(module, rpcApiProvider);
  }

  public static GlobalAppEpic provideInstance(Notifications.EpicsModule module,
      Provider<RpcApi> rpcApiProvider) {
    // The RpcApi lookup runs first, so any failure there happens before the module method is
    // called.
    return proxyReloadNotifications(module, rpcApiProvider.get());
  }

  public static GlobalAppEpic proxyReloadNotifications(Notifications.EpicsModule instance, RpcApi rpcApi) {
    return Objects.requireNonNull(instance.reloadNotifications(rpcApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
