/*
 * Dagger members injector for DetailsGuideActivity, with one stored Provider for each dependency
 * of the activity and its base classes. injectMembers calls each provider's get() and writes the
 * value through the base-class static injectors, in the order BaseActivity, BaseAppActivity,
 * BaseMainActivity, then GuideActivity. The first fourteen providers line up with the ones in
 * DetailsActivity's injector. The last three feed GuideActivity's reminders, settings and
 * appearance cursor. No BaseNavigationDrawerActivity injection happens here, so the chain ends at
 * GuideActivity. The providers are final and set once, so one injector can fill any number of
 * activities.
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
import com.brivivel.android.app.providers.datasets.AppSettingsProvider;
import com.brivivel.android.app.providers.datasets.NavigationProvider;
import com.brivivel.android.app.providers.datasets.RemindersProvider;
import com.brivivel.android.app.providers.datasets.UserProfileProvider;
import com.brivivel.android.app.providers.retroapi.management.RequestManager;
import com.brivivel.android.app.ui.navigation.ContentDispatcher;
import com.brivivel.android.app.utils.AppMetadataHelper;
import com.yheriatovych.reductor.Cursor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DetailsGuideActivity_MembersInjector
    implements MembersInjector<DetailsGuideActivity> {
  /**
   * The event id String is read once per injection here, for BaseActivity only.
   */
  private final Provider<String> eventIdProvider;

  /**
   * Read twice: for BaseActivity's field and for BaseMainActivity's field.
   */
  private final Provider<AppMetadataHelper> mAppMetadataHelperProvider;

  /**
   * Shares its type with eventIdProvider, so only the argument position keeps the two ids apart.
   */
  private final Provider<String> appIdProvider;

  private final Provider<AppConfigsProvider> appConfigsProvider;

  private final Provider<BriefcaseHelper> mBriefcaseHelperProvider;

  /**
   * Provides the appearance colors cursor for BaseAppActivity. It is a separate provider from
   * appearanceCursorProvider below, which yields the whole AppearanceSettings.State.
   */
  private final Provider<Cursor<AppearanceSettings.Colors>> appColorsCursorProvider;

  private final Provider<SharedPreferences> mAppSharedPreferencesProvider;

  private final Provider<ContentDispatcher> contentDispatcherProvider;

  /**
   * One provider fills two fields, BaseAppActivity's mKeenHelper and BaseMainActivity's
   * keenHelper, with a separate get() for each.
   */
  private final Provider<KeenHelper> keenHelperAndMKeenHelperProvider;

  private final Provider<RequestManager> requestManagerProvider;

  private final Provider<UserProfileProvider> userProfileProvider;

  private final Provider<Cursor<AppSettings.State>> settingStateCursorProvider;

  private final Provider<Cursor<AccessSettings.State>>
      accessStateCursorProvider;

  private final Provider<NavigationProvider> appNavigationProvider;

  /**
   * The first of three providers used only by the GuideActivity injections at the end of
   * injectMembers.
   */
  private final Provider<RemindersProvider> remindersProvider;

  private final Provider<AppSettingsProvider> settingsProvider;

  /**
   * Cursor over AppearanceSettings.State, unlike appColorsCursorProvider, which is typed to
   * AppearanceSettings.Colors.
   */
  private final Provider<Cursor<AppearanceSettings.State>>
      appearanceCursorProvider;

  /**
   * Only stores the seventeen providers and calls no get(), so no dependency is created until
   * injectMembers. The parameter order must match create.
   */
  public DetailsGuideActivity_MembersInjector(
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
      Provider<NavigationProvider> appNavigationProvider,
      Provider<RemindersProvider> remindersProvider,
      Provider<AppSettingsProvider> settingsProvider,
      Provider<Cursor<AppearanceSettings.State>>
          appearanceCursorProvider) {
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
    this.remindersProvider = remindersProvider;
    this.settingsProvider = settingsProvider;
    this.appearanceCursorProvider = appearanceCursorProvider;
  }

  /**
   * Static factory that forwards its arguments, in order, to the constructor. The two String
   * providers and the two appearance cursor providers must not be swapped, and for the Strings the
   * compiler cannot catch the mistake.
   */
  public static MembersInjector<DetailsGuideActivity> create(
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
      Provider<NavigationProvider> appNavigationProvider,
      Provider<RemindersProvider> remindersProvider,
      Provider<AppSettingsProvider> settingsProvider,
      Provider<Cursor<AppearanceSettings.State>>
          appearanceCursorProvider) {
    return new DetailsGuideActivity_MembersInjector(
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
        appNavigationProvider,
        remindersProvider,
        settingsProvider,
        appearanceCursorProvider);
  }

  @Override
  public void injectMembers(DetailsGuideActivity instance) {
    // The base-class fields are filled first, so the subclass fields come after them.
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
    // The BaseMainActivity block repeats the metadata helper, this time for that class's own
    // field.
    BaseMainActivity_MembersInjector.injectMAppMetadataHelper(instance, mAppMetadataHelperProvider.get());
    BaseMainActivity_MembersInjector.injectRequestManager(instance, requestManagerProvider.get());
    BaseMainActivity_MembersInjector.injectUserProfileProvider(instance, userProfileProvider.get());
    BaseMainActivity_MembersInjector.injectSettingStateCursor(instance, settingStateCursorProvider.get());
    BaseMainActivity_MembersInjector.injectAccessStateCursor(instance, accessStateCursorProvider.get());
    BaseMainActivity_MembersInjector.injectAppNavigationProvider(instance, appNavigationProvider.get());
    BaseMainActivity_MembersInjector.injectKeenHelper(instance, keenHelperAndMKeenHelperProvider.get());
    // GuideActivity's fields are filled last, after every base-class field is in place.
    GuideActivity_MembersInjector.injectRemindersProvider(instance, remindersProvider.get());
    GuideActivity_MembersInjector.injectSettingsProvider(instance, settingsProvider.get());
    GuideActivity_MembersInjector.injectAppearanceCursor(instance, appearanceCursorProvider.get());
  }
}
