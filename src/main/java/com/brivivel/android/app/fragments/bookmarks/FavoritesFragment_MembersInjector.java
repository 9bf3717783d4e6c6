/*
 * Copies dependencies into a FavoritesFragment's public fields for Dagger. The injector holds one
 * javax.inject.Provider per field. injectMembers calls get() on each provider in a fixed order and
 * passes each value to a static helper that assigns one field. The constructor and create take the
 * providers in the same order and only store them, so nothing is fetched until a fragment is
 * injected.
 */
package com.brivivel.android.app.fragments.bookmarks;

import com.brivivel.android.app.analytics.keen.KeenHelper;
import com.brivivel.android.app.data.reductor.meta.Norlarix;
import com.brivivel.android.app.model.settings.HubSettings;
import com.brivivel.android.app.persistance.BriefcaseHelper;
import com.brivivel.android.app.providers.datasets.AppConfigsProvider;
import com.brivivel.android.app.providers.datasets.ScheduleConfigsProvider;
import com.brivivel.android.app.providers.datasets.UserProfileProvider;
import com.brivivel.android.app.utils.AppMetadataHelper;
import com.brivivel.android.app.widget.controller.FollowBookmarkController;
import com.brivivel.android.app.widget.controller.SessionReminderController;
import com.yheriatovych.reductor.Cursor;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Implements Dagger's MembersInjector. It receives an already created fragment and fills its
 * eleven dependency fields; it does not create the fragment.
 */
public final class FavoritesFragment_MembersInjector implements MembersInjector<FavoritesFragment> {
  private final Provider<KeenHelper> mKeenHelperProvider;

  private final Provider<UserProfileProvider> userProfileProvider;

  private final Provider<AppMetadataHelper> mAppMetadataHelperProvider;

  private final Provider<String> briefcaseEventIdProvider;

  private final Provider<BriefcaseHelper> briefcaseHelperProvider;

  private final Provider<FollowBookmarkController> mBookmarkControllerProvider;

  private final Provider<SessionReminderController> mSessionReminderControllerProvider;

  private final Provider<Cursor<HubSettings>> hubSettingsCursorProvider;

  private final Provider<AppConfigsProvider> appConfigsProvider;

  private final Provider<Cursor<Norlarix.State>> norlarixStateCursorProvider;

  private final Provider<ScheduleConfigsProvider> scheduleConfigsProvider;

  /**
   * Only stores the providers. Values are fetched in injectMembers, so an unscoped binding may
   * hand out a new object on each injection.
   */
  public FavoritesFragment_MembersInjector(
      Provider<KeenHelper> mKeenHelperProvider,
      Provider<UserProfileProvider> userProfileProvider,
      Provider<AppMetadataHelper> mAppMetadataHelperProvider,
      Provider<String> briefcaseEventIdProvider,
      Provider<BriefcaseHelper> briefcaseHelperProvider,
      Provider<FollowBookmarkController> mBookmarkControllerProvider,
      Provider<SessionReminderController> mSessionReminderControllerProvider,
      Provider<Cursor<HubSettings>> hubSettingsCursorProvider,
      Provider<AppConfigsProvider> appConfigsProvider,
      Provider<Cursor<Norlarix.State>> norlarixStateCursorProvider,
      Provider<ScheduleConfigsProvider> scheduleConfigsProvider) {
    this.mKeenHelperProvider = mKeenHelperProvider;
    this.userProfileProvider = userProfileProvider;
    this.mAppMetadataHelperProvider = mAppMetadataHelperProvider;
    this.briefcaseEventIdProvider = briefcaseEventIdProvider;
    this.briefcaseHelperProvider = briefcaseHelperProvider;
    this.mBookmarkControllerProvider = mBookmarkControllerProvider;
    this.mSessionReminderControllerProvider = mSessionReminderControllerProvider;
    this.hubSettingsCursorProvider = hubSettingsCursorProvider;
    this.appConfigsProvider = appConfigsProvider;
    this.norlarixStateCursorProvider = norlarixStateCursorProvider;
    this.scheduleConfigsProvider = scheduleConfigsProvider;
  }

  /**
   * Static factory with the same parameters and effect as the constructor. It does no checks, so a
   * null provider fails only when injectMembers calls it.
   */
  public static MembersInjector<FavoritesFragment> create(
      Provider<KeenHelper> mKeenHelperProvider,
      Provider<UserProfileProvider> userProfileProvider,
      Provider<AppMetadataHelper> mAppMetadataHelperProvider,
      Provider<String> briefcaseEventIdProvider,
      Provider<BriefcaseHelper> briefcaseHelperProvider,
      Provider<FollowBookmarkController> mBookmarkControllerProvider,
      Provider<SessionReminderController> mSessionReminderControllerProvider,
      Provider<Cursor<HubSettings>> hubSettingsCursorProvider,
      Provider<AppConfigsProvider> appConfigsProvider,
      Provider<Cursor<Norlarix.State>> norlarixStateCursorProvider,
      Provider<ScheduleConfigsProvider> scheduleConfigsProvider) {
    return new FavoritesFragment_MembersInjector(
        mKeenHelperProvider,
        userProfileProvider,
        mAppMetadataHelperProvider,
        briefcaseEventIdProvider,
        briefcaseHelperProvider,
        mBookmarkControllerProvider,
        mSessionReminderControllerProvider,
        hubSettingsCursorProvider,
        appConfigsProvider,
        norlarixStateCursorProvider,
        scheduleConfigsProvider);
  }

  /**
   * Fields are filled in declaration order, one get() per provider per call. A provider that
   * throws leaves the fields before it set and those after it untouched.
   */
  @Override
  public void injectMembers(FavoritesFragment instance) {
    injectMKeenHelper(instance, mKeenHelperProvider.get());
    injectUserProfileProvider(instance, userProfileProvider.get());
    injectMAppMetadataHelper(instance, mAppMetadataHelperProvider.get());
    injectBriefcaseEventId(instance, briefcaseEventIdProvider.get());
    injectBriefcaseHelper(instance, briefcaseHelperProvider.get());
    injectMBookmarkController(instance, mBookmarkControllerProvider.get());
    injectMSessionReminderController(instance, mSessionReminderControllerProvider.get());
    injectHubSettingsCursor(instance, hubSettingsCursorProvider.get());
    injectAppConfigsProvider(instance, appConfigsProvider.get());
    injectNorlarixStateCursor(instance, norlarixStateCursorProvider.get());
    injectScheduleConfigsProvider(instance, scheduleConfigsProvider.get());
  }

  /**
   * Each helper assigns one field directly, which works because the fragment's fields are public.
   * A helper can also be called alone to set a single dependency.
   */
  public static void injectMKeenHelper(
      FavoritesFragment instance, KeenHelper mKeenHelper) {
    instance.mKeenHelper = mKeenHelper;
  }

  public static void injectUserProfileProvider(
      FavoritesFragment instance, UserProfileProvider userProfileProvider) {
    instance.userProfileProvider = userProfileProvider;
  }

  public static void injectMAppMetadataHelper(
      FavoritesFragment instance, AppMetadataHelper mAppMetadataHelper) {
    instance.mAppMetadataHelper = mAppMetadataHelper;
  }

  public static void injectBriefcaseEventId(
      FavoritesFragment instance, String briefcaseEventId) {
    instance.briefcaseEventId = briefcaseEventId;
  }

  public static void injectBriefcaseHelper(
      FavoritesFragment instance, BriefcaseHelper briefcaseHelper) {
    instance.briefcaseHelper = briefcaseHelper;
  }

  public static void injectMBookmarkController(
      FavoritesFragment instance, FollowBookmarkController mBookmarkController) {
    instance.mBookmarkController = mBookmarkController;
  }

  public static void injectMSessionReminderController(
      FavoritesFragment instance,
      SessionReminderController mSessionReminderController) {
    instance.mSessionReminderController = mSessionReminderController;
  }

  public static void injectHubSettingsCursor(
      FavoritesFragment instance, Cursor<HubSettings> hubSettingsCursor) {
    instance.hubSettingsCursor = hubSettingsCursor;
  }

  public static void injectAppConfigsProvider(
      FavoritesFragment instance, AppConfigsProvider appConfigsProvider) {
    instance.appConfigsProvider = appConfigsProvider;
  }

  public static void injectNorlarixStateCursor(
      FavoritesFragment instance, Cursor<Norlarix.State> norlarixStateCursor) {
    instance.norlarixStateCursor = norlarixStateCursor;
  }

  public static void injectScheduleConfigsProvider(
      FavoritesFragment instance,
      ScheduleConfigsProvider scheduleConfigsProvider) {
    instance.scheduleConfigsProvider = scheduleConfigsProvider;
  }
}
