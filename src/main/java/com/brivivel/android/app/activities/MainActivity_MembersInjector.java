/*
 * Fills a MainActivity's injectable fields level by level: BaseActivity, then BaseAppActivity,
 * then BaseMainActivity, then BaseNavigationDrawerActivity, with nothing declared on MainActivity
 * itself. Fourteen providers are stored at construction and read through get() only when
 * injectMembers runs. Several providers feed more than one field, each with its own get(): the
 * metadata-helper provider is read three times, and the event id, app id and KeenHelper providers
 * twice each.
 */
package com.brivivel.android.app.activities;

import android.content.SharedPreferences;

import com.brivivel.android.app.activities.base.BaseActivity_MembersInjector;
import com.brivivel.android.app.activities.base.BaseAppActivity_MembersInjector;
import com.brivivel.android.app.activities.base.BaseNavigationDrawerActivity_MembersInjector;
import com.brivivel.android.app.analytics.keen.KeenHelper;
import com.brivivel.android.app.data.reductor.AppSettings;
import com.brivivel.android.app.data.reductor.meta.AccessSettings;
import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.persistance.BriefcaseHelper;
import com.brivivel.android.app.providers.datasets.AppConfigsProvider;
import com.brivivel.android.app.providers.datasets.NavigationProvider;
import com.brivivel.android.app.providers.datasets.UserProfileProvider;
import com.brivivel.android.app.providers.retroapi.management.RequestManager;
import com.brivivel.android.app.ui.navigation.ContentDispatcher;
import com.brivivel.android.app.utils.AppMetadataHelper;
import com.yheriatovych.reductor.Cursor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  /**
   * Read twice: once for BaseActivity's eventId and again at the BaseNavigationDrawerActivity
   * level.
   */
  private final Provider<String> eventIdProvider;

  private final Provider<AppMetadataHelper> mAppMetadataHelperProvider;

  /**
   * Read twice: once for BaseAppActivity's appId and again at the BaseNavigationDrawerActivity
   * level; like eventIdProvider it is a Provider<String>, so only its position tells the two
   * apart.
   */
  private final Provider<String> appIdProvider;

  private final Provider<AppConfigsProvider> appConfigsProvider;

  private final Provider<BriefcaseHelper> mBriefcaseHelperProvider;

  private final Provider<Cursor<AppearanceSettings.Colors>> appColorsCursorProvider;

  private final Provider<SharedPreferences> mAppSharedPreferencesProvider;

  private final Provider<ContentDispatcher> contentDispatcherProvider;

  /**
   * Feeds both BaseAppActivity's mKeenHelper and BaseMainActivity's keenHelper.
   */
  private final Provider<KeenHelper> keenHelperAndMKeenHelperProvider;

  private final Provider<RequestManager> requestManagerProvider;

  private final Provider<UserProfileProvider> userProfileProvider;

  private final Provider<Cursor<AppSettings.State>> settingStateCursorProvider;

  private final Provider<Cursor<AccessSettings.State>> accessStateCursorProvider;

  private final Provider<NavigationProvider> appNavigationProvider;

  /**
   * Parameters are positional and two of them are Provider<String> (first and third). Swapping
   * them compiles but sends the event id and the app id to each other's fields at every level that
   * reads them.
   */
  public MainActivity_MembersInjector(Provider<String> eventIdProvider,
      Provider<AppMetadataHelper> mAppMetadataHelperProvider, Provider<String> appIdProvider,
      Provider<AppConfigsProvider> appConfigsProvider,
      Provider<BriefcaseHelper> mBriefcaseHelperProvider,
      Provider<Cursor<AppearanceSettings.Colors>> appColorsCursorProvider,
      Provider<SharedPreferences> mAppSharedPreferencesProvider,
      Provider<ContentDispatcher> contentDispatcherProvider,
      Provider<KeenHelper> keenHelperAndMKeenHelperProvider,
      Provider<RequestManager> requestManagerProvider,
      Provider<UserProfileProvider> userProfileProvider,
      Provider<Cursor<AppSettings.State>> settingStateCursorProvider,
      Provider<Cursor<AccessSettings.State>> accessStateCursorProvider,
      Provider<NavigationProvider> appNavigationProvider) {
    this.eventIdProvider = eventIdProvider;
    this.mAppMetadataHelperProvider = mAppMetadataHelperProvider;
    this.appIdProvider = appIdProvider;
    this.appConfigsProvider = appConfigsProvider;
    this.mBriefcaseHelperProvider = mBriefcaseHelperProvider;
    this.appColorsCursorProvider = appColorsCursorProvider;
    this.mAppSharedPreferencesProvider = mAppSharedPreferencesProvider;
    this.contentDispatcherProvider = contentDispatcherProvider;
    this.keenHelperAndMKeenHelperProvider = keenHelperAndMKeenHelperProvider;
    this.requestManagerProvider = requestManagerProvider;
    this.userProfileProvider = userProfileProvider;
    this.settingStateCursorProvider = settingStateCursorProvider;
    this.accessStateCursorProvider = accessStateCursorProvider;
    this.appNavigationProvider = appNavigationProvider;
  }

  /**
   * Forwards the fourteen providers unchanged and in the same order to the constructor, so the
   * same ordering rule for the two String providers applies.
   */
  public static MembersInjector<MainActivity> create(Provider<String> eventIdProvider,
      Provider<AppMetadataHelper> mAppMetadataHelperProvider, Provider<String> appIdProvider,
      Provider<AppConfigsProvider> appConfigsProvider,
      Provider<BriefcaseHelper> mBriefcaseHelperProvider,
      Provider<Cursor<AppearanceSettings.Colors>> appColorsCursorProvider,
      Provider<SharedPreferences> mAppSharedPreferencesProvider,
      Provider<ContentDispatcher> contentDispatcherProvider,
      Provider<KeenHelper> keenHelperAndMKeenHelperProvider,
      Provider<RequestManager> requestManagerProvider,
      Provider<UserProfileProvider> userProfileProvider,
      Provider<Cursor<AppSettings.State>> settingStateCursorProvider,
      Provider<Cursor<AccessSettings.State>> accessStateCursorProvider,
      Provider<NavigationProvider> appNavigationProvider) {
    return new MainActivity_MembersInjector(eventIdProvider, mAppMetadataHelperProvider, appIdProvider, appConfigsProvider, mBriefcaseHelperProvider, appColorsCursorProvider, mAppSharedPreferencesProvider, contentDispatcherProvider, keenHelperAndMKeenHelperProvider, requestManagerProvider, userProfileProvider, settingStateCursorProvider, accessStateCursorProvider, appNavigationProvider);
  }

  /**
   * Each field gets a fresh get() at this moment, in base-to-subclass order. A provider that
   * throws stops injection and leaves every later field unset.
   */
  @Override
  public void injectMembers(MainActivity instance) {
    BaseActivity_MembersInjector.injectEventId(instance, eventIdProvider.get());
    BaseActivity_MembersInjector.injectMAppMetadataHelper(instance, mAppMetadataHelperProvider.get());
    BaseAppActivity_MembersInjector.injectAppId(instance, appIdProvider.get());
    BaseAppActivity_MembersInjector.injectAppConfigsProvider(instance, appConfigsProvider.get());
    BaseAppActivity_MembersInjector.injectMBriefcaseHelper(instance, mBriefcaseHelperProvider.get());
    BaseAppActivity_MembersInjector.injectAppColorsCursor(instance, appColorsCursorProvider.get());
    BaseAppActivity_MembersInjector.injectMAppSharedPreferences(instance, mAppSharedPreferencesProvider.get());
    BaseAppActivity_MembersInjector.injectContentDispatcher(instance, contentDispatcherProvider.get());
    BaseAppActivity_MembersInjector.injectMKeenHelper(instance, keenHelperAndMKeenHelperProvider.get());
    // The BaseMainActivity level re-reads the metadata provider for its own field of the same
    // name. Whether this is the same object as the one set above depends on how that provider is
    // bound.
    BaseMainActivity_MembersInjector.injectMAppMetadataHelper(instance, mAppMetadataHelperProvider.get());
    BaseMainActivity_MembersInjector.injectRequestManager(instance, requestManagerProvider.get());
    BaseMainActivity_MembersInjector.injectUserProfileProvider(instance, userProfileProvider.get());
    BaseMainActivity_MembersInjector.injectSettingStateCursor(instance, settingStateCursorProvider.get());
    BaseMainActivity_MembersInjector.injectAccessStateCursor(instance, accessStateCursorProvider.get());
    BaseMainActivity_MembersInjector.injectAppNavigationProvider(instance, appNavigationProvider.get());
    BaseMainActivity_MembersInjector.injectKeenHelper(instance, keenHelperAndMKeenHelperProvider.get());
    // The drawer level reads the metadata, event id and app id providers yet again. These fields
    // therefore hold whatever each provider returns on this later call.
    BaseNavigationDrawerActivity_MembersInjector.injectMAppMetadataHelper(instance, mAppMetadataHelperProvider.get());
    BaseNavigationDrawerActivity_MembersInjector.injectEventId(instance, eventIdProvider.get());
    BaseNavigationDrawerActivity_MembersInjector.injectAppId(instance, appIdProvider.get());
  }
}
