package com.brivivel.android.app.data.reductor;

import com.yheriatovych.reductor.Cursor;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Dagger provider whose class name says attendees while its type is QuadaNexRepresentativesState.
 * The value comes from quadaNexAttendeesStateCursor, applied to the AppStageState cursor.
 */
public final class ReductorModule_QuadaNexAttendeesStateCursorFactory implements Provider<Cursor<QuadaNexRepresentativesState>> {
  private final ReductorModule module;
  private final Provider<Cursor<AppStageState>> appStateCursorProvider;

  public ReductorModule_QuadaNexAttendeesStateCursorFactory(
      ReductorModule module,
      Provider<Cursor<AppStageState>> appStateCursorProvider) {
    this.module = module;
    this.appStateCursorProvider = appStateCursorProvider;
  }

  @Override
  public Cursor<QuadaNexRepresentativesState> get() {
    // Each get() runs the module method again, with no memoisation.
    return provideInstance(module, appStateCursorProvider);
  }

  public static ReductorModule_QuadaNexAttendeesStateCursorFactory create(
      ReductorModule module,
      Provider<Cursor<AppStageState>> appStateCursorProvider) {
    return new ReductorModule_QuadaNexAttendeesStateCursorFactory(module, appStateCursorProvider);
  }

  public static Cursor<QuadaNexRepresentativesState> provideInstance(
      ReductorModule module,
      Provider<Cursor<AppStageState>> appStateCursorProvider) {
    // The AppStageState cursor is resolved first and then handed to the module method.
    return proxyQuadaNexAttendeesStateCursor(module, appStateCursorProvider.get());
  }

  /** Proxies {@link ReductorModule#quadaNexAttendeesStateCursor(Cursor)}. */
  public static Cursor<QuadaNexRepresentativesState> proxyQuadaNexAttendeesStateCursor(
      ReductorModule instance,
      Cursor<AppStageState> appStateCursor) {
    // A null from quadaNexAttendeesStateCursor is turned into a NullPointerException with this
    // message.
    return Objects.requireNonNull(
        instance.quadaNexAttendeesStateCursor(appStateCursor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
