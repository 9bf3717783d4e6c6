/*
 * Fills a BaseMainActivity's injected fields through dagger's MembersInjector contract. It holds
 * one javax.inject Provider per dependency. injectMembers pulls a value from each provider and
 * writes it through the ancestor classes' static injectors first, then through this class's own
 * static setters. Those setters are public static, so subclass injectors reuse them for the fields
 * this class declares.
 */
package com.brivivel.android.app.activities;

import android.content.SharedPreferences;

import com.brivivel.android.app.activities.base.BaseActivity_MembersInjector;
import com.brivivel.android.app.activities.base.BaseAppActivity_MembersInjector;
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

/**
 * Each provider is queried again on every injectMembers call, so each activity instance gets
 * whatever its provider returns at that moment.
 */
public final class BaseMainActivity_MembersInjector implements MembersInjector<BaseMainActivity> {
  private final Provider<String> eventIdProvider;

  private final Provider<AppMetadataHelper> mAppMetadataHelperProvider;

  private final Provider<String> appIdProvider;

  private final Provider<AppConfigsProvider> appConfigsProvider;

  private final Provider<BriefcaseHelper> mBriefcaseHelperProvider;

  private final Provider<Cursor<AppearanceSettings.Colors>> appColorsCursorProvider;

  private final Provider<SharedPreferences> mAppSharedPreferencesProvider;

  private final Provider<ContentDispatcher> contentDispatcherProvider;

  /**
   * This one provider feeds two fields: the keen helper at the BaseAppActivity level and this
   * class's keenHelper.
   */
  private final Provider<KeenHelper> keenHelperAndMKeenHelperProvider;

  private final Provider<RequestManager> requestManagerProvider;

  private final Provider<UserProfileProvider> userProfileProvider;

  private final Provider<Cursor<AppSettings.State>> settingStateCursorProvider;

  private final Provider<Cursor<AccessSettings.State>> accessStateCursorProvider;

  private final Provider<NavigationProvider> appNavigationProvider;

  /**
   * Parameter order must match create and the field order. Two providers share the type
   * Provider<String>, so swapping eventIdProvider and appIdProvider would still compile but would
   * put each id in the other's field.
   */
  public BaseMainActivity_MembersInjector(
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
   * Static factory that forwards its arguments in the same order to the constructor.
   */
  public static MembersInjector<BaseMainActivity> create(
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
      Provider<Cursor<AccessSettings.State>> accessStateCursorProvider,
      Provider<NavigationProvider> appNavigationProvider) {
    return new BaseMainActivity_MembersInjector(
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

  /**
   * Values are written from the top of the class chain down, ending with the fields
   * BaseMainActivity declares.
   */
  @Override
  public void injectMembers(BaseMainActivity instance) {
    // The event id and metadata helper go through the BaseActivity level, and the app-level
    // dependencies through the BaseAppActivity level.
    BaseActivity_MembersInjector.injectEventId(instance, eventIdProvider.get());
    BaseActivity_MembersInjector.injectMAppMetadataHelper(instance, mAppMetadataHelperProvider.get());
    BaseAppActivity_MembersInjector.injectAppId(instance, appIdProvider.get());
    BaseAppActivity_MembersInjector.injectAppConfigsProvider(instance, appConfigsProvider.get());
    BaseAppActivity_MembersInjector.injectMBriefcaseHelper(instance, mBriefcaseHelperProvider.get());
    BaseAppActivity_MembersInjector.injectAppColorsCursor(instance, appColorsCursorProvider.get());
    BaseAppActivity_MembersInjector.injectMAppSharedPreferences(instance, mAppSharedPreferencesProvider.get());
    BaseAppActivity_MembersInjector.injectContentDispatcher(instance, contentDispatcherProvider.get());
    BaseAppActivity_MembersInjector.injectMKeenHelper(instance, keenHelperAndMKeenHelperProvider.get());
    // mAppMetadataHelperProvider is read again here for this class's own field. get is called
    // separately each time, so whether both levels receive the same object depends on that
    // provider's scope.
    injectMAppMetadataHelper(instance, mAppMetadataHelperProvider.get());
    injectRequestManager(instance, requestManagerProvider.get());
    injectUserProfileProvider(instance, userProfileProvider.get());
    injectSettingStateCursor(instance, settingStateCursorProvider.get());
    injectAccessStateCursor(instance, accessStateCursorProvider.get());
    injectAppNavigationProvider(instance, appNavigationProvider.get());
    // Second read of the keen helper provider, this time for BaseMainActivity's keenHelper field.
    injectKeenHelper(instance, keenHelperAndMKeenHelperProvider.get());
  }

  /**
   * Plain field setters with no checks; a null argument is stored as is.
   */
  public static void injectMAppMetadataHelper(BaseMainActivity instance,
      AppMetadataHelper mAppMetadataHelper) {
    instance.mAppMetadataHelper = mAppMetadataHelper;
  }

  /**
   * Sets the request manager whose error stream onResume watches for permission-denied errors.
   */
  public static void injectRequestManager(BaseMainActivity instance,
      RequestManager requestManager) {
    instance.requestManager = requestManager;
  }

  public static void injectUserProfileProvider(BaseMainActivity instance,
      UserProfileProvider userProfileProvider) {
    instance.userProfileProvider = userProfileProvider;
  }

  /**
   * Sets the cursor that onResume turns into the settings stream for the force-login check.
   */
  public static void injectSettingStateCursor(BaseMainActivity instance,
      Cursor<AppSettings.State> settingStateCursor) {
    instance.settingStateCursor = settingStateCursor;
  }

  /**
   * Sets the cursor whose access flag decides whether the access-code dialog is shown.
   */
  public static void injectAccessStateCursor(BaseMainActivity instance,
      Cursor<AccessSettings.State> accessStateCursor) {
    instance.accessStateCursor = accessStateCursor;
  }

  /**
   * Sets the navigation provider that selects the default entry when an event is opened.
   */
  public static void injectAppNavigationProvider(BaseMainActivity instance,
      NavigationProvider appNavigationProvider) {
    instance.appNavigationProvider = appNavigationProvider;
  }

  /**
   * Sets the helper that reports event opens in handleIntent.
   */
  public static void injectKeenHelper(BaseMainActivity instance, KeenHelper keenHelper) {
    instance.keenHelper = keenHelper;
  }
}
