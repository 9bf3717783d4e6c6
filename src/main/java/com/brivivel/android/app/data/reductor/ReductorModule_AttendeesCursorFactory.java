/*
 * Supplies the attendees cursor by resolving the stage cursor provider and passing it to
 * ReductorModule.attendeesCursor. get(), provideInstance and the proxy form one delegation chain,
 * and each call builds a new mapped cursor from the current stage cursor.
 */
package com.brivivel.android.app.data.reductor;

import com.yheriatovych.reductor.Cursor;

import java.util.Objects;

import javax.inject.Provider;

public final class ReductorModule_AttendeesCursorFactory implements Provider {
  private final ReductorModule module;

  /**
   * Stored unresolved so the stage cursor is requested only when an attendees cursor is needed.
   */
  private final Provider<Cursor<AppStageState>> appStateCursorProvider;

  public ReductorModule_AttendeesCursorFactory(ReductorModule module,
      Provider<Cursor<AppStageState>> appStateCursorProvider) {
    this.module = module;
    this.appStateCursorProvider = appStateCursorProvider;
  }

  @Override
  public Cursor<Attendees.State> get() {
    return provideInstance(module, appStateCursorProvider);
  }

  public static ReductorModule_AttendeesCursorFactory create(ReductorModule module,
      Provider<Cursor<AppStageState>> appStateCursorProvider) {
    return new ReductorModule_AttendeesCursorFactory(module, appStateCursorProvider);
  }

  public static Cursor<Attendees.State> provideInstance(ReductorModule module,
      Provider<Cursor<AppStageState>> appStateCursorProvider) {
    // Resolves the stage cursor on each call before handing it to the proxy.
    return proxyAttendeesCursor(module, appStateCursorProvider.get());
  }

  public static Cursor<Attendees.State> proxyAttendeesCursor(ReductorModule instance,
      Cursor<AppStageState> appStageStateCursor) {
    // A null result from attendeesCursor throws a NullPointerException with this message.
    return Objects.requireNonNull(instance.attendeesCursor(appStageStateCursor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
