/*
 * Derives the SchedulesState cursor from the app-stage cursor through
 * ReductorModule.schedulesCursor. Each get() resolves appStateCursorProvider inside
 * provideInstance and hands the cursor to proxySchedulesCursor, the one place that calls the
 * module. Results are not cached, so repeated calls rebuild the cursor.
 */
package com.brivivel.android.app.data.reductor;

import com.yheriatovych.reductor.Cursor;

import java.util.Objects;

import javax.inject.Provider;

public final class ReductorModule_SchedulesCursorFactory implements Provider {
  private final ReductorModule module;

  private final Provider<Cursor<AppStageState>> appStateCursorProvider;

  public ReductorModule_SchedulesCursorFactory(ReductorModule module,
      Provider<Cursor<AppStageState>> appStateCursorProvider) {
    this.module = module;
    this.appStateCursorProvider = appStateCursorProvider;
  }

  @Override
  public Cursor<SchedulesState> get() {
    return provideInstance(module, appStateCursorProvider);
  }

  public static ReductorModule_SchedulesCursorFactory create(ReductorModule module,
      Provider<Cursor<AppStageState>> appStateCursorProvider) {
    return new ReductorModule_SchedulesCursorFactory(module, appStateCursorProvider);
  }

  public static Cursor<SchedulesState> provideInstance(ReductorModule module,
      Provider<Cursor<AppStageState>> appStateCursorProvider) {
    return proxySchedulesCursor(module, appStateCursorProvider.get());
  }

  public static Cursor<SchedulesState> proxySchedulesCursor(ReductorModule instance,
      Cursor<AppStageState> appStateCursor) {
    // The module must not return null; a null result throws NullPointerException here.
    return Objects.requireNonNull(instance.schedulesCursor(appStateCursor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
