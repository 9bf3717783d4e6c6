/*
 * Builds FeaturePresenterImpl from a provider of the app colors cursor. get() goes through
 * provideInstance, which resolves the cursor once and calls the constructor, so each call returns
 * a new presenter. create() only wraps the provider, and newFeaturePresenterImpl() takes an
 * already-resolved cursor.
 */
package com.brivivel.android.app.mvp.events;

import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.yheriatovych.reductor.Cursor;

import javax.inject.Provider;

public final class FeaturePresenterImpl_Factory implements Provider<FeaturePresenterImpl> {
  private final Provider<Cursor<AppearanceSettings.Colors>> appColorsProvider;

  public FeaturePresenterImpl_Factory(
      Provider<Cursor<AppearanceSettings.Colors>> appColorsProvider) {
    this.appColorsProvider = appColorsProvider;
  }

  @Override
  public FeaturePresenterImpl get() {
    return provideInstance(appColorsProvider);
  }

  public static FeaturePresenterImpl_Factory create(
      Provider<Cursor<AppearanceSettings.Colors>> appColorsProvider) {
    return new FeaturePresenterImpl_Factory(appColorsProvider);
  }

  public static FeaturePresenterImpl newFeaturePresenterImpl(
      Cursor<AppearanceSettings.Colors> appColors) {
    return new FeaturePresenterImpl(appColors);
  }

  public static FeaturePresenterImpl provideInstance(
      Provider<Cursor<AppearanceSettings.Colors>> appColorsProvider) {
    // The cursor is resolved on each call, not when the factory is made.
    return new FeaturePresenterImpl(appColorsProvider.get());
  }
}
