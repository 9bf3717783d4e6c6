/*
 * Supplies the colors cursor by chaining off the appearance settings cursor: provideInstance
 * resolves the appearance cursor, and the proxy passes it to ReductorModule.appColorsCursor.
 * Because the appearance cursor itself maps the global state, each colors cursor reads through two
 * selectors, and each get() builds a new one.
 */
package com.brivivel.android.app.data.reductor;

import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.yheriatovych.reductor.Cursor;

import java.util.Objects;

import javax.inject.Provider;

public final class ReductorModule_AppColorsCursorFactory implements Provider {
  private final ReductorModule module;

  /**
   * Yields the appearance state cursor, the immediate source for colors.
   */
  private final Provider<Cursor<AppearanceSettings.State>> appearanceCursorProvider;

  public ReductorModule_AppColorsCursorFactory(ReductorModule module,
      Provider<Cursor<AppearanceSettings.State>> appearanceCursorProvider) {
    this.module = module;
    this.appearanceCursorProvider = appearanceCursorProvider;
  }

  @Override
  public Cursor<AppearanceSettings.Colors> get() {
    return provideInstance(module, appearanceCursorProvider);
  }

  public static ReductorModule_AppColorsCursorFactory create(ReductorModule module,
      Provider<Cursor<AppearanceSettings.State>> appearanceCursorProvider) {
    return new ReductorModule_AppColorsCursorFactory(module, appearanceCursorProvider);
  }

  public static Cursor<AppearanceSettings.Colors> provideInstance(ReductorModule module,
      Provider<Cursor<AppearanceSettings.State>> appearanceCursorProvider) {
    // Resolving here means the appearance cursor is requested anew for every colors cursor.
    return proxyAppColorsCursor(module, appearanceCursorProvider.get());
  }

  public static Cursor<AppearanceSettings.Colors> proxyAppColorsCursor(ReductorModule instance,
      Cursor<AppearanceSettings.State> appStateCursor) {
    // A null from appColorsCursor raises a NullPointerException with this message.
    return Objects.requireNonNull(instance.appColorsCursor(appStateCursor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
