/*
 * Dagger members injector for RatingFragment. It keeps providers for a RatingPresenter and a
 * colors cursor. injectMembers pulls one value from each and assigns it to the fragment's matching
 * field, presenter first. The public static setters let generated code set a single field
 * directly.
 */
package com.brivivel.android.app.fragments.guide;

import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.mvp.sponsors.RatingPresenter;
import com.yheriatovych.reductor.Cursor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RatingFragment_MembersInjector implements MembersInjector<RatingFragment> {
  private final Provider<RatingPresenter> presenterProvider;

  private final Provider<Cursor<AppearanceSettings.Colors>> colorsCursorProvider;

  /**
   * Stores the providers without calling them; values are requested only when injectMembers runs.
   */
  public RatingFragment_MembersInjector(
      Provider<RatingPresenter> presenterProvider,
      Provider<Cursor<AppearanceSettings.Colors>> colorsCursorProvider) {
    this.presenterProvider = presenterProvider;
    this.colorsCursorProvider = colorsCursorProvider;
  }

  /**
   * Static factory used by Dagger components; the arguments follow the constructor's order.
   */
  public static MembersInjector<RatingFragment> create(
      Provider<RatingPresenter> presenterProvider,
      Provider<Cursor<AppearanceSettings.Colors>> colorsCursorProvider) {
    return new RatingFragment_MembersInjector(presenterProvider, colorsCursorProvider);
  }

  @Override
  public void injectMembers(RatingFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    injectColorsCursor(instance, colorsCursorProvider.get());
  }

  public static void injectPresenter(RatingFragment instance, RatingPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectColorsCursor(
      RatingFragment instance, Cursor<AppearanceSettings.Colors> colorsCursor) {
    instance.colorsCursor = colorsCursor;
  }
}
