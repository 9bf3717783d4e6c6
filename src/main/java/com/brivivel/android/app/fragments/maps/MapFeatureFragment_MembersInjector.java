/*
 * Sets a MapFeatureFragment's configCursor and colorsCursor fields from two Providers supplied at
 * construction. Values are taken from the Providers each time injectMembers runs. The static
 * inject methods let a caller set either field directly without going through the Providers.
 */
package com.brivivel.android.app.fragments.maps;

import com.brivivel.android.app.data.reductor.AppConfigs;
import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.yheriatovych.reductor.Cursor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MapFeatureFragment_MembersInjector implements MembersInjector<MapFeatureFragment> {
  private final Provider<Cursor<AppConfigs.State>> configCursorProvider;

  private final Provider<Cursor<AppearanceSettings.Colors>> colorsCursorProvider;

  public MapFeatureFragment_MembersInjector(
      Provider<Cursor<AppConfigs.State>> configCursorProvider,
      Provider<Cursor<AppearanceSettings.Colors>> colorsCursorProvider) {
    this.configCursorProvider = configCursorProvider;
    this.colorsCursorProvider = colorsCursorProvider;
  }

  public static MembersInjector<MapFeatureFragment> create(
      Provider<Cursor<AppConfigs.State>> configCursorProvider,
      Provider<Cursor<AppearanceSettings.Colors>> colorsCursorProvider) {
    return new MapFeatureFragment_MembersInjector(configCursorProvider, colorsCursorProvider);
  }

  /**
   * Each call fetches fresh values from both Providers, config cursor first, then colors cursor.
   */
  @Override
  public void injectMembers(MapFeatureFragment instance) {
    injectConfigCursor(instance, configCursorProvider.get());
    injectColorsCursor(instance, colorsCursorProvider.get());
  }

  /**
   * Plain field assignment, with no null check on the cursor.
   */
  public static void injectConfigCursor(MapFeatureFragment instance,
      Cursor<AppConfigs.State> configCursor) {
    instance.configCursor = configCursor;
  }

  public static void injectColorsCursor(MapFeatureFragment instance,
      Cursor<AppearanceSettings.Colors> colorsCursor) {
    instance.colorsCursor = colorsCursor;
  }
}
