/*
 * Fills the fragment's seven injected fields from providers. injectMembers asks each provider for
 * a value once per call and writes it straight into the matching public field through the static
 * inject methods, which can also set a single field on their own. The providers are held, not
 * their values, so each injection gets whatever the providers return at that moment.
 */
package com.brivivel.android.app.fragments;

import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.data.reductor.meta.Norlarix;
import com.brivivel.android.app.persistance.BriefcaseHelper;
import com.brivivel.android.app.providers.datasets.UserProfileProvider;
import com.brivivel.android.app.utils.AppMetadataHelper;
import com.yheriatovych.reductor.Cursor;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Instances only hold the seven providers; create and the constructor take them in the same order.
 */
public final class FavoritesNotesByEventFragment_MembersInjector implements MembersInjector<FavoritesNotesByEventFragment> {
  private final Provider<String> mAppIdProvider;

  private final Provider<Boolean> isSingleProvider;

  private final Provider<BriefcaseHelper> mBriefcaseHelperProvider;

  private final Provider<AppMetadataHelper> mAppMetadataHelperProvider;

  private final Provider<UserProfileProvider> userProfileProvider;

  private final Provider<Cursor<Norlarix.State>> norlarixStateCursorProvider;

  private final Provider<Cursor<AppearanceSettings.Colors>> colorsCursorProvider;

  public FavoritesNotesByEventFragment_MembersInjector(Provider<String> mAppIdProvider,
      Provider<Boolean> isSingleProvider, Provider<BriefcaseHelper> mBriefcaseHelperProvider,
      Provider<AppMetadataHelper> mAppMetadataHelperProvider,
      Provider<UserProfileProvider> userProfileProvider,
      Provider<Cursor<Norlarix.State>> norlarixStateCursorProvider,
      Provider<Cursor<AppearanceSettings.Colors>> colorsCursorProvider) {
    this.mAppIdProvider = mAppIdProvider;
    this.isSingleProvider = isSingleProvider;
    this.mBriefcaseHelperProvider = mBriefcaseHelperProvider;
    this.mAppMetadataHelperProvider = mAppMetadataHelperProvider;
    this.userProfileProvider = userProfileProvider;
    this.norlarixStateCursorProvider = norlarixStateCursorProvider;
    this.colorsCursorProvider = colorsCursorProvider;
  }

  /**
   * Static factory equal to the constructor, taking the providers in this order: app id, single
   * flag, briefcase helper, metadata helper, profile provider, norlarix state cursor, colors
   * cursor.
   */
  public static MembersInjector<FavoritesNotesByEventFragment> create(
      Provider<String> mAppIdProvider, Provider<Boolean> isSingleProvider,
      Provider<BriefcaseHelper> mBriefcaseHelperProvider,
      Provider<AppMetadataHelper> mAppMetadataHelperProvider,
      Provider<UserProfileProvider> userProfileProvider,
      Provider<Cursor<Norlarix.State>> norlarixStateCursorProvider,
      Provider<Cursor<AppearanceSettings.Colors>> colorsCursorProvider) {
    return new FavoritesNotesByEventFragment_MembersInjector(mAppIdProvider, isSingleProvider, mBriefcaseHelperProvider, mAppMetadataHelperProvider, userProfileProvider, norlarixStateCursorProvider, colorsCursorProvider);
  }

  /**
   * Fields are set in declaration order; each inject method only assigns, so none depends on
   * another having run first.
   */
  @Override
  public void injectMembers(FavoritesNotesByEventFragment instance) {
    injectMAppId(instance, mAppIdProvider.get());
    // The provider's Boolean is unboxed into the primitive field, so a null value throws a
    // NullPointerException here.
    injectIsSingle(instance, isSingleProvider.get());
    injectMBriefcaseHelper(instance, mBriefcaseHelperProvider.get());
    injectMAppMetadataHelper(instance, mAppMetadataHelperProvider.get());
    injectUserProfileProvider(instance, userProfileProvider.get());
    injectNorlarixStateCursor(instance, norlarixStateCursorProvider.get());
    injectColorsCursor(instance, colorsCursorProvider.get());
  }

  /**
   * Assigns without checks, so a null id is stored as null.
   */
  public static void injectMAppId(FavoritesNotesByEventFragment instance, String mAppId) {
    instance.mAppId = mAppId;
  }

  public static void injectIsSingle(FavoritesNotesByEventFragment instance, boolean isSingle) {
    instance.isSingle = isSingle;
  }

  public static void injectMBriefcaseHelper(FavoritesNotesByEventFragment instance,
      BriefcaseHelper mBriefcaseHelper) {
    instance.mBriefcaseHelper = mBriefcaseHelper;
  }

  public static void injectMAppMetadataHelper(FavoritesNotesByEventFragment instance,
      AppMetadataHelper mAppMetadataHelper) {
    instance.mAppMetadataHelper = mAppMetadataHelper;
  }

  public static void injectUserProfileProvider(FavoritesNotesByEventFragment instance,
      UserProfileProvider userProfileProvider) {
    instance.userProfileProvider = userProfileProvider;
  }

  public static void injectNorlarixStateCursor(FavoritesNotesByEventFragment instance,
      Cursor<Norlarix.State> norlarixStateCursor) {
    instance.norlarixStateCursor = norlarixStateCursor;
  }

  public static void injectColorsCursor(FavoritesNotesByEventFragment instance,
      Cursor<AppearanceSettings.Colors> colorsCursor) {
    instance.colorsCursor = colorsCursor;
  }
}
