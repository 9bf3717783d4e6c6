/*
 * Provides a Cursor<ChatPermissionsState> by passing the AppStageState cursor to the module's
 * eventChatPermissionsCursor method. Callers either hold an instance and call get(), or call the
 * static provideInstance or proxyEventChatPermissionsCursor directly with their own arguments.
 * Both routes reach the same module method, and this class caches no result.
 */
package com.brivivel.android.app.data.reductor;

import com.yheriatovych.reductor.Cursor;

import java.util.Objects;

import javax.inject.Provider;

public final class ReductorModule_EventChatPermissionsCursorFactory
    implements Provider<Cursor<ChatPermissionsState>> {
  private final ReductorModule module;
  private final Provider<Cursor<AppStageState>> appStateCursorProvider;

  public ReductorModule_EventChatPermissionsCursorFactory(
      ReductorModule module,
      Provider<Cursor<AppStageState>> appStateCursorProvider) {
    this.module = module;
    this.appStateCursorProvider = appStateCursorProvider;
  }

  @Override
  public Cursor<ChatPermissionsState> get() {
    return provideInstance(module, appStateCursorProvider);
  }

  public static ReductorModule_EventChatPermissionsCursorFactory create(
      ReductorModule module,
      Provider<Cursor<AppStageState>> appStateCursorProvider) {
    return new ReductorModule_EventChatPermissionsCursorFactory(module, appStateCursorProvider);
  }

  public static Cursor<ChatPermissionsState> provideInstance(
      ReductorModule module,
      Provider<Cursor<AppStageState>> appStateCursorProvider) {
    // The upstream provider is read on every call. Calling proxyEventChatPermissionsCursor
    // directly skips this step, and the caller must then supply the cursor.
    return proxyEventChatPermissionsCursor(module, appStateCursorProvider.get());
  }

  /** Proxies {@link ReductorModule#eventChatPermissionsCursor(Cursor)}. */
  public static Cursor<ChatPermissionsState> proxyEventChatPermissionsCursor(
      ReductorModule instance,
      Cursor<AppStageState> appStateCursor) {
    // A null return from the module method is turned into a NullPointerException here.
    return Objects.requireNonNull(
        instance.eventChatPermissionsCursor(appStateCursor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
