/*
 * Dagger member injector for FavoritesNotesPagerFragment that writes six provided values straight
 * into its public fields. injectMembers asks each provider for a value once per call and assigns
 * it through the matching static inject method. Those static methods can also be used alone to set
 * a single field.
 */
package com.brivivel.android.app.fragments.bookmarks;

import android.content.Context;

import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.persistance.BriefcaseHelper;
import com.brivivel.android.app.providers.datasets.AppConfigsProvider;
import com.brivivel.android.app.providers.datasets.AppSettingsProvider;
import com.yheriatovych.reductor.Cursor;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds one Provider per injected field; whether calls share an instance depends on how each
 * provider is scoped.
 */
public final class FavoritesNotesPagerFragment_MembersInjector implements MembersInjector<FavoritesNotesPagerFragment> {
  private final Provider<Context> ctxProvider;

  /**
   * Supplies the value written to mBriefcaseEventId, which selects the briefcase entries the
   * fragment groups.
   */
  private final Provider<String> mBriefcaseEventIdProvider;

  private final Provider<BriefcaseHelper> mBriefcaseHelperProvider;

  private final Provider<AppConfigsProvider> appConfigsProvider;

  private final Provider<AppSettingsProvider> appSettingsProvider;

  private final Provider<Cursor<AppearanceSettings.Colors>> appColorsCursorProvider;

  public FavoritesNotesPagerFragment_MembersInjector(Provider<Context> ctxProvider,
      Provider<String> mBriefcaseEventIdProvider,
      Provider<BriefcaseHelper> mBriefcaseHelperProvider,
      Provider<AppConfigsProvider> appConfigsProvider,
      Provider<AppSettingsProvider> appSettingsProvider,
      Provider<Cursor<AppearanceSettings.Colors>> appColorsCursorProvider) {
    this.ctxProvider = ctxProvider;
    this.mBriefcaseEventIdProvider = mBriefcaseEventIdProvider;
    this.mBriefcaseHelperProvider = mBriefcaseHelperProvider;
    this.appConfigsProvider = appConfigsProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.appColorsCursorProvider = appColorsCursorProvider;
  }

  /**
   * Static factory with the same parameter order as the constructor.
   */
  public static MembersInjector<FavoritesNotesPagerFragment> create(
      Provider<Context> ctxProvider,
      Provider<String> mBriefcaseEventIdProvider,
      Provider<BriefcaseHelper> mBriefcaseHelperProvider,
      Provider<AppConfigsProvider> appConfigsProvider,
      Provider<AppSettingsProvider> appSettingsProvider,
      Provider<Cursor<AppearanceSettings.Colors>> appColorsCursorProvider) {
    return new FavoritesNotesPagerFragment_MembersInjector(
        ctxProvider,
        mBriefcaseEventIdProvider,
        mBriefcaseHelperProvider,
        appConfigsProvider,
        appSettingsProvider,
        appColorsCursorProvider);
  }

  /**
   * Fills ctx, mBriefcaseEventId, mBriefcaseHelper, both data providers and appColorsCursor in
   * that order. Every field the fragment later reads in onCreate, onViewCreated and onStart is set
   * here.
   */
  @Override
  public void injectMembers(FavoritesNotesPagerFragment instance) {
    injectCtx(instance, ctxProvider.get());
    injectMBriefcaseEventId(instance, mBriefcaseEventIdProvider.get());
    injectMBriefcaseHelper(instance, mBriefcaseHelperProvider.get());
    injectAppConfigsProvider(instance, appConfigsProvider.get());
    injectAppSettingsProvider(instance, appSettingsProvider.get());
    injectAppColorsCursor(instance, appColorsCursorProvider.get());
  }

  /**
   * Each static injector assigns one field and does nothing else.
   */
  public static void injectCtx(FavoritesNotesPagerFragment instance, Context ctx) {
    instance.ctx = ctx;
  }

  public static void injectMBriefcaseEventId(
      FavoritesNotesPagerFragment instance, String mBriefcaseEventId) {
    instance.mBriefcaseEventId = mBriefcaseEventId;
  }

  public static void injectMBriefcaseHelper(
      FavoritesNotesPagerFragment instance, BriefcaseHelper mBriefcaseHelper) {
    instance.mBriefcaseHelper = mBriefcaseHelper;
  }

  public static void injectAppConfigsProvider(
      FavoritesNotesPagerFragment instance, AppConfigsProvider appConfigsProvider) {
    instance.appConfigsProvider = appConfigsProvider;
  }

  public static void injectAppSettingsProvider(
      FavoritesNotesPagerFragment instance, AppSettingsProvider appSettingsProvider) {
    instance.appSettingsProvider = appSettingsProvider;
  }

  public static void injectAppColorsCursor(
      FavoritesNotesPagerFragment instance, Cursor<AppearanceSettings.Colors> appColorsCursor) {
    instance.appColorsCursor = appColorsCursor;
  }
}
