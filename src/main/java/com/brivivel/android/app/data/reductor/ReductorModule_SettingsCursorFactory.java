/*
 * Derives the AppSettings.State cursor from the app-stage cursor through
 * ReductorModule.settingsCursor. get() delegates to provideInstance, which fetches the app-stage
 * cursor on every call and passes it to proxySettingsCursor. Nothing is stored apart from the
 * module and the provider.
 */
package com.brivivel.android.app.data.reductor;

import com.yheriatovych.reductor.Cursor;

import java.util.Objects;

import javax.inject.Provider;

public final class ReductorModule_SettingsCursorFactory implements Provider {
  private final ReductorModule module;

  private final Provider<Cursor<AppStageState>> appStateCursorProvider;

  public ReductorModule_SettingsCursorFactory(ReductorModule module,
      Provider<Cursor<AppStageState>> appStateCursorProvider) {
    this.module = module;
    this.appStateCursorProvider = appStateCursorProvider;
  }

  @Override
  public Cursor<AppSettings.State> get() {
    return provideInstance(module, appStateCursorProvider);
  }

  public static ReductorModule_SettingsCursorFactory create(ReductorModule module,
      Provider<Cursor<AppStageState>> appStateCursorProvider) {
    return new ReductorModule_SettingsCursorFactory(module, appStateCursorProvider);
  }

  public static Cursor<AppSettings.State> provideInstance(ReductorModule module,
      Provider<Cursor<AppStageState>> appStateCursorProvider) {
    return proxySettingsCursor(module, appStateCursorProvider.get());
  }

  public static Cursor<AppSettings.State> proxySettingsCursor(ReductorModule instance,
      Cursor<AppStageState> appStateCursor) {
    // A null settings cursor is refused with a NullPointerException carrying this message.
    return Objects.requireNonNull(instance.settingsCursor(appStateCursor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
