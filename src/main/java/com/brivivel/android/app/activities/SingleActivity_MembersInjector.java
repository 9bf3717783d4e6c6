/*
 * Fills the dependency fields of a SingleActivity from nine Dagger providers. The constructor or
 * the static create factory only stores the providers. injectMembers then calls get() on each one
 * and passes the value to the static injector helpers of BaseActivity and BaseAppActivity, so
 * every field it sets is reached through those base-class helpers rather than through
 * SingleActivity itself. The two BaseActivity members are set first, then the seven
 * BaseAppActivity ones.
 */
package com.brivivel.android.app.activities;

import android.content.SharedPreferences;

import com.brivivel.android.app.activities.base.BaseActivity_MembersInjector;
import com.brivivel.android.app.activities.base.BaseAppActivity_MembersInjector;
import com.brivivel.android.app.analytics.keen.KeenHelper;
import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.persistance.BriefcaseHelper;
import com.brivivel.android.app.providers.datasets.AppConfigsProvider;
import com.brivivel.android.app.ui.navigation.ContentDispatcher;
import com.brivivel.android.app.utils.AppMetadataHelper;
import com.yheriatovych.reductor.Cursor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SingleActivity_MembersInjector implements MembersInjector<SingleActivity> {
  /**
   * eventIdProvider and appIdProvider are both Provider<String>, so only their position in the
   * constructor and in create tells them apart; swapping those two arguments would still compile
   * and would silently exchange the event id and the app id.
   */
  private final Provider<String> eventIdProvider;

  private final Provider<AppMetadataHelper> mAppMetadataHelperProvider;

  private final Provider<String> appIdProvider;

  private final Provider<AppConfigsProvider> appConfigsProvider;

  private final Provider<BriefcaseHelper> mBriefcaseHelperProvider;

  private final Provider<Cursor<AppearanceSettings.Colors>> appColorsCursorProvider;

  private final Provider<SharedPreferences> mAppSharedPreferencesProvider;

  private final Provider<ContentDispatcher> contentDispatcherProvider;

  private final Provider<KeenHelper> mKeenHelperProvider;

  /**
   * Only keeps references; no provider is called here, so nothing is resolved until injectMembers
   * runs.
   */
  public SingleActivity_MembersInjector(
      Provider<String> eventIdProvider,
      Provider<AppMetadataHelper> mAppMetadataHelperProvider,
      Provider<String> appIdProvider,
      Provider<AppConfigsProvider> appConfigsProvider,
      Provider<BriefcaseHelper> mBriefcaseHelperProvider,
      Provider<Cursor<AppearanceSettings.Colors>> appColorsCursorProvider,
      Provider<SharedPreferences> mAppSharedPreferencesProvider,
      Provider<ContentDispatcher> contentDispatcherProvider,
      Provider<KeenHelper> mKeenHelperProvider) {
    this.eventIdProvider = eventIdProvider;
    this.mAppMetadataHelperProvider = mAppMetadataHelperProvider;
    this.appIdProvider = appIdProvider;
    this.appConfigsProvider = appConfigsProvider;
    this.mBriefcaseHelperProvider = mBriefcaseHelperProvider;
    this.appColorsCursorProvider = appColorsCursorProvider;
    this.mAppSharedPreferencesProvider = mAppSharedPreferencesProvider;
    this.contentDispatcherProvider = contentDispatcherProvider;
    this.mKeenHelperProvider = mKeenHelperProvider;
  }

  /**
   * Static factory that forwards to the constructor; its parameter order must stay identical to
   * the constructor's, because the two String providers cannot be told apart by type.
   */
  public static MembersInjector<SingleActivity> create(
      Provider<String> eventIdProvider,
      Provider<AppMetadataHelper> mAppMetadataHelperProvider,
      Provider<String> appIdProvider,
      Provider<AppConfigsProvider> appConfigsProvider,
      Provider<BriefcaseHelper> mBriefcaseHelperProvider,
      Provider<Cursor<AppearanceSettings.Colors>> appColorsCursorProvider,
      Provider<SharedPreferences> mAppSharedPreferencesProvider,
      Provider<ContentDispatcher> contentDispatcherProvider,
      Provider<KeenHelper> mKeenHelperProvider) {
    return new SingleActivity_MembersInjector(
        eventIdProvider,
        mAppMetadataHelperProvider,
        appIdProvider,
        appConfigsProvider,
        mBriefcaseHelperProvider,
        appColorsCursorProvider,
        mAppSharedPreferencesProvider,
        contentDispatcherProvider,
        mKeenHelperProvider);
  }

  /**
   * Each call asks every provider for a value again, so the activity receives whatever each
   * provider returns at that moment; nothing here checks the values for null.
   */
  @Override
  public void injectMembers(SingleActivity instance) {
    // BaseActivity's helpers are called first, for the event id and the metadata helper, before
    // any BaseAppActivity member is set.
    BaseActivity_MembersInjector.injectEventId(instance, eventIdProvider.get());
    BaseActivity_MembersInjector.injectMAppMetadataHelper(
        instance, mAppMetadataHelperProvider.get());
    // The remaining seven values all go through BaseAppActivity's static helpers, in the same
    // order as the constructor parameters.
    BaseAppActivity_MembersInjector.injectAppId(instance, appIdProvider.get());
    BaseAppActivity_MembersInjector.injectAppConfigsProvider(
        instance, appConfigsProvider.get());
    BaseAppActivity_MembersInjector.injectMBriefcaseHelper(
        instance, mBriefcaseHelperProvider.get());
    // The activity receives the reductor Cursor itself rather than a colour value, so colours are
    // read from the cursor's state later, not fixed at injection time.
    BaseAppActivity_MembersInjector.injectAppColorsCursor(
        instance, appColorsCursorProvider.get());
    BaseAppActivity_MembersInjector.injectMAppSharedPreferences(
        instance, mAppSharedPreferencesProvider.get());
    BaseAppActivity_MembersInjector.injectContentDispatcher(
        instance, contentDispatcherProvider.get());
    BaseAppActivity_MembersInjector.injectMKeenHelper(
        instance, mKeenHelperProvider.get());
  }
}
