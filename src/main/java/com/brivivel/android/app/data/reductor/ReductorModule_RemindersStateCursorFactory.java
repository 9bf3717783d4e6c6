/*
 * Derives the RemindersState cursor from the app-stage cursor through
 * ReductorModule.remindersStateCursor. get() goes through provideInstance, which asks
 * appStateCursorProvider for a cursor on each call, then through proxyRemindersStateCursor, which
 * calls the module. No result is kept between calls, so each get() may return a new cursor.
 */
package com.brivivel.android.app.data.reductor;

import com.yheriatovych.reductor.Cursor;

import java.util.Objects;

import javax.inject.Provider;

public final class ReductorModule_RemindersStateCursorFactory implements Provider {
  private final ReductorModule module;

  private final Provider<Cursor<AppStageState>> appStateCursorProvider;

  public ReductorModule_RemindersStateCursorFactory(ReductorModule module,
      Provider<Cursor<AppStageState>> appStateCursorProvider) {
    this.module = module;
    this.appStateCursorProvider = appStateCursorProvider;
  }

  @Override
  public Cursor<RemindersState> get() {
    return provideInstance(module, appStateCursorProvider);
  }

  public static ReductorModule_RemindersStateCursorFactory create(ReductorModule module,
      Provider<Cursor<AppStageState>> appStateCursorProvider) {
    return new ReductorModule_RemindersStateCursorFactory(module, appStateCursorProvider);
  }

  public static Cursor<RemindersState> provideInstance(ReductorModule module,
      Provider<Cursor<AppStageState>> appStateCursorProvider) {
    return proxyRemindersStateCursor(module, appStateCursorProvider.get());
  }

  public static Cursor<RemindersState> proxyRemindersStateCursor(ReductorModule instance,
      Cursor<AppStageState> appStateCursor) {
    // A null cursor from the module becomes a NullPointerException with this message.
    return Objects.requireNonNull(instance.remindersStateCursor(appStateCursor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
