/*
 * Wraps the module's notificationsCursor method as a Provider of Cursor<Notifications.State>.
 * get() calls the static provideInstance with the stored module and upstream provider.
 * provideInstance then reads the upstream cursor and passes it to proxyNotificationsCursor, which
 * calls the module and checks the result for null. Nothing is cached, so each get() runs the whole
 * sequence again.
 */
package com.brivivel.android.app.data.reductor;

import com.brivivel.android.app.data.reductor.meta.GlobalAppState;
import com.yheriatovych.reductor.Cursor;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Dagger provider for the Notifications.State cursor. Like the norlarix factory, it depends on
 * the GlobalAppState cursor and not on AppStageState.
 */
public final class ReductorModule_NotificationsCursorFactory implements Provider<Cursor<Notifications.State>> {
  private final ReductorModule module;
  /**
   * Both fields are final and set only by the constructor, so one factory instance always uses the
   * same module and the same upstream provider.
   */
  private final Provider<Cursor<GlobalAppState>> appStateCursorProvider;

  public ReductorModule_NotificationsCursorFactory(
      ReductorModule module,
      Provider<Cursor<GlobalAppState>> appStateCursorProvider) {
    this.module = module;
    this.appStateCursorProvider = appStateCursorProvider;
  }

  @Override
  public Cursor<Notifications.State> get() {
    return provideInstance(module, appStateCursorProvider);
  }

  public static ReductorModule_NotificationsCursorFactory create(
      ReductorModule module,
      Provider<Cursor<GlobalAppState>> appStateCursorProvider) {
    return new ReductorModule_NotificationsCursorFactory(module, appStateCursorProvider);
  }

  public static Cursor<Notifications.State> provideInstance(
      ReductorModule module,
      Provider<Cursor<GlobalAppState>> appStateCursorProvider) {
    // The upstream get() runs on every call, before the module method is invoked.
    return proxyNotificationsCursor(module, appStateCursorProvider.get());
  }

  /** Proxies {@link ReductorModule#notificationsCursor(Cursor)}. */
  public static Cursor<Notifications.State> proxyNotificationsCursor(
      ReductorModule instance,
      Cursor<GlobalAppState> appStateCursor) {
    // A null from notificationsCursor becomes a NullPointerException carrying the message below,
    // so callers never receive null from this path.
    return Objects.requireNonNull(
        instance.notificationsCursor(appStateCursor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
