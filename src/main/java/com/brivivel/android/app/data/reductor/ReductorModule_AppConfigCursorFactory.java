/*
 * Supplies the app configs cursor by resolving the stage cursor provider and passing it to
 * ReductorModule.appConfigCursor. The instance method and both static methods are one delegation
 * chain, and each get() returns a newly built mapped cursor.
 */
package com.brivivel.android.app.data.reductor;

import com.yheriatovych.reductor.Cursor;

import java.util.Objects;

import javax.inject.Provider;

public final class ReductorModule_AppConfigCursorFactory implements Provider {
  private final ReductorModule module;

  /**
   * Holds a provider so the stage cursor is resolved per request, not at construction.
   */
  private final Provider<Cursor<AppStageState>> appStateCursorProvider;

  public ReductorModule_AppConfigCursorFactory(ReductorModule module,
      Provider<Cursor<AppStageState>> appStateCursorProvider) {
    this.module = module;
    this.appStateCursorProvider = appStateCursorProvider;
  }

  @Override
  public Cursor<AppConfigs.State> get() {
    return provideInstance(module, appStateCursorProvider);
  }

  public static ReductorModule_AppConfigCursorFactory create(ReductorModule module,
      Provider<Cursor<AppStageState>> appStateCursorProvider) {
    return new ReductorModule_AppConfigCursorFactory(module, appStateCursorProvider);
  }

  public static Cursor<AppConfigs.State> provideInstance(ReductorModule module,
      Provider<Cursor<AppStageState>> appStateCursorProvider) {
    // Fetches the stage cursor here and forwards it to the proxy.
    return proxyAppConfigCursor(module, appStateCursorProvider.get());
  }

  public static Cursor<AppConfigs.State> proxyAppConfigCursor(ReductorModule instance,
      Cursor<AppStageState> cursor) {
    // Fails with a NullPointerException carrying this message if appConfigCursor returns null.
    return Objects.requireNonNull(instance.appConfigCursor(cursor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
