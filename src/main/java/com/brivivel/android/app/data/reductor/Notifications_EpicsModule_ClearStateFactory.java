/*
 * Wraps EpicsModule.clearState() as a javax.inject Provider. Each get() calls the module method
 * and passes the result through Objects.requireNonNull, so a null epic fails at once with a
 * NullPointerException carrying the given message. The static create, provideInstance and
 * proxyClearState let callers build the factory, or get the epic directly without holding one.
 */
package com.brivivel.android.app.data.reductor;

import com.brivivel.android.app.data.reductor.meta.GlobalAppEpic;

import java.util.Objects;

import javax.inject.Provider;

/**
 * A {@link Provider} for {@link GlobalAppEpic} instances
 * returned by {@link Notifications.EpicsModule#clearState()}.
 */
public final class Notifications_EpicsModule_ClearStateFactory implements Provider<GlobalAppEpic> {
  /**
   * Set once by the constructor; its clearState() is called on every get().
   */
  private final Notifications.EpicsModule module;

  public Notifications_EpicsModule_ClearStateFactory(Notifications.EpicsModule module) {
    this.module = module;
  }

  @Override
  public GlobalAppEpic get() {
    return provideInstance(module);
  }

  public static Notifications_EpicsModule_ClearStateFactory create(Notifications.EpicsModule module) {
    return new Notifications_EpicsModule_ClearStateFactory(module);
  }

  public static GlobalAppEpic provideInstance(Notifications.EpicsModule module) {
    return proxyClearState(module);
  }

  public static GlobalAppEpic proxyClearState(Notifications.EpicsModule instance) {
    return Objects.requireNonNull(instance.clearState(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
