/*
 * Injects an AllDocumentsFragment with its presenter and its colors cursor. Each is fetched from
 * its provider when injectMembers runs, presenter first, and written into the fragment's field by
 * a static setter that can also be called on its own.
 */
package com.brivivel.android.app.fragments.guide;

import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.mvp.sponsors.AllDocumentsPresenter;
import com.yheriatovych.reductor.Cursor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AllDocumentsFragment_MembersInjector implements MembersInjector<AllDocumentsFragment> {
  private final Provider<AllDocumentsPresenter> presenterProvider;

  private final Provider<Cursor<AppearanceSettings.Colors>> colorsCursorProvider;

  public AllDocumentsFragment_MembersInjector(Provider<AllDocumentsPresenter> presenterProvider,
      Provider<Cursor<AppearanceSettings.Colors>> colorsCursorProvider) {
    this.presenterProvider = presenterProvider;
    this.colorsCursorProvider = colorsCursorProvider;
  }

  public static MembersInjector<AllDocumentsFragment> create(
      Provider<AllDocumentsPresenter> presenterProvider,
      Provider<Cursor<AppearanceSettings.Colors>> colorsCursorProvider) {
    return new AllDocumentsFragment_MembersInjector(presenterProvider, colorsCursorProvider);
  }

  @Override
  public void injectMembers(AllDocumentsFragment instance) {
    // Both providers are queried on every call, so whether two fragments share one presenter
    // depends only on how its provider is scoped.
    injectPresenter(instance, presenterProvider.get());
    injectColorsCursor(instance, colorsCursorProvider.get());
  }

  /**
   * This is a plain field write with no check, so the fragment's presenter field must be visible
   * to this package.
   */
  public static void injectPresenter(AllDocumentsFragment instance,
      AllDocumentsPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectColorsCursor(AllDocumentsFragment instance,
      Cursor<AppearanceSettings.Colors> colorsCursor) {
    instance.colorsCursor = colorsCursor;
  }
}
