/*
 * Supplies the activity stream slice cursor by resolving the stage cursor provider and passing the
 * result to ReductorModule.activityStreamStateCursor. Construction only stores the module and
 * provider; all work happens on each get() call, which builds a fresh mapped cursor every time.
 */
package com.brivivel.android.app.data.reductor;

import com.yheriatovych.reductor.Cursor;

import java.util.Objects;

import javax.inject.Provider;

public final class ReductorModule_ActivityStreamStateCursorFactory implements Provider {
  private final ReductorModule module;

  /**
   * Kept unresolved so each request reads whatever stage cursor the provider returns at that
   * moment.
   */
  private final Provider<Cursor<AppStageState>> appStateCursorProvider;

  public ReductorModule_ActivityStreamStateCursorFactory(ReductorModule module,
      Provider<Cursor<AppStageState>> appStateCursorProvider) {
    this.module = module;
    this.appStateCursorProvider = appStateCursorProvider;
  }

  @Override
  public Cursor<ActivityStreamState> get() {
    return provideInstance(module, appStateCursorProvider);
  }

  public static ReductorModule_ActivityStreamStateCursorFactory create(ReductorModule module,
      Provider<Cursor<AppStageState>> appStateCursorProvider) {
    return new ReductorModule_ActivityStreamStateCursorFactory(module, appStateCursorProvider);
  }

  public static Cursor<ActivityStreamState> provideInstance(ReductorModule module,
      Provider<Cursor<AppStageState>> appStateCursorProvider) {
    // Resolves the provider here, then hands the concrete cursor to the proxy.
    return proxyActivityStreamStateCursor(module, appStateCursorProvider.get());
  }

  public static Cursor<ActivityStreamState> proxyActivityStreamStateCursor(ReductorModule instance,
      Cursor<AppStageState> cursor) {
    // A null from the module raises a NullPointerException with this message.
    return Objects.requireNonNull(instance.activityStreamStateCursor(cursor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
