/*
 * Derives the UserAttendee.State cursor from the app-stage cursor through
 * ReductorModule.userAttendeeCursor. get() calls provideInstance, which pulls a cursor from
 * appStateCursorProvider each time, and that passes it to proxyUserAttendeeCursor. Nothing is
 * cached, so the module runs once per get().
 */
package com.brivivel.android.app.data.reductor;

import com.yheriatovych.reductor.Cursor;

import java.util.Objects;

import javax.inject.Provider;

public final class ReductorModule_UserAttendeeCursorFactory implements Provider {
  private final ReductorModule module;

  private final Provider<Cursor<AppStageState>> appStateCursorProvider;

  public ReductorModule_UserAttendeeCursorFactory(ReductorModule module,
      Provider<Cursor<AppStageState>> appStateCursorProvider) {
    this.module = module;
    this.appStateCursorProvider = appStateCursorProvider;
  }

  @Override
  public Cursor<UserAttendee.State> get() {
    return provideInstance(module, appStateCursorProvider);
  }

  public static ReductorModule_UserAttendeeCursorFactory create(ReductorModule module,
      Provider<Cursor<AppStageState>> appStateCursorProvider) {
    return new ReductorModule_UserAttendeeCursorFactory(module, appStateCursorProvider);
  }

  public static Cursor<UserAttendee.State> provideInstance(ReductorModule module,
      Provider<Cursor<AppStageState>> appStateCursorProvider) {
    return proxyUserAttendeeCursor(module, appStateCursorProvider.get());
  }

  public static Cursor<UserAttendee.State> proxyUserAttendeeCursor(ReductorModule instance,
      Cursor<AppStageState> appStageStateCursor) {
    // The parameter name differs from the other factories, but the value is the same app-stage
    // cursor; a null module result throws NullPointerException.
    return Objects.requireNonNull(instance.userAttendeeCursor(appStageStateCursor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
