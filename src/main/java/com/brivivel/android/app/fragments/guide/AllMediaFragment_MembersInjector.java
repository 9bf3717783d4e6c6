/*
 * Injects an AllMediaFragment with a presenter and a colors cursor, both declared on that
 * fragment. injectMembers fetches the presenter and then the cursor from their providers, and each
 * value goes through its own static setter.
 */
package com.brivivel.android.app.fragments.guide;

import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.mvp.sponsors.AllMediaPresenter;
import com.yheriatovych.reductor.Cursor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AllMediaFragment_MembersInjector implements MembersInjector<AllMediaFragment> {
  private final Provider<AllMediaPresenter> presenterProvider;

  private final Provider<Cursor<AppearanceSettings.Colors>> colorsCursorProvider;

  public AllMediaFragment_MembersInjector(Provider<AllMediaPresenter> presenterProvider,
      Provider<Cursor<AppearanceSettings.Colors>> colorsCursorProvider) {
    this.presenterProvider = presenterProvider;
    this.colorsCursorProvider = colorsCursorProvider;
  }

  public static MembersInjector<AllMediaFragment> create(
      Provider<AllMediaPresenter> presenterProvider,
      Provider<Cursor<AppearanceSettings.Colors>> colorsCursorProvider) {
    return new AllMediaFragment_MembersInjector(presenterProvider, colorsCursorProvider);
  }

  @Override
  public void injectMembers(AllMediaFragment instance) {
    // A fresh get() runs on each call, so reinjecting the same fragment overwrites both fields
    // with whatever the providers return then.
    injectPresenter(instance, presenterProvider.get());
    injectColorsCursor(instance, colorsCursorProvider.get());
  }

  public static void injectPresenter(AllMediaFragment instance, AllMediaPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * The cursor is stored exactly as given, and a null is not rejected here.
   */
  public static void injectColorsCursor(AllMediaFragment instance,
      Cursor<AppearanceSettings.Colors> colorsCursor) {
    instance.colorsCursor = colorsCursor;
  }
}
