/*
 * Fills the injectable fields of a GuideActivity from seventeen providers, class level by class
 * level: BaseActivity fields first, then BaseAppActivity, then BaseMainActivity, and last the
 * three fields GuideActivity declares itself. The providers are stored once at construction, and
 * each is asked for a value through get() only when injectMembers runs, so values are taken at
 * injection time. The metadata-helper provider and the KeenHelper provider are each read twice,
 * once for each class level that declares such a field, with a separate get() every time.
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

public final class GuideActivity_MembersInjector implements MembersInjector<GuideActivity> {
  /**
   * Read once, for BaseActivity's eventId; it shares the type Provider<String> with appIdProvider,
   * so only their position in the constructor tells them apart.
   */
  private final Provider<String> eventIdProvider;

  /**
   * Read twice per injection: once for BaseActivity's field and once for BaseMainActivity's field
   * of the same name.
   */
  private final Provider<AppMetadataHelper> mAppMetadataHelperProvider;

  private final Provider<String> appIdProvider;

  private final Provider<AppConfigsProvider> appConfigsProvider;

  private final Provider<BriefcaseHelper> mBriefcaseHelperProvider;

  private final Provider<Cursor<AppearanceSettings.Colors>> appColorsCursorProvider;

  private final Provider<SharedPreferences> mAppSharedPreferencesProvider;

  private final Provider<ContentDispatcher> contentDispatcherProvider;

  /**
   * One provider serves two fields: BaseAppActivity's mKeenHelper and BaseMainActivity's
   * keenHelper, each filled by its own get() call.
   */
  private final Provider<KeenHelper> keenHelperAndMKeenHelperProvider;

  private final Provider<RequestManager> requestManagerProvider;

  private final Provider<UserProfileProvider> userProfileProvider;

  private final Provider<Cursor<AppSettings.State>> settingStateCursorProvider;

  private final Provider<Cursor<AccessSettings.State>> accessStateCursorProvider;

  private final Provider<NavigationProvider> appNavigationProvider;

  private final Provider<RemindersProvider> remindersProvider;

  private final Provider<AppSettingsProvider> settingsProvider;

  private final Provider<Cursor<AppearanceSettings.State>> appearanceCursorProvider;

  /**
   * Parameters are positional. eventIdProvider comes first and appIdProvider third, and both are
   * Provider<String>, so swapping them still compiles but puts the app id into the event id field
   * and the event id into the app id field.
   */
  public GuideActivity_MembersInjector(Provider<String> eventIdProvider,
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
      Provider<NavigationProvider> appNavigationProvider,
      Provider<RemindersProvider> remindersProvider,
      Provider<AppSettingsProvider> settingsProvider,
      Provider<Cursor<AppearanceSettings.State>> appearanceCursorProvider) {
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
   * Forwards its seventeen providers unchanged and in the same order to the constructor, so the
   * same ordering rule for the two String providers applies here.
   */
  public static MembersInjector<GuideActivity> create(Provider<String> eventIdProvider,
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
      Provider<NavigationProvider> appNavigationProvider,
      Provider<RemindersProvider> remindersProvider,
      Provider<AppSettingsProvider> settingsProvider,
      Provider<Cursor<AppearanceSettings.State>> appearanceCursorProvider) {
    return new GuideActivity_MembersInjector(eventIdProvider, mAppMetadataHelperProvider, appIdProvider, appConfigsProvider, mBriefcaseHelperProvider, appColorsCursorProvider, mAppSharedPreferencesProvider, contentDispatcherProvider, keenHelperAndMKeenHelperProvider, requestManagerProvider, userProfileProvider, settingStateCursorProvider, accessStateCursorProvider, appNavigationProvider, remindersProvider, settingsProvider, appearanceCursorProvider);
  }

  /**
   * Assigns the field directly with no null check, so a null cursor is stored as is; being public
   * and static, it can be called on any GuideActivity without an injector instance, as
   * injectMembers does below.
   */
  public static void injectAppearanceCursor(GuideActivity instance,
      Cursor<AppearanceSettings.State> appearanceCursor) {
    instance.appearanceCursor = appearanceCursor;
  }

  public static void injectRemindersProvider(GuideActivity instance,
      RemindersProvider remindersProvider) {
    instance.remindersProvider = remindersProvider;
  }

  public static void injectSettingsProvider(GuideActivity instance,
      AppSettingsProvider settingsProvider) {
    instance.settingsProvider = settingsProvider;
  }

  /**
   * Each field is set from a fresh get() made at this moment, working from the base classes toward
   * GuideActivity. If a provider throws, injection stops part-way and every field after it stays
   * unset.
   */
  @Override
  public void injectMembers(GuideActivity instance) {
    BaseActivity_MembersInjector.injectEventId(instance, eventIdProvider.get());
    BaseActivity_MembersInjector.injectMAppMetadataHelper(instance, mAppMetadataHelperProvider.get());
    BaseAppActivity_MembersInjector.injectAppId(instance, appIdProvider.get());
    BaseAppActivity_MembersInjector.injectAppConfigsProvider(instance, appConfigsProvider.get());
    BaseAppActivity_MembersInjector.injectMBriefcaseHelper(instance, mBriefcaseHelperProvider.get());
    BaseAppActivity_MembersInjector.injectAppColorsCursor(instance, appColorsCursorProvider.get());
    BaseAppActivity_MembersInjector.injectMAppSharedPreferences(instance, mAppSharedPreferencesProvider.get());
    BaseAppActivity_MembersInjector.injectContentDispatcher(instance, contentDispatcherProvider.get());
    BaseAppActivity_MembersInjector.injectMKeenHelper(instance, keenHelperAndMKeenHelperProvider.get());
    // Second get() on the metadata provider, this time for the field BaseMainActivity declares;
    // whether it returns the same object as the BaseActivity-level call depends on how that
    // provider is bound.
    BaseMainActivity_MembersInjector.injectMAppMetadataHelper(instance, mAppMetadataHelperProvider.get());
    BaseMainActivity_MembersInjector.injectRequestManager(instance, requestManagerProvider.get());
    BaseMainActivity_MembersInjector.injectUserProfileProvider(instance, userProfileProvider.get());
    BaseMainActivity_MembersInjector.injectSettingStateCursor(instance, settingStateCursorProvider.get());
    BaseMainActivity_MembersInjector.injectAccessStateCursor(instance, accessStateCursorProvider.get());
    BaseMainActivity_MembersInjector.injectAppNavigationProvider(instance, appNavigationProvider.get());
    // Second read of the KeenHelper provider, for the BaseMainActivity-level field.
    BaseMainActivity_MembersInjector.injectKeenHelper(instance, keenHelperAndMKeenHelperProvider.get());
    // Only these last three assignments target fields declared by GuideActivity itself.
    injectRemindersProvider(instance, remindersProvider.get());
    injectSettingsProvider(instance, settingsProvider.get());
    injectAppearanceCursor(instance, appearanceCursorProvider.get());
  }
}
