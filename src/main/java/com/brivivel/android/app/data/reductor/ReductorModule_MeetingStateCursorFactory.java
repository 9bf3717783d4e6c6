/*
 * Yields a Cursor<MeetingState> by handing the AppStageState cursor to the module's
 * meetingStateCursor method. The constructor and create() both store the module and the upstream
 * provider. get() then routes through provideInstance and proxyMeetingStateCursor, and each call
 * repeats the upstream lookup and the module call, since this class keeps no result.
 */
package com.brivivel.android.app.data.reductor;

import com.yheriatovych.reductor.Cursor;

import java.util.Objects;

import javax.inject.Provider;

public final class ReductorModule_MeetingStateCursorFactory implements Provider<Cursor<MeetingState>> {
  private final ReductorModule module;
  private final Provider<Cursor<AppStageState>> appStageStateCursorProvider;

  public ReductorModule_MeetingStateCursorFactory(
      ReductorModule module,
      Provider<Cursor<AppStageState>> appStageStateCursorProvider) {
    this.module = module;
    this.appStageStateCursorProvider = appStageStateCursorProvider;
  }

  @Override
  public Cursor<MeetingState> get() {
    return provideInstance(module, appStageStateCursorProvider);
  }

  public static ReductorModule_MeetingStateCursorFactory create(
      ReductorModule module,
      Provider<Cursor<AppStageState>> appStageStateCursorProvider) {
    return new ReductorModule_MeetingStateCursorFactory(module, appStageStateCursorProvider);
  }

  public static Cursor<MeetingState> provideInstance(
      ReductorModule module,
      Provider<Cursor<AppStageState>> appStageStateCursorProvider) {
    // The order of steps is fixed: the upstream cursor is resolved first, and only then is the
    // module method invoked with it.
    return proxyMeetingStateCursor(module, appStageStateCursorProvider.get());
  }

  /** Proxies {@link ReductorModule#meetingStateCursor(Cursor)}. */
  public static Cursor<MeetingState> proxyMeetingStateCursor(
      ReductorModule instance,
      Cursor<AppStageState> appStageStateCursor) {
    // If meetingStateCursor returns null, the caller gets a NullPointerException with the message
    // below, not a null cursor.
    return Objects.requireNonNull(
        instance.meetingStateCursor(appStageStateCursor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
