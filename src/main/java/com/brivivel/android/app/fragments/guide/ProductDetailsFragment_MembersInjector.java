/*
 * Dagger members injector for ProductDetailsFragment. It holds providers for a colors cursor and a
 * KeenHelper. injectMembers takes one value from each provider and writes it straight into the
 * fragment's matching field, colors cursor first. The static setters let generated component code
 * set either field on its own.
 */
package com.brivivel.android.app.fragments.guide;

import com.brivivel.android.app.analytics.keen.KeenHelper;
import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.yheriatovych.reductor.Cursor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductDetailsFragment_MembersInjector implements MembersInjector<ProductDetailsFragment> {
  private final Provider<Cursor<AppearanceSettings.Colors>> colorsCursorProvider;

  private final Provider<KeenHelper> keenHelperProvider;

  /**
   * Only stores the providers; get() is called on each injectMembers call, so every injection may
   * receive new instances, depending on provider scoping.
   */
  public ProductDetailsFragment_MembersInjector(
      Provider<Cursor<AppearanceSettings.Colors>> colorsCursorProvider,
      Provider<KeenHelper> keenHelperProvider) {
    this.colorsCursorProvider = colorsCursorProvider;
    this.keenHelperProvider = keenHelperProvider;
  }

  /**
   * Static factory that Dagger components call with the two providers in the same order as the
   * constructor.
   */
  public static MembersInjector<ProductDetailsFragment> create(
      Provider<Cursor<AppearanceSettings.Colors>> colorsCursorProvider,
      Provider<KeenHelper> keenHelperProvider) {
    return new ProductDetailsFragment_MembersInjector(colorsCursorProvider, keenHelperProvider);
  }

  @Override
  public void injectMembers(ProductDetailsFragment instance) {
    injectColorsCursor(instance, colorsCursorProvider.get());
    injectKeenHelper(instance, keenHelperProvider.get());
  }

  public static void injectColorsCursor(
      ProductDetailsFragment instance, Cursor<AppearanceSettings.Colors> colorsCursor) {
    instance.colorsCursor = colorsCursor;
  }

  public static void injectKeenHelper(ProductDetailsFragment instance, KeenHelper keenHelper) {
    instance.keenHelper = keenHelper;
  }
}
