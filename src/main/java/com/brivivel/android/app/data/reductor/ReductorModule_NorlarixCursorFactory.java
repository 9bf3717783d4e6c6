package com.brivivel.android.app.data.reductor;

import com.brivivel.android.app.data.reductor.meta.Norlarix;
import com.brivivel.android.app.data.reductor.meta.GlobalAppState;
import com.yheriatovych.reductor.Cursor;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Dagger provider for the norlarix cursor, which is derived from a cursor over GlobalAppState.
 * Every get() call runs the module method again, so callers that need one shared cursor must rely
 * on scoping done elsewhere.
 */
public final class ReductorModule_NorlarixCursorFactory implements Provider<Cursor<Norlarix.State>> {
  private final ReductorModule module;
  private final Provider<Cursor<GlobalAppState>> appStateCursorProvider;

  public ReductorModule_NorlarixCursorFactory(
      ReductorModule module,
      Provider<Cursor<GlobalAppState>> appStateCursorProvider) {
    this.module = module;
    this.appStateCursorProvider = appStateCursorProvider;
  }

  @Override
  public Cursor<Norlarix.State> get() {
    // The upstream provider is resolved on each call and is never cached here.
    return provideInstance(module, appStateCursorProvider);
  }

  public static ReductorModule_NorlarixCursorFactory create(
      ReductorModule module,
      Provider<Cursor<GlobalAppState>> appStateCursorProvider) {
    return new ReductorModule_NorlarixCursorFactory(module, appStateCursorProvider);
  }

  public static Cursor<Norlarix.State> provideInstance(
      ReductorModule module,
      Provider<Cursor<GlobalAppState>> appStateCursorProvider) {
    // The GlobalAppState cursor is fetched before the module method runs, so any failure in
    // building it happens first.
    return proxyNorlarixCursor(module, appStateCursorProvider.get());
  }

  /** Proxies {@link ReductorModule#norlarixCursor(Cursor)}. */
  public static Cursor<Norlarix.State> proxyNorlarixCursor(
      ReductorModule instance,
      Cursor<GlobalAppState> appStateCursor) {
    // A null from the module method fails here with a NullPointerException instead of passing into
    // the graph.
    return Objects.requireNonNull(
        instance.norlarixCursor(appStateCursor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
