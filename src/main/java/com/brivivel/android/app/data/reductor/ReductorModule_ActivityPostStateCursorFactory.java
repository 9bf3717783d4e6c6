/*
 * Supplies the activity post slice cursor by fetching the stage cursor from its provider and
 * passing it to ReductorModule.activityPostStateCursor. get() delegates to provideInstance, which
 * delegates to the proxy method, so callers can use the instance or the static entry points
 * interchangeably.
 */
package com.brivivel.android.app.data.reductor;

import com.yheriatovych.reductor.Cursor;

import java.util.Objects;

import javax.inject.Provider;

public final class ReductorModule_ActivityPostStateCursorFactory implements Provider {
  private final ReductorModule module;

  /**
   * Resolved inside provideInstance rather than at construction, so the stage cursor binding is
   * not touched until a cursor is requested.
   */
  private final Provider<Cursor<AppStageState>> appStateCursorProvider;

  public ReductorModule_ActivityPostStateCursorFactory(ReductorModule module,
      Provider<Cursor<AppStageState>> appStateCursorProvider) {
    this.module = module;
    this.appStateCursorProvider = appStateCursorProvider;
  }

  @Override
  public Cursor<ActivityPostState> get() {
    return provideInstance(module, appStateCursorProvider);
  }

  public static ReductorModule_ActivityPostStateCursorFactory create(ReductorModule module,
      Provider<Cursor<AppStageState>> appStateCursorProvider) {
    return new ReductorModule_ActivityPostStateCursorFactory(module, appStateCursorProvider);
  }

  public static Cursor<ActivityPostState> provideInstance(ReductorModule module,
      Provider<Cursor<AppStageState>> appStateCursorProvider) {
    // The stage cursor provider is asked on each call, so a new MappedCursor is built every time
    // get() runs.
    return proxyActivityPostStateCursor(module, appStateCursorProvider.get());
  }

  public static Cursor<ActivityPostState> proxyActivityPostStateCursor(ReductorModule instance,
      Cursor<AppStageState> cursor) {
    // Rejects a null cursor from the module with a NullPointerException carrying this message.
    return Objects.requireNonNull(instance.activityPostStateCursor(cursor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
