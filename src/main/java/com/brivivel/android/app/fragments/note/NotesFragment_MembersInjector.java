/*
 * Assigns NotesFragment's injected fields from seven providers, calling get() on each once per
 * injectMembers call. The static inject methods each set one field directly and can also be called
 * on their own, so the fields they write must stay visible to this class. The provider for
 * mBriefcaseEventId is separate from the fragment's eventId, which comes from its arguments
 * instead.
 */
package com.brivivel.android.app.fragments.note;

import com.brivivel.android.app.data.reductor.meta.Norlarix;
import com.brivivel.android.app.model.settings.HubSettings;
import com.brivivel.android.app.persistance.BriefcaseHelper;
import com.brivivel.android.app.providers.datasets.AppConfigsProvider;
import com.brivivel.android.app.providers.datasets.UserProfileProvider;
import com.brivivel.android.app.utils.AppMetadataHelper;
import com.yheriatovych.reductor.Cursor;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Keeps only providers and no per-fragment state, so one instance can inject many fragments.
 */
public final class NotesFragment_MembersInjector implements MembersInjector<NotesFragment> {
  private final Provider<BriefcaseHelper> mBriefcaseHelperProvider;
  private final Provider<AppMetadataHelper> mAppMetadataHelperProvider;
  private final Provider<UserProfileProvider> userProfileProvider;
  private final Provider<String> mBriefcaseEventIdProvider;
  private final Provider<AppConfigsProvider> appConfigsProvider;
  private final Provider<Cursor<HubSettings>> hubSettingsCursorProvider;
  private final Provider<Cursor<Norlarix.State>> norlarixStateCursorProvider;

  public NotesFragment_MembersInjector(
      Provider<BriefcaseHelper> mBriefcaseHelperProvider,
      Provider<AppMetadataHelper> mAppMetadataHelperProvider,
      Provider<UserProfileProvider> userProfileProvider,
      Provider<String> mBriefcaseEventIdProvider,
      Provider<AppConfigsProvider> appConfigsProvider,
      Provider<Cursor<HubSettings>> hubSettingsCursorProvider,
      Provider<Cursor<Norlarix.State>> norlarixStateCursorProvider) {
    this.mBriefcaseHelperProvider = mBriefcaseHelperProvider;
    this.mAppMetadataHelperProvider = mAppMetadataHelperProvider;
    this.userProfileProvider = userProfileProvider;
    this.mBriefcaseEventIdProvider = mBriefcaseEventIdProvider;
    this.appConfigsProvider = appConfigsProvider;
    this.hubSettingsCursorProvider = hubSettingsCursorProvider;
    this.norlarixStateCursorProvider = norlarixStateCursorProvider;
  }

  /**
   * Forwards its arguments unchanged, so they must be given in the same order as the fields they
   * fill.
   */
  public static MembersInjector<NotesFragment> create(
      Provider<BriefcaseHelper> mBriefcaseHelperProvider,
      Provider<AppMetadataHelper> mAppMetadataHelperProvider,
      Provider<UserProfileProvider> userProfileProvider,
      Provider<String> mBriefcaseEventIdProvider,
      Provider<AppConfigsProvider> appConfigsProvider,
      Provider<Cursor<HubSettings>> hubSettingsCursorProvider,
      Provider<Cursor<Norlarix.State>> norlarixStateCursorProvider) {
    return new NotesFragment_MembersInjector(
        mBriefcaseHelperProvider,
        mAppMetadataHelperProvider,
        userProfileProvider,
        mBriefcaseEventIdProvider,
        appConfigsProvider,
        hubSettingsCursorProvider,
        norlarixStateCursorProvider);
  }

  @Override
  public void injectMembers(NotesFragment instance) {
    // Each provider is asked for a value at injection time, in this fixed order, so every fragment
    // gets whatever instance its provider returns at that moment.
    injectMBriefcaseHelper(instance, mBriefcaseHelperProvider.get());
    injectMAppMetadataHelper(instance, mAppMetadataHelperProvider.get());
    injectUserProfileProvider(instance, userProfileProvider.get());
    // This String provider fills mBriefcaseEventId, the field marked @BriefcaseEventId; the plain
    // eventId field is set from the fragment arguments.
    injectMBriefcaseEventId(instance, mBriefcaseEventIdProvider.get());
    injectAppConfigsProvider(instance, appConfigsProvider.get());
    injectHubSettingsCursor(instance, hubSettingsCursorProvider.get());
    injectNorlarixStateCursor(instance, norlarixStateCursorProvider.get());
  }

  public static void injectMBriefcaseHelper(
      NotesFragment instance, BriefcaseHelper mBriefcaseHelper) {
    instance.mBriefcaseHelper = mBriefcaseHelper;
  }

  public static void injectMAppMetadataHelper(
      NotesFragment instance, AppMetadataHelper mAppMetadataHelper) {
    instance.mAppMetadataHelper = mAppMetadataHelper;
  }

  public static void injectUserProfileProvider(
      NotesFragment instance, UserProfileProvider userProfileProvider) {
    instance.userProfileProvider = userProfileProvider;
  }

  /**
   * Writes the public field directly, so it can be called without a MembersInjector instance.
   */
  public static void injectMBriefcaseEventId(NotesFragment instance, String mBriefcaseEventId) {
    instance.mBriefcaseEventId = mBriefcaseEventId;
  }

  public static void injectAppConfigsProvider(
      NotesFragment instance, AppConfigsProvider appConfigsProvider) {
    instance.appConfigsProvider = appConfigsProvider;
  }

  public static void injectHubSettingsCursor(
      NotesFragment instance, Cursor<HubSettings> hubSettingsCursor) {
    instance.hubSettingsCursor = hubSettingsCursor;
  }

  public static void injectNorlarixStateCursor(
      NotesFragment instance, Cursor<Norlarix.State> norlarixStateCursor) {
    instance.norlarixStateCursor = norlarixStateCursor;
  }
}
