/*
 * Builds a Cursor<NewsState> from the AppStageState cursor using the module's newsStateCursor
 * method. The factory holds the module and the upstream provider, both final. Each get() call goes
 * through provideInstance and proxyNewsStateCursor, asking the provider and the module again, so
 * any caching must come from the provider or the module.
 */
package com.brivivel.android.app.data.reductor;

import com.yheriatovych.reductor.Cursor;

import java.util.Objects;

import javax.inject.Provider;

public final class ReductorModule_NewsStateCursorFactory implements Provider<Cursor<NewsState>> {
  private final ReductorModule module;
  private final Provider<Cursor<AppStageState>> appStageStateCursorProvider;

  public ReductorModule_NewsStateCursorFactory(
      ReductorModule module,
      Provider<Cursor<AppStageState>> appStageStateCursorProvider) {
    this.module = module;
    this.appStageStateCursorProvider = appStageStateCursorProvider;
  }

  @Override
  public Cursor<NewsState> get() {
    return provideInstance(module, appStageStateCursorProvider);
  }

  public static ReductorModule_NewsStateCursorFactory create(
      ReductorModule module,
      Provider<Cursor<AppStageState>> appStageStateCursorProvider) {
    return new ReductorModule_NewsStateCursorFactory(module, appStageStateCursorProvider);
  }

  public static Cursor<NewsState> provideInstance(
      ReductorModule module,
      Provider<Cursor<AppStageState>> appStageStateCursorProvider) {
    // The upstream cursor is fetched before the module call, on each call.
    return proxyNewsStateCursor(module, appStageStateCursorProvider.get());
  }

  /** Proxies {@link ReductorModule#newsStateCursor(Cursor)}. */
  public static Cursor<NewsState> proxyNewsStateCursor(
      ReductorModule instance,
      Cursor<AppStageState> appStageStateCursor) {
    // A null from newsStateCursor surfaces as a NullPointerException with the message below.
    return Objects.requireNonNull(
        instance.newsStateCursor(appStageStateCursor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
