/*
 * Exposes a Cursor<Leaderboard.State> derived from the AppStageState cursor by the module's
 * leaderboardCursor method. The single path runs from get() through the static provideInstance,
 * which fetches the upstream cursor, and then through proxyLeaderboardCursor, which calls the
 * module. No state is kept beyond the two final references set at construction.
 */
package com.brivivel.android.app.data.reductor;

import com.yheriatovych.reductor.Cursor;

import java.util.Objects;

import javax.inject.Provider;

public final class ReductorModule_LeaderboardCursorFactory implements Provider<Cursor<Leaderboard.State>> {
  private final ReductorModule module;
  private final Provider<Cursor<AppStageState>> appStateCursorProvider;

  public ReductorModule_LeaderboardCursorFactory(
      ReductorModule module,
      Provider<Cursor<AppStageState>> appStateCursorProvider) {
    this.module = module;
    this.appStateCursorProvider = appStateCursorProvider;
  }

  @Override
  public Cursor<Leaderboard.State> get() {
    return provideInstance(module, appStateCursorProvider);
  }

  public static ReductorModule_LeaderboardCursorFactory create(
      ReductorModule module,
      Provider<Cursor<AppStageState>> appStateCursorProvider) {
    return new ReductorModule_LeaderboardCursorFactory(module, appStateCursorProvider);
  }

  public static Cursor<Leaderboard.State> provideInstance(
      ReductorModule module,
      Provider<Cursor<AppStageState>> appStateCursorProvider) {
    // A fresh upstream get() happens on every call, before leaderboardCursor runs.
    return proxyLeaderboardCursor(module, appStateCursorProvider.get());
  }

  /** Proxies {@link ReductorModule#leaderboardCursor(Cursor)}. */
  public static Cursor<Leaderboard.State> proxyLeaderboardCursor(
      ReductorModule instance,
      Cursor<AppStageState> appStateCursor) {
    // A null from leaderboardCursor raises a NullPointerException carrying the message below.
    return Objects.requireNonNull(
        instance.leaderboardCursor(appStateCursor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
