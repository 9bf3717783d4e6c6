/*
 * Fills the five injected fields of an AttendeeFilteredListFragment from Dagger Provider objects.
 * The constructor, or the static create factory, stores one provider per field. injectMembers then
 * asks each provider for a value and passes it to the matching static inject method, which writes
 * the fragment field directly. Because the fields are assigned by direct access, the fragment's
 * injected fields cannot be private and must be visible from this package.
 */
package com.brivivel.android.app.fragments.guide.filter;

import com.brivivel.android.app.analytics.keen.KeenHelper;
import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.model.settings.HubSettings;
import com.brivivel.android.app.mvp.chat.AttendeeSearchPresenter;
import com.brivivel.android.app.widget.controller.FollowBookmarkController;
import com.yheriatovych.reductor.Cursor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AttendeeFilteredListFragment_MembersInjector implements MembersInjector<AttendeeFilteredListFragment> {
  /**
   * One provider per injected field. Each is held for the injector's lifetime and asked again on
   * every injectMembers call, so whether several fragments share an object depends only on what
   * the provider returns.
   */
  private final Provider<KeenHelper> mKeenHelperProvider;

  private final Provider<FollowBookmarkController> mBookmarkControllerProvider;

  private final Provider<Cursor<HubSettings>> hubSettingsCursorProvider;

  private final Provider<Cursor<AppearanceSettings.Colors>> appColorsCursorProvider;

  private final Provider<AttendeeSearchPresenter> attendeeSearchPresenterProvider;

  public AttendeeFilteredListFragment_MembersInjector(Provider<KeenHelper> mKeenHelperProvider,
      Provider<FollowBookmarkController> mBookmarkControllerProvider,
      Provider<Cursor<HubSettings>> hubSettingsCursorProvider,
      Provider<Cursor<AppearanceSettings.Colors>> appColorsCursorProvider,
      Provider<AttendeeSearchPresenter> attendeeSearchPresenterProvider) {
    this.mKeenHelperProvider = mKeenHelperProvider;
    this.mBookmarkControllerProvider = mBookmarkControllerProvider;
    this.hubSettingsCursorProvider = hubSettingsCursorProvider;
    this.appColorsCursorProvider = appColorsCursorProvider;
    this.attendeeSearchPresenterProvider = attendeeSearchPresenterProvider;
  }

  /**
   * Static factory that only forwards to the constructor, keeping the same argument order.
   */
  public static MembersInjector<AttendeeFilteredListFragment> create(
      Provider<KeenHelper> mKeenHelperProvider,
      Provider<FollowBookmarkController> mBookmarkControllerProvider,
      Provider<Cursor<HubSettings>> hubSettingsCursorProvider,
      Provider<Cursor<AppearanceSettings.Colors>> appColorsCursorProvider,
      Provider<AttendeeSearchPresenter> attendeeSearchPresenterProvider) {
    return new AttendeeFilteredListFragment_MembersInjector(mKeenHelperProvider, mBookmarkControllerProvider, hubSettingsCursorProvider, appColorsCursorProvider, attendeeSearchPresenterProvider);
  }

  /**
   * Each static inject method sets a single field, so a caller can fill one field without building
   * the whole injector. None of them checks the value for null.
   */
  public static void injectAppColorsCursor(AttendeeFilteredListFragment instance,
      Cursor<AppearanceSettings.Colors> appColorsCursor) {
    instance.appColorsCursor = appColorsCursor;
  }

  public static void injectAttendeeSearchPresenter(AttendeeFilteredListFragment instance,
      AttendeeSearchPresenter attendeeSearchPresenter) {
    instance.attendeeSearchPresenter = attendeeSearchPresenter;
  }

  public static void injectHubSettingsCursor(AttendeeFilteredListFragment instance,
      Cursor<HubSettings> hubSettingsCursor) {
    instance.hubSettingsCursor = hubSettingsCursor;
  }

  public static void injectMBookmarkController(AttendeeFilteredListFragment instance,
      FollowBookmarkController mBookmarkController) {
    instance.mBookmarkController = mBookmarkController;
  }

  public static void injectMKeenHelper(AttendeeFilteredListFragment instance,
      KeenHelper mKeenHelper) {
    instance.mKeenHelper = mKeenHelper;
  }

  /**
   * Pulls a value from each provider in a fixed order: the analytics helper, the bookmark
   * controller, the hub settings cursor, the colors cursor, then the search presenter. If a
   * provider throws, the fields after it stay unset, so this must finish before the fragment reads
   * any of them.
   */
  @Override
  public void injectMembers(AttendeeFilteredListFragment instance) {
    injectMKeenHelper(instance, mKeenHelperProvider.get());
    injectMBookmarkController(instance, mBookmarkControllerProvider.get());
    injectHubSettingsCursor(instance, hubSettingsCursorProvider.get());
    injectAppColorsCursor(instance, appColorsCursorProvider.get());
    injectAttendeeSearchPresenter(instance, attendeeSearchPresenterProvider.get());
  }
}
