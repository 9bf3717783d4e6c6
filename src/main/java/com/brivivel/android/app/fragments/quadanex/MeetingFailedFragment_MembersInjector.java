/*
 * A Dagger MembersInjector for MeetingFailedFragment. injectMembers sets the fragment's
 * colorsCursor and presenter from the two providers given at construction. The static
 * injectColorsCursor and injectPresenter each set one of those fields from a value passed in,
 * without using the providers.
 */
package com.brivivel.android.app.fragments.quadanex;

import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.mvp.quadanex.MeetingFailedPresenter;
import com.yheriatovych.reductor.Cursor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MeetingFailedFragment_MembersInjector implements MembersInjector<MeetingFailedFragment> {
  /**
   * Supplies the Cursor over AppearanceSettings.Colors that injection stores in colorsCursor.
   */
  private final Provider<Cursor<AppearanceSettings.Colors>> colorsCursorProvider;

  private final Provider<MeetingFailedPresenter> presenterProvider;

  public MeetingFailedFragment_MembersInjector(
      Provider<Cursor<AppearanceSettings.Colors>> colorsCursorProvider,
      Provider<MeetingFailedPresenter> presenterProvider) {
    this.colorsCursorProvider = colorsCursorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MeetingFailedFragment> create(
      Provider<Cursor<AppearanceSettings.Colors>> colorsCursorProvider,
      Provider<MeetingFailedPresenter> presenterProvider) {
    // A static factory that does the same as the constructor, taking the providers in the same
    // order.
    return new MeetingFailedFragment_MembersInjector(colorsCursorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(MeetingFailedFragment instance) {
    // The cursor is set before the presenter, and each provider is asked once per call, so a
    // throwing provider stops the remaining assignments.
    instance.colorsCursor = colorsCursorProvider.get();
    instance.presenter = presenterProvider.get();
  }

  public static void injectColorsCursor(
      MeetingFailedFragment instance, Cursor<AppearanceSettings.Colors> colorsCursor) {
    instance.colorsCursor = colorsCursor;
  }

  public static void injectPresenter(
      MeetingFailedFragment instance, MeetingFailedPresenter presenter) {
    instance.presenter = presenter;
  }
}
