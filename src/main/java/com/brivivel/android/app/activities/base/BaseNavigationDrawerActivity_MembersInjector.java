/*
 * Fills the injectable fields of a BaseNavigationDrawerActivity from Dagger providers, writing
 * base-class fields first. The constructor and create take the same fourteen providers in the same
 * order, and create only forwards them. injectMembers calls get() once per field and writes each
 * value through the static setter of the class that declares the field. Four providers feed more
 * than one field each: event id, app id, metadata helper and keen helper.
 */
package com.brivivel.android.app.activities.base;

import android.content.SharedPreferences;

import com.brivivel.android.app.activities.BaseMainActivity_MembersInjector;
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
 * Sets the fields of BaseNavigationDrawerActivity and its base classes from Dagger providers.
 */
public final class BaseNavigationDrawerActivity_MembersInjector implements MembersInjector<BaseNavigationDrawerActivity> {
  /**
   * This and appIdProvider are both Provider<String> and are told apart only by position, so
   * swapping the two arguments still compiles but crosses the app and event ids in every field
   * they set.
   */
  private final Provider<String> eventIdProvider;

  private final Provider<AppMetadataHelper> mAppMetadataHelperProvider;

  /**
   * Only its place in the constructor and in create separates this from eventIdProvider.
   */
  private final Provider<String> appIdProvider;

  private final Provider<AppConfigsProvider> appConfigsProvider;

  private final Provider<BriefcaseHelper> mBriefcaseHelperProvider;

  private final Provider<Cursor<AppearanceSettings.Colors>> appColorsCursorProvider;

  private final Provider<SharedPreferences> mAppSharedPreferencesProvider;

  private final Provider<ContentDispatcher> contentDispatcherProvider;

  /**
   * One provider feeds both the base-class keen helper field and this class's keenHelper field.
   */
  private final Provider<KeenHelper> keenHelperAndMKeenHelperProvider;

  private final Provider<RequestManager> requestManagerProvider;

  private final Provider<UserProfileProvider> userProfileProvider;

  private final Provider<Cursor<AppSettings.State>> settingStateCursorProvider;

  private final Provider<Cursor<AccessSettings.State>> accessStateCursorProvider;

  private final Provider<NavigationProvider> appNavigationProvider;

  /**
   * Only stores the providers; no get() runs until injectMembers, so building the injector creates
   * no dependency.
   */
  public BaseNavigationDrawerActivity_MembersInjector(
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
   * A plain factory with the constructor's parameter order, which every caller must follow
   * exactly.
   */
  public static MembersInjector<BaseNavigationDrawerActivity> create(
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
    return new BaseNavigationDrawerActivity_MembersInjector(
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
   * Writes nineteen fields from fourteen providers, with one get() per write; the setters of this
   * class assign whatever value they receive, including null.
   */
  @Override
  public void injectMembers(BaseNavigationDrawerActivity instance) {
    // Base-class fields are set first, then this class's, so a subclass field that hides a base
    // field ends up with the later value.
    BaseActivity_MembersInjector.injectEventId(instance, eventIdProvider.get());
    // BaseActivity's metadata field takes the first of three get() calls on this provider.
    BaseActivity_MembersInjector.injectMAppMetadataHelper(instance, mAppMetadataHelperProvider.get());
    // Code typed as BaseAppActivity reads this field, as ModalActivity.intent does with
    // activity.appId, even when the instance is a drawer activity; that is why it is set as well
    // as this class's own appId.
    BaseAppActivity_MembersInjector.injectAppId(instance, appIdProvider.get());
    BaseAppActivity_MembersInjector.injectAppConfigsProvider(instance, appConfigsProvider.get());
    BaseAppActivity_MembersInjector.injectMBriefcaseHelper(instance, mBriefcaseHelperProvider.get());
    BaseAppActivity_MembersInjector.injectAppColorsCursor(instance, appColorsCursorProvider.get());
    BaseAppActivity_MembersInjector.injectMAppSharedPreferences(instance, mAppSharedPreferencesProvider.get());
    BaseAppActivity_MembersInjector.injectContentDispatcher(instance, contentDispatcherProvider.get());
    BaseAppActivity_MembersInjector.injectMKeenHelper(instance, keenHelperAndMKeenHelperProvider.get());
    // The metadata helper is requested from its provider twice; unless that binding is scoped, the
    // base class and this class may hold different instances.
    BaseMainActivity_MembersInjector.injectMAppMetadataHelper(instance, mAppMetadataHelperProvider.get());
    // From here on the values go to the fields BaseMainActivity declares, the class this activity
    // extends.
    BaseMainActivity_MembersInjector.injectRequestManager(instance, requestManagerProvider.get());
    BaseMainActivity_MembersInjector.injectUserProfileProvider(instance, userProfileProvider.get());
    BaseMainActivity_MembersInjector.injectSettingStateCursor(instance, settingStateCursorProvider.get());
    BaseMainActivity_MembersInjector.injectAccessStateCursor(instance, accessStateCursorProvider.get());
    BaseMainActivity_MembersInjector.injectAppNavigationProvider(instance, appNavigationProvider.get());
    // keenHelper is set from the same provider as the base-class field; unless that binding is
    // scoped the two may be separate instances.
    BaseMainActivity_MembersInjector.injectKeenHelper(instance, keenHelperAndMKeenHelperProvider.get());
    // These are this class's own fields, which hide the base fields of the same names. Code typed
    // as BaseNavigationDrawerActivity reads these, and code typed as a base class reads the
    // earlier ones, so both sets must be written.
    injectMAppMetadataHelper(instance, mAppMetadataHelperProvider.get());
    // This is a second get() on eventIdProvider, so it matches the base field only if the binding
    // gives the same value each time.
    injectEventId(instance, eventIdProvider.get());
    injectAppId(instance, appIdProvider.get());
  }

  /**
   * Public and static, so any injector can call it on an instance, as the base-class setters are
   * called above. It assigns the field BaseNavigationDrawerActivity declares and leaves the base
   * field of the same name unchanged.
   */
  public static void injectMAppMetadataHelper(BaseNavigationDrawerActivity instance,
      AppMetadataHelper mAppMetadataHelper) {
    instance.mAppMetadataHelper = mAppMetadataHelper;
  }

  /**
   * Follows the same pattern for the eventId this class declares; the base one is written through
   * BaseActivity_MembersInjector.
   */
  public static void injectEventId(BaseNavigationDrawerActivity instance, String eventId) {
    instance.eventId = eventId;
  }

  /**
   * Does the same for appId; the base one is written through BaseAppActivity_MembersInjector.
   */
  public static void injectAppId(BaseNavigationDrawerActivity instance, String appId) {
    instance.appId = appId;
  }
}
