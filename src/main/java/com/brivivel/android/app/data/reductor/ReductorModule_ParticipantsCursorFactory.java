/*
 * Provides a Cursor<ParticipantListState> by passing the AppStageState cursor to the module's
 * participantsCursor method. The instance method get() and the static helpers share one path:
 * fetch the upstream cursor, call the module, then reject a null result. Nothing is stored between
 * calls apart from the two references set at construction.
 */
package com.brivivel.android.app.data.reductor;

import com.yheriatovych.reductor.Cursor;

import java.util.Objects;

import javax.inject.Provider;

public final class ReductorModule_ParticipantsCursorFactory
    implements Provider<Cursor<ParticipantListState>> {
  private final ReductorModule module;
  private final Provider<Cursor<AppStageState>> appStateCursorProvider;

  public ReductorModule_ParticipantsCursorFactory(
      ReductorModule module,
      Provider<Cursor<AppStageState>> appStateCursorProvider) {
    this.module = module;
    this.appStateCursorProvider = appStateCursorProvider;
  }

  @Override
  public Cursor<ParticipantListState> get() {
    return provideInstance(module, appStateCursorProvider);
  }

  public static ReductorModule_ParticipantsCursorFactory create(
      ReductorModule module,
      Provider<Cursor<AppStageState>> appStateCursorProvider) {
    // Static alternative to the constructor. Neither one checks its arguments for null.
    return new ReductorModule_ParticipantsCursorFactory(module, appStateCursorProvider);
  }

  public static Cursor<ParticipantListState> provideInstance(
      ReductorModule module,
      Provider<Cursor<AppStageState>> appStateCursorProvider) {
    // A new upstream get() happens on each call, and its result goes straight to the proxy.
    return proxyParticipantsCursor(module, appStateCursorProvider.get());
  }

  /** Proxies {@link ReductorModule#participantsCursor(Cursor)}. */
  public static Cursor<ParticipantListState> proxyParticipantsCursor(
      ReductorModule instance,
      Cursor<AppStageState> appStateCursor) {
    // A null from participantsCursor becomes a NullPointerException with the message below.
    return Objects.requireNonNull(
        instance.participantsCursor(appStateCursor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
