/*
 * Maps the AppStageState cursor to a Cursor<AppNavigation.State> through the module's
 * navigationCursor method. get() passes its stored fields to the static provideInstance, which
 * obtains the upstream cursor and calls proxyNavigationCursor. That proxy is the only place where
 * the module method is called and its result is checked for null.
 */
package com.brivivel.android.app.data.reductor;

import com.yheriatovych.reductor.Cursor;

import java.util.Objects;

import javax.inject.Provider;

public final class ReductorModule_NavigationCursorFactory implements Provider<Cursor<AppNavigation.State>> {
  private final ReductorModule module;
  private final Provider<Cursor<AppStageState>> appStateCursorProvider;

  public ReductorModule_NavigationCursorFactory(
      ReductorModule module,
      Provider<Cursor<AppStageState>> appStateCursorProvider) {
    this.module = module;
    this.appStateCursorProvider = appStateCursorProvider;
  }

  @Override
  public Cursor<AppNavigation.State> get() {
    return provideInstance(module, appStateCursorProvider);
  }

  public static ReductorModule_NavigationCursorFactory create(
      ReductorModule module,
      Provider<Cursor<AppStageState>> appStateCursorProvider) {
    return new ReductorModule_NavigationCursorFactory(module, appStateCursorProvider);
  }

  public static Cursor<AppNavigation.State> provideInstance(
      ReductorModule module,
      Provider<Cursor<AppStageState>> appStateCursorProvider) {
    // Each call asks the upstream provider again, so this class neither caches nor shares the
    // navigation cursor.
    return proxyNavigationCursor(module, appStateCursorProvider.get());
  }

  /** Proxies {@link ReductorModule#navigationCursor(Cursor)}. */
  public static Cursor<AppNavigation.State> proxyNavigationCursor(
      ReductorModule instance,
      Cursor<AppStageState> appStateCursor) {
    // A null from navigationCursor is rejected here with a NullPointerException.
    return Objects.requireNonNull(
        instance.navigationCursor(appStateCursor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
