/*
 * Derives the TwitterState cursor from the app-stage cursor through
 * ReductorModule.twitterStateCursor. get() reaches the module by way of provideInstance, which
 * resolves appStateCursorProvider on each call, and proxyTwitterStateCursor. The factory holds
 * only the module and the provider, never a built cursor.
 */
package com.brivivel.android.app.data.reductor;

import com.yheriatovych.reductor.Cursor;

import java.util.Objects;

import javax.inject.Provider;

public final class ReductorModule_TwitterStateCursorFactory implements Provider {
  private final ReductorModule module;

  private final Provider<Cursor<AppStageState>> appStateCursorProvider;

  public ReductorModule_TwitterStateCursorFactory(ReductorModule module,
      Provider<Cursor<AppStageState>> appStateCursorProvider) {
    this.module = module;
    this.appStateCursorProvider = appStateCursorProvider;
  }

  @Override
  public Cursor<TwitterState> get() {
    return provideInstance(module, appStateCursorProvider);
  }

  public static ReductorModule_TwitterStateCursorFactory create(ReductorModule module,
      Provider<Cursor<AppStageState>> appStateCursorProvider) {
    return new ReductorModule_TwitterStateCursorFactory(module, appStateCursorProvider);
  }

  public static Cursor<TwitterState> provideInstance(ReductorModule module,
      Provider<Cursor<AppStageState>> appStateCursorProvider) {
    return proxyTwitterStateCursor(module, appStateCursorProvider.get());
  }

  public static Cursor<TwitterState> proxyTwitterStateCursor(ReductorModule instance,
      Cursor<AppStageState> appStateCursor) {
    // A null cursor from the module throws NullPointerException here rather than being returned.
    return Objects.requireNonNull(instance.twitterStateCursor(appStateCursor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
