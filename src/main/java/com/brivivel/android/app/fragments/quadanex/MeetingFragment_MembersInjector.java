/*
 * A Dagger MembersInjector for MeetingFragment that holds one provider per field. injectMembers
 * copies a colors cursor and a MeetingPresenter from those providers into the fragment. The two
 * static methods set a single field from a given value and skip the providers entirely.
 */
package com.brivivel.android.app.fragments.quadanex;

import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.mvp.quadanex.MeetingPresenter;
import com.yheriatovych.reductor.Cursor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MeetingFragment_MembersInjector implements MembersInjector<MeetingFragment> {
  /**
   * Feeds colorsCursor, the fragment's Cursor over AppearanceSettings.Colors.
   */
  private final Provider<Cursor<AppearanceSettings.Colors>> colorsCursorProvider;

  private final Provider<MeetingPresenter> presenterProvider;

  public MeetingFragment_MembersInjector(
      Provider<Cursor<AppearanceSettings.Colors>> colorsCursorProvider,
      Provider<MeetingPresenter> presenterProvider) {
    this.colorsCursorProvider = colorsCursorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MeetingFragment> create(
      Provider<Cursor<AppearanceSettings.Colors>> colorsCursorProvider,
      Provider<MeetingPresenter> presenterProvider) {
    // Same result as the constructor, with the colors provider first and the presenter provider
    // second.
    return new MeetingFragment_MembersInjector(colorsCursorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(MeetingFragment instance) {
    // Each provider is asked on every call, so calling twice may swap in new instances, depending
    // on how the provider is bound.
    instance.colorsCursor = colorsCursorProvider.get();
    instance.presenter = presenterProvider.get();
  }

  public static void injectColorsCursor(
      MeetingFragment instance, Cursor<AppearanceSettings.Colors> colorsCursor) {
    instance.colorsCursor = colorsCursor;
  }

  public static void injectPresenter(
      MeetingFragment instance, MeetingPresenter presenter) {
    instance.presenter = presenter;
  }
}
