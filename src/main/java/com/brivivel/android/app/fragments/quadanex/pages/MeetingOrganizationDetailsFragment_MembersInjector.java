/*
 * A Dagger MembersInjector for MeetingOrganizationDetailsFragment. injectMembers fills the
 * fragment's colorsCursor and presenter from two providers held since construction, asking each
 * provider once per call. injectColorsCursor and injectPresenter each set one field from a
 * supplied value and ignore the providers.
 */
package com.brivivel.android.app.fragments.quadanex.pages;

import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.mvp.quadanex.MeetingOrganizationPresenter;
import com.yheriatovych.reductor.Cursor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MeetingOrganizationDetailsFragment_MembersInjector
    implements MembersInjector<MeetingOrganizationDetailsFragment> {
  /**
   * Feeds colorsCursor, a Cursor over AppearanceSettings.Colors.
   */
  private final Provider<Cursor<AppearanceSettings.Colors>> colorsCursorProvider;

  /**
   * Feeds presenter with a MeetingOrganizationPresenter.
   */
  private final Provider<MeetingOrganizationPresenter> presenterProvider;

  public MeetingOrganizationDetailsFragment_MembersInjector(
      Provider<Cursor<AppearanceSettings.Colors>> colorsCursorProvider,
      Provider<MeetingOrganizationPresenter> presenterProvider) {
    this.colorsCursorProvider = colorsCursorProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Same as the constructor, with the colors provider first and the presenter provider second.
   */
  public static MembersInjector<MeetingOrganizationDetailsFragment> create(
      Provider<Cursor<AppearanceSettings.Colors>> colorsCursorProvider,
      Provider<MeetingOrganizationPresenter> presenterProvider) {
    return new MeetingOrganizationDetailsFragment_MembersInjector(
        colorsCursorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(MeetingOrganizationDetailsFragment instance) {
    // The cursor is assigned before the presenter, so if the cursor provider throws, presenter is
    // left as it was.
    instance.colorsCursor = colorsCursorProvider.get();
    instance.presenter = presenterProvider.get();
  }

  /**
   * Sets only colorsCursor and does not touch presenter.
   */
  public static void injectColorsCursor(
      MeetingOrganizationDetailsFragment instance,
      Cursor<AppearanceSettings.Colors> colorsCursor) {
    instance.colorsCursor = colorsCursor;
  }

  public static void injectPresenter(
      MeetingOrganizationDetailsFragment instance,
      MeetingOrganizationPresenter presenter) {
    instance.presenter = presenter;
  }
}
