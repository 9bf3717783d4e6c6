/*
 * Dagger members injector for DetailsActivity: it keeps one javax.inject Provider per injectable
 * dependency and, in injectMembers, asks each provider for a value and passes it to the static
 * inject methods of the base-class injectors. The providers are stored once and never reassigned,
 * so the same injector can fill any number of DetailsActivity instances. Values are written up the
 * class chain in a fixed order: BaseActivity, BaseAppActivity, BaseMainActivity, then
 * BaseNavigationDrawerActivity. Several providers feed more than one field, and get() is called
 * again for each of those fields.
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

public final class DetailsActivity_MembersInjector implements MembersInjector<DetailsActivity> {
  /**
   * Supplies the event id String twice: to BaseActivity's field and to
   * BaseNavigationDrawerActivity's field.
   */
  private final Provider<String> eventIdProvider;

  /**
   * Read three times per injection, once each for the BaseActivity, BaseMainActivity and
   * BaseNavigationDrawerActivity fields. Whether the three fields end up holding one shared helper
   * depends on how this provider is scoped.
   */
  private final Provider<AppMetadataHelper> mAppMetadataHelperProvider;

  /**
   * A second String provider, told apart from eventIdProvider only by its position in the
   * constructor and in create.
   */
  private final Provider<String> appIdProvider;

  private final Provider<AppConfigsProvider> appConfigsProvider;

  private final Provider<BriefcaseHelper> mBriefcaseHelperProvider;

  private final Provider<Cursor<AppearanceSettings.Colors>> appColorsCursorProvider;

  private final Provider<SharedPreferences> mAppSharedPreferencesProvider;

  private final Provider<ContentDispatcher> contentDispatcherProvider;

  /**
   * One provider serves two fields: injectMKeenHelper on BaseAppActivity and injectKeenHelper on
   * BaseMainActivity. get() is called once for each.
   */
  private final Provider<KeenHelper> keenHelperAndMKeenHelperProvider;

  private final Provider<RequestManager> requestManagerProvider;

  private final Provider<UserProfileProvider> userProfileProvider;

  private final Provider<Cursor<AppSettings.State>> settingStateCursorProvider;

  private final Provider<Cursor<AccessSettings.State>>
      accessStateCursorProvider;

  private final Provider<NavigationProvider> appNavigationProvider;

  /**
   * Only stores the providers and calls no get(), so nothing is built until injectMembers runs.
   * The argument order must match create, because the two Provider<String> parameters would accept
   * each other without a compile error.
   */
  public DetailsActivity_MembersInjector(
      Provider<String> eventIdProvider,
      Provider<AppMetadataHelper> mAppMetadataHelperProvider,
      Provider<String> appIdProvider,
      Provider<AppConfigsProvider> appConfigsProvider,
      Provider<BriefcaseHelper> mBriefcaseHelperProvider,
      Provider<Cursor<AppearanceSettings.Colors>> appColorsCursorProvider,
      Provider<SharedPreferences> mAppSharedPreferencesProvider,
      Provider<ContentDispatcher> contentDispatcherProvider,
      Provider<KeenHelper> keenHelperAndMKeenHelperProvider,
      Provider<RequestManager> requestManagerProvider,
      Provider<UserProfileProvider> userProfileProvider,
      Provider<Cursor<AppSettings.State>> settingStateCursorProvider,
      Provider<Cursor<AccessSettings.State>>
          accessStateCursorProvider,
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
   * Static factory that forwards its arguments, in order, to the constructor. Swapping
   * eventIdProvider and appIdProvider would still compile, but the ids would go into the wrong
   * fields.
   */
  public static MembersInjector<DetailsActivity> create(
      Provider<String> eventIdProvider,
      Provider<AppMetadataHelper> mAppMetadataHelperProvider,
      Provider<String> appIdProvider,
      Provider<AppConfigsProvider> appConfigsProvider,
      Provider<BriefcaseHelper> mBriefcaseHelperProvider,
      Provider<Cursor<AppearanceSettings.Colors>> appColorsCursorProvider,
      Provider<SharedPreferences> mAppSharedPreferencesProvider,
      Provider<ContentDispatcher> contentDispatcherProvider,
      Provider<KeenHelper> keenHelperAndMKeenHelperProvider,
      Provider<RequestManager> requestManagerProvider,
      Provider<UserProfileProvider> userProfileProvider,
      Provider<Cursor<AppSettings.State>> settingStateCursorProvider,
      Provider<Cursor<AccessSettings.State>>
          accessStateCursorProvider,
      Provider<NavigationProvider> appNavigationProvider) {
    return new DetailsActivity_MembersInjector(
        eventIdProvider,
        mAppMetadataHelperProvider,
        appIdProvider,
        appConfigsProvider,
        mBriefcaseHelperProvider,
        appColorsCursorProvider,
        mAppSharedPreferencesProvider,
        contentDispatcherProvider,
        keenHelperAndMKeenHelperProvider,
        requestManagerProvider,
        userProfileProvider,
        settingStateCursorProvider,
        accessStateCursorProvider,
        appNavigationProvider);
  }

  @Override
  public void injectMembers(DetailsActivity instance) {
    // Fields of the topmost base class are set first, then each subclass's fields in turn down the
    // hierarchy.
    BaseActivity_MembersInjector.injectEventId(instance, eventIdProvider.get());
    BaseActivity_MembersInjector.injectMAppMetadataHelper(instance, mAppMetadataHelperProvider.get());
    BaseAppActivity_MembersInjector.injectAppId(instance, appIdProvider.get());
    BaseAppActivity_MembersInjector.injectAppConfigsProvider(instance, appConfigsProvider.get());
    BaseAppActivity_MembersInjector.injectMBriefcaseHelper(instance, mBriefcaseHelperProvider.get());
    BaseAppActivity_MembersInjector.injectAppColorsCursor(instance, appColorsCursorProvider.get());
    BaseAppActivity_MembersInjector.injectMAppSharedPreferences(
        instance, mAppSharedPreferencesProvider.get());
    BaseAppActivity_MembersInjector.injectContentDispatcher(instance, contentDispatcherProvider.get());
    BaseAppActivity_MembersInjector.injectMKeenHelper(instance, keenHelperAndMKeenHelperProvider.get());
    // The metadata helper is requested again here for BaseMainActivity's own field, separate from
    // the BaseActivity field set above.
    BaseMainActivity_MembersInjector.injectMAppMetadataHelper(instance, mAppMetadataHelperProvider.get());
    BaseMainActivity_MembersInjector.injectRequestManager(instance, requestManagerProvider.get());
    BaseMainActivity_MembersInjector.injectUserProfileProvider(instance, userProfileProvider.get());
    BaseMainActivity_MembersInjector.injectSettingStateCursor(instance, settingStateCursorProvider.get());
    BaseMainActivity_MembersInjector.injectAccessStateCursor(instance, accessStateCursorProvider.get());
    BaseMainActivity_MembersInjector.injectAppNavigationProvider(instance, appNavigationProvider.get());
    // Second use of the shared Keen provider. This one fills BaseMainActivity's keenHelper rather
    // than BaseAppActivity's mKeenHelper.
    BaseMainActivity_MembersInjector.injectKeenHelper(instance, keenHelperAndMKeenHelperProvider.get());
    // The navigation-drawer fields come last and reuse the metadata, event-id and app-id providers
    // that were already read above.
    BaseNavigationDrawerActivity_MembersInjector.injectMAppMetadataHelper(
        instance, mAppMetadataHelperProvider.get());
    BaseNavigationDrawerActivity_MembersInjector.injectEventId(instance, eventIdProvider.get());
    BaseNavigationDrawerActivity_MembersInjector.injectAppId(instance, appIdProvider.get());
  }
}
