/*
 * Produces a Cursor<HubSettings> from a cursor over AppSettings.State, unlike most sibling
 * factories, which start from AppStageState. The module's hubSettingsCursor method does the
 * mapping. get() delegates to provideInstance, which pulls the settings cursor from the upstream
 * provider on each call and passes it through the null-checking proxy.
 */
package com.brivivel.android.app.data.reductor;

import com.brivivel.android.app.model.settings.HubSettings;
import com.yheriatovych.reductor.Cursor;

import java.util.Objects;

import javax.inject.Provider;

public final class ReductorModule_HubSettingsCursorFactory implements Provider<Cursor<HubSettings>> {
  private final ReductorModule module;
  /**
   * The upstream input is the AppSettings.State cursor, not AppStageState, so this factory's
   * dependency differs from the others in this package.
   */
  private final Provider<Cursor<AppSettings.State>> appSettingsCursorProvider;

  public ReductorModule_HubSettingsCursorFactory(
      ReductorModule module,
      Provider<Cursor<AppSettings.State>> appSettingsCursorProvider) {
    this.module = module;
    this.appSettingsCursorProvider = appSettingsCursorProvider;
  }

  @Override
  public Cursor<HubSettings> get() {
    return provideInstance(module, appSettingsCursorProvider);
  }

  public static ReductorModule_HubSettingsCursorFactory create(
      ReductorModule module,
      Provider<Cursor<AppSettings.State>> appSettingsCursorProvider) {
    return new ReductorModule_HubSettingsCursorFactory(module, appSettingsCursorProvider);
  }

  public static Cursor<HubSettings> provideInstance(
      ReductorModule module,
      Provider<Cursor<AppSettings.State>> appSettingsCursorProvider) {
    // The upstream provider is queried each time, and nothing is cached here.
    return proxyHubSettingsCursor(module, appSettingsCursorProvider.get());
  }

  /** Proxies {@link ReductorModule#hubSettingsCursor(Cursor)}. */
  public static Cursor<HubSettings> proxyHubSettingsCursor(
      ReductorModule instance,
      Cursor<AppSettings.State> appSettingsCursor) {
    return Objects.requireNonNull(
        instance.hubSettingsCursor(appSettingsCursor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
