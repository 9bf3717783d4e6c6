/*
 * A Dagger injector for the post-editing fragment. Each injectMembers call pulls an
 * EditPostPresenter and the appearance-colors cursor from their Providers and assigns them to the
 * fragment, the presenter first.
 */
package com.brivivel.android.app.fragments.activity;

import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.mvp.schedule.activity.EditPostPresenter;
import com.yheriatovych.reductor.Cursor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditPostFragment_MembersInjector implements MembersInjector<EditPostFragment> {
  private final Provider<EditPostPresenter> presenterProvider;

  private final Provider<Cursor<AppearanceSettings.Colors>> colorsCursorProvider;

  public EditPostFragment_MembersInjector(Provider<EditPostPresenter> presenterProvider,
      Provider<Cursor<AppearanceSettings.Colors>> colorsCursorProvider) {
    this.presenterProvider = presenterProvider;
    this.colorsCursorProvider = colorsCursorProvider;
  }

  /**
   * A static factory that only wraps the two Providers; nothing is fetched until injectMembers
   * runs.
   */
  public static MembersInjector<EditPostFragment> create(
      Provider<EditPostPresenter> presenterProvider,
      Provider<Cursor<AppearanceSettings.Colors>> colorsCursorProvider) {
    return new EditPostFragment_MembersInjector(presenterProvider, colorsCursorProvider);
  }

  @Override
  public void injectMembers(EditPostFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    injectColorsCursor(instance, colorsCursorProvider.get());
  }

  public static void injectPresenter(EditPostFragment instance, EditPostPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectColorsCursor(EditPostFragment instance,
      Cursor<AppearanceSettings.Colors> colorsCursor) {
    // A direct field write, so colorsCursor must stay non-private for this package to reach it.
    instance.colorsCursor = colorsCursor;
  }
}
