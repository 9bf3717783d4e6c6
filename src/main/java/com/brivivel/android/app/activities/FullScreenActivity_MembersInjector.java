/*
 * Fills the nine fields that FullScreenActivity inherits from BaseActivity and BaseAppActivity,
 * using providers stored at construction. injectMembers takes one value from each provider and
 * passes it to the static setters of the two base injectors, base class fields first. This object
 * therefore carries no logic of its own beyond matching each provider to its field.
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

public final class FullScreenActivity_MembersInjector implements MembersInjector<FullScreenActivity> {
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
   * Arguments are matched by position and must follow the same order as in create. eventIdProvider
   * and appIdProvider are both Provider<String>, so swapping them still compiles but would store
   * the app id as eventId and the event id as appId.
   */
  public FullScreenActivity_MembersInjector(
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
   * Static factory that only forwards its nine providers, in the same order, to the constructor.
   */
  public static MembersInjector<FullScreenActivity> create(
      Provider<String> eventIdProvider,
      Provider<AppMetadataHelper> mAppMetadataHelperProvider,
      Provider<String> appIdProvider,
      Provider<AppConfigsProvider> appConfigsProvider,
      Provider<BriefcaseHelper> mBriefcaseHelperProvider,
      Provider<Cursor<AppearanceSettings.Colors>> appColorsCursorProvider,
      Provider<SharedPreferences> mAppSharedPreferencesProvider,
      Provider<ContentDispatcher> contentDispatcherProvider,
      Provider<KeenHelper> mKeenHelperProvider) {
    return new FullScreenActivity_MembersInjector(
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

  @Override
  public void injectMembers(FullScreenActivity instance) {
    // The two BaseActivity fields are set before the seven BaseAppActivity ones. Adding an
    // injected field means adding a provider field, a constructor parameter, a create parameter
    // and a line here.
    BaseActivity_MembersInjector.injectEventId(instance, eventIdProvider.get());
    BaseActivity_MembersInjector.injectMAppMetadataHelper(instance, mAppMetadataHelperProvider.get());
    BaseAppActivity_MembersInjector.injectAppId(instance, appIdProvider.get());
    BaseAppActivity_MembersInjector.injectAppConfigsProvider(instance, appConfigsProvider.get());
    BaseAppActivity_MembersInjector.injectMBriefcaseHelper(instance, mBriefcaseHelperProvider.get());
    BaseAppActivity_MembersInjector.injectAppColorsCursor(instance, appColorsCursorProvider.get());
    BaseAppActivity_MembersInjector.injectMAppSharedPreferences(instance, mAppSharedPreferencesProvider.get());
    BaseAppActivity_MembersInjector.injectContentDispatcher(instance, contentDispatcherProvider.get());
    BaseAppActivity_MembersInjector.injectMKeenHelper(instance, mKeenHelperProvider.get());
  }
}
