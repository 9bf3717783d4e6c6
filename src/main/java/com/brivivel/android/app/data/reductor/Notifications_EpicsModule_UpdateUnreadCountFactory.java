/*
 * Provider for the unread-count epic. get() asks rpcApiProvider for an RpcApi, calls
 * EpicsModule.updateUnreadCount with it, and throws NullPointerException through
 * Objects.requireNonNull if the result is null. updateUnreadCount constructs a new
 * UnreadUpdateEpic, so repeated get() calls give separate epics.
 */
package com.brivivel.android.app.data.reductor;

import com.brivivel.android.app.data.reductor.meta.GlobalAppEpic;
import com.brivivel.android.app.providers.retroapi.RpcApi;

import java.util.Objects;

import javax.inject.Provider;

/**
 * A {@link Provider} for {@link GlobalAppEpic} instances
 * returned by {@link Notifications.EpicsModule#updateUnreadCount(RpcApi)}.
 */
public final class Notifications_EpicsModule_UpdateUnreadCountFactory implements Provider<GlobalAppEpic> {
  private final Notifications.EpicsModule module;

  /**
   * Read again on each get(); the factory keeps no RpcApi of its own.
   */
  private final Provider<RpcApi> rpcApiProvider;

  public Notifications_EpicsModule_UpdateUnreadCountFactory(Notifications.EpicsModule module,
      Provider<RpcApi> rpcApiProvider) {
    this.module = module;
    this.rpcApiProvider = rpcApiProvider;
  }

  @Override
  public GlobalAppEpic get() {
    return provideInstance(module, rpcApiProvider);
  }

  public static Notifications_EpicsModule_UpdateUnreadCountFactory create(Notifications.EpicsModule module,
      Provider<RpcApi> rpcApiProvider) {
    return new Notifications_EpicsModule_UpdateUnreadCountFactory(module, rpcApiProvider);
  }

  public static GlobalAppEpic provideInstance(Notifications.EpicsModule module,
      Provider<RpcApi> rpcApiProvider) {
    // The RpcApi is fetched first, so a failing provider stops the build before the module runs.
    return proxyUpdateUnreadCount(module, rpcApiProvider.get());
  }

  public static GlobalAppEpic proxyUpdateUnreadCount(Notifications.EpicsModule instance, RpcApi rpcApi) {
    return Objects.requireNonNull(instance.updateUnreadCount(rpcApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
