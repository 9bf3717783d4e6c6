/*
 * Supplies the appearance settings cursor from the global state cursor through
 * ReductorModule.appAppearanceState. Unlike the stage-based cursor factories, its provider yields
 * Cursor<GlobalAppState>, so the result does not depend on the selected app or event. Each get()
 * resolves the provider and builds a new mapped cursor.
 */
package com.brivivel.android.app.data.reductor;

import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.data.reductor.meta.GlobalAppState;
import com.yheriatovych.reductor.Cursor;

import java.util.Objects;

import javax.inject.Provider;

public final class ReductorModule_AppAppearanceStateFactory implements Provider {
  private final ReductorModule module;

  /**
   * Despite the field name, this provider yields the global state cursor, not a stage cursor.
   */
  private final Provider<Cursor<GlobalAppState>> appStateCursorProvider;

  public ReductorModule_AppAppearanceStateFactory(ReductorModule module,
      Provider<Cursor<GlobalAppState>> appStateCursorProvider) {
    this.module = module;
    this.appStateCursorProvider = appStateCursorProvider;
  }

  @Override
  public Cursor<AppearanceSettings.State> get() {
    return provideInstance(module, appStateCursorProvider);
  }

  public static ReductorModule_AppAppearanceStateFactory create(ReductorModule module,
      Provider<Cursor<GlobalAppState>> appStateCursorProvider) {
    return new ReductorModule_AppAppearanceStateFactory(module, appStateCursorProvider);
  }

  public static Cursor<AppearanceSettings.State> provideInstance(ReductorModule module,
      Provider<Cursor<GlobalAppState>> appStateCursorProvider) {
    // The global cursor is fetched here on every call and passed to the proxy.
    return proxyAppAppearanceState(module, appStateCursorProvider.get());
  }

  public static Cursor<AppearanceSettings.State> proxyAppAppearanceState(ReductorModule instance,
      Cursor<GlobalAppState> globalAppStateCursor) {
    // Throws a NullPointerException with this message if the module returns null.
    return Objects.requireNonNull(instance.appAppearanceState(globalAppStateCursor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
