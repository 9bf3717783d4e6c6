/*
 * Provider for the epic that saves the notifications cache. get() pulls a Persister from
 * persisterProvider, hands it to EpicsModule.saveNotificationsCache, and rejects a null return
 * through Objects.requireNonNull. That module method constructs a new NotificationsEpic, so each
 * get() returns a distinct instance around the Persister it was given.
 */
package com.brivivel.android.app.data.reductor;

import com.brivivel.android.app.data.reductor.meta.GlobalAppEpic;
import com.brivivel.android.app.persistance.Persister;

import java.util.Objects;

import javax.inject.Provider;

/**
 * A {@link Provider} for {@link GlobalAppEpic} instances
 * returned by {@link Notifications.EpicsModule#saveNotificationsCache(Persister)}.
 */
public final class Notifications_EpicsModule_SaveNotificationsCacheFactory implements Provider<GlobalAppEpic> {
  private final Notifications.EpicsModule module;

  /**
   * Queried on every get(), so the Persister the epic receives is whatever that provider yields at
   * that moment.
   */
  private final Provider<Persister> persisterProvider;

  public Notifications_EpicsModule_SaveNotificationsCacheFactory(Notifications.EpicsModule module,
      Provider<Persister> persisterProvider) {
    this.module = module;
    this.persisterProvider = persisterProvider;
  }

  @Override
  public GlobalAppEpic get() {
    return provideInstance(module, persisterProvider);
  }

  public static Notifications_EpicsModule_SaveNotificationsCacheFactory create(Notifications.EpicsModule module,
      Provider<Persister> persisterProvider) {
    return new Notifications_EpicsModule_SaveNotificationsCacheFactory(module, persisterProvider);
  }

  public static GlobalAppEpic provideInstance(Notifications.EpicsModule module,
      Provider<Persister> persisterProvider) {
    // The Persister is obtained before the module call, so a failing provider means no epic is
    // built.
    return proxySaveNotificationsCache(module, persisterProvider.get());
  }

  public static GlobalAppEpic proxySaveNotificationsCache(Notifications.EpicsModule instance, Persister persister) {
    return Objects.requireNonNull(instance.saveNotificationsCache(persister), "Cannot return null from a non-@Nullable @Provides method");
  }
}
