/*
 * Injects AboutSectionCollapsingToolbarFragment with two cursors. The app configs cursor belongs
 * to BaseAboutSectionFragment and is set through that class's injector. The colors cursor is this
 * fragment's own field and is set by injectColorsCursor here. Both are fetched from their
 * providers on every injectMembers call, the parent's field first.
 */
package com.brivivel.android.app.fragments.guide;

import com.brivivel.android.app.data.reductor.AppConfigs;
import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.yheriatovych.reductor.Cursor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AboutSectionCollapsingToolbarFragment_MembersInjector implements MembersInjector<AboutSectionCollapsingToolbarFragment> {
  private final Provider<Cursor<AppConfigs.State>> appConfigsCursorProvider;

  private final Provider<Cursor<AppearanceSettings.Colors>> colorsCursorProvider;

  public AboutSectionCollapsingToolbarFragment_MembersInjector(
      Provider<Cursor<AppConfigs.State>> appConfigsCursorProvider,
      Provider<Cursor<AppearanceSettings.Colors>> colorsCursorProvider) {
    this.appConfigsCursorProvider = appConfigsCursorProvider;
    this.colorsCursorProvider = colorsCursorProvider;
  }

  public static MembersInjector<AboutSectionCollapsingToolbarFragment> create(
      Provider<Cursor<AppConfigs.State>> appConfigsCursorProvider,
      Provider<Cursor<AppearanceSettings.Colors>> colorsCursorProvider) {
    return new AboutSectionCollapsingToolbarFragment_MembersInjector(appConfigsCursorProvider, colorsCursorProvider);
  }

  @Override
  public void injectMembers(AboutSectionCollapsingToolbarFragment instance) {
    BaseAboutSectionFragment_MembersInjector.injectAppConfigsCursor(instance, appConfigsCursorProvider.get());
    injectColorsCursor(instance, colorsCursorProvider.get());
  }

  /**
   * This writes the public colorsCursor field directly, so that field has to stay reachable from
   * this package. A null argument is stored as is.
   */
  public static void injectColorsCursor(AboutSectionCollapsingToolbarFragment instance,
      Cursor<AppearanceSettings.Colors> colorsCursor) {
    instance.colorsCursor = colorsCursor;
  }
}
