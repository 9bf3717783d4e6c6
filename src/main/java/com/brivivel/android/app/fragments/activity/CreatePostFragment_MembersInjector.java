/*
 * A Dagger injector for the post-creation fragment. On each injectMembers call it takes a
 * BuildPostPresenter and a cursor over appearance colors from their Providers and writes them into
 * the fragment's fields, the presenter first.
 */
package com.brivivel.android.app.fragments.activity;

import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.mvp.schedule.activity.BuildPostPresenter;
import com.yheriatovych.reductor.Cursor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreatePostFragment_MembersInjector implements MembersInjector<CreatePostFragment> {
  /**
   * Because get() is called on every injection, whether each fragment gets a new or a shared
   * instance depends on how the Provider is scoped.
   */
  private final Provider<BuildPostPresenter> presenterProvider;

  private final Provider<Cursor<AppearanceSettings.Colors>> colorsCursorProvider;

  public CreatePostFragment_MembersInjector(Provider<BuildPostPresenter> presenterProvider,
      Provider<Cursor<AppearanceSettings.Colors>> colorsCursorProvider) {
    this.presenterProvider = presenterProvider;
    this.colorsCursorProvider = colorsCursorProvider;
  }

  public static MembersInjector<CreatePostFragment> create(
      Provider<BuildPostPresenter> presenterProvider,
      Provider<Cursor<AppearanceSettings.Colors>> colorsCursorProvider) {
    return new CreatePostFragment_MembersInjector(presenterProvider, colorsCursorProvider);
  }

  @Override
  public void injectMembers(CreatePostFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    injectColorsCursor(instance, colorsCursorProvider.get());
  }

  public static void injectPresenter(CreatePostFragment instance, BuildPostPresenter presenter) {
    // Writes the field directly, so presenter must stay non-private for code in this package to
    // reach it.
    instance.presenter = presenter;
  }

  public static void injectColorsCursor(CreatePostFragment instance,
      Cursor<AppearanceSettings.Colors> colorsCursor) {
    instance.colorsCursor = colorsCursor;
  }
}
