/*
 * Supplies a FullContactBottomSheet with a colors cursor and a KeenHelper: create stores one
 * provider for each, and each injectMembers call gets one value from each and assigns it to the
 * sheet's field, colors first.
 */
package com.brivivel.android.app.fragments.guide;

import com.brivivel.android.app.analytics.keen.KeenHelper;
import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.yheriatovych.reductor.Cursor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FullContactBottomSheet_MembersInjector implements MembersInjector<FullContactBottomSheet> {
  private final Provider<Cursor<AppearanceSettings.Colors>> colorsCursorProvider;

  private final Provider<KeenHelper> keenHelperProvider;

  /**
   * Providers are stored as given; a null one fails only when injectMembers calls get on it.
   */
  public FullContactBottomSheet_MembersInjector(
      Provider<Cursor<AppearanceSettings.Colors>> colorsCursorProvider,
      Provider<KeenHelper> keenHelperProvider) {
    this.colorsCursorProvider = colorsCursorProvider;
    this.keenHelperProvider = keenHelperProvider;
  }

  public static MembersInjector<FullContactBottomSheet> create(
      Provider<Cursor<AppearanceSettings.Colors>> colorsCursorProvider,
      Provider<KeenHelper> keenHelperProvider) {
    return new FullContactBottomSheet_MembersInjector(colorsCursorProvider, keenHelperProvider);
  }

  @Override
  public void injectMembers(FullContactBottomSheet instance) {
    injectColorsCursor(instance, colorsCursorProvider.get());
    injectKeenHelper(instance, keenHelperProvider.get());
  }

  /**
   * Public and static, so the two fields can also be set one at a time without a full injection.
   */
  public static void injectColorsCursor(FullContactBottomSheet instance,
      Cursor<AppearanceSettings.Colors> colorsCursor) {
    instance.colorsCursor = colorsCursor;
  }

  public static void injectKeenHelper(FullContactBottomSheet instance, KeenHelper keenHelper) {
    instance.keenHelper = keenHelper;
  }
}
