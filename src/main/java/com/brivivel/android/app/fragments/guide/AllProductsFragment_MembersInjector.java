/*
 * Injects an AllProductsFragment with its presenter and colors cursor. Each value is taken from
 * its provider when injectMembers runs and assigned straight to the fragment's field, presenter
 * before cursor, through static setters that can also be called directly.
 */
package com.brivivel.android.app.fragments.guide;

import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.mvp.products.AllProductsPresenter;
import com.yheriatovych.reductor.Cursor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AllProductsFragment_MembersInjector implements MembersInjector<AllProductsFragment> {
  private final Provider<AllProductsPresenter> presenterProvider;

  private final Provider<Cursor<AppearanceSettings.Colors>> colorsCursorProvider;

  public AllProductsFragment_MembersInjector(Provider<AllProductsPresenter> presenterProvider,
      Provider<Cursor<AppearanceSettings.Colors>> colorsCursorProvider) {
    this.presenterProvider = presenterProvider;
    this.colorsCursorProvider = colorsCursorProvider;
  }

  public static MembersInjector<AllProductsFragment> create(
      Provider<AllProductsPresenter> presenterProvider,
      Provider<Cursor<AppearanceSettings.Colors>> colorsCursorProvider) {
    return new AllProductsFragment_MembersInjector(presenterProvider, colorsCursorProvider);
  }

  @Override
  public void injectMembers(AllProductsFragment instance) {
    // If presenterProvider.get() throws, the colors cursor is never fetched or set.
    injectPresenter(instance, presenterProvider.get());
    injectColorsCursor(instance, colorsCursorProvider.get());
  }

  public static void injectPresenter(AllProductsFragment instance,
      AllProductsPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * This is a direct write to the public colorsCursor field, so the fragment must not make that
   * field private or final.
   */
  public static void injectColorsCursor(AllProductsFragment instance,
      Cursor<AppearanceSettings.Colors> colorsCursor) {
    instance.colorsCursor = colorsCursor;
  }
}
