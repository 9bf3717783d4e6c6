/*
 * Assigns the colors cursor of a BasePostFragment from a provider. injectMembers calls get() once
 * per injection and passes the result to the static injectColorsCursor. That method only sets the
 * public field and can also be called directly with any cursor.
 */
package com.brivivel.android.app.fragments.create_post;

import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.yheriatovych.reductor.Cursor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BasePostFragment_MembersInjector implements MembersInjector<BasePostFragment> {
  private final Provider<Cursor<AppearanceSettings.Colors>> colorsCursorProvider;

  public BasePostFragment_MembersInjector(
      Provider<Cursor<AppearanceSettings.Colors>> colorsCursorProvider) {
    this.colorsCursorProvider = colorsCursorProvider;
  }

  public static MembersInjector<BasePostFragment> create(
      Provider<Cursor<AppearanceSettings.Colors>> colorsCursorProvider) {
    return new BasePostFragment_MembersInjector(colorsCursorProvider);
  }

  public static void injectColorsCursor(BasePostFragment instance,
      Cursor<AppearanceSettings.Colors> colorsCursor) {
    instance.colorsCursor = colorsCursor;
  }

  @Override
  public void injectMembers(BasePostFragment instance) {
    injectColorsCursor(instance, colorsCursorProvider.get());
  }
}
