/*
 * Fills the nine injectable fields of a BaseAppActivity from providers. The two fields declared in
 * BaseActivity are set through that class's static setters, and the other seven through this
 * class's own. injectMembers asks each provider once per call. The static setters also let other
 * code set a single field on an instance without building an injector.
 */
package com.brivivel.android.app.activities.base;

import android.content.SharedPreferences;

import com.brivivel.android.app.analytics.keen.KeenHelper;
import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.persistance.BriefcaseHelper;
import com.brivivel.android.app.providers.datasets.AppConfigsProvider;
import com.brivivel.android.app.ui.navigation.ContentDispatcher;
import com.brivivel.android.app.utils.AppMetadataHelper;
import com.yheriatovych.reductor.Cursor;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class BaseAppActivity_MembersInjector implements MembersInjector<BaseAppActivity> {
  /**
   * Same two providers as BaseActivity_MembersInjector, kept here because this injector sets the
   * inherited fields itself.
   */
  private final Provider<String> eventIdProvider;

  private final Provider<AppMetadataHelper> mAppMetadataHelperProvider;

  private final Provider<String> appIdProvider;

  /**
   * Named without the Provider suffix, unlike the others; it supplies the AppConfigsProvider
   * instance.
   */
  private final Provider<AppConfigsProvider> appConfigsProvider;

  private final Provider<BriefcaseHelper> mBriefcaseHelperProvider;

  private final Provider<Cursor<AppearanceSettings.Colors>> appColorsCursorProvider;

  private final Provider<SharedPreferences> mAppSharedPreferencesProvider;

  private final Provider<ContentDispatcher> contentDispatcherProvider;

  private final Provider<KeenHelper> mKeenHelperProvider;

  /**
   * Only stores the providers; nothing is read from them until injectMembers.
   */
  public BaseAppActivity_MembersInjector(Provider<String> eventIdProvider,
      Provider<AppMetadataHelper> mAppMetadataHelperProvider, Provider<String> appIdProvider,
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
   * Factory taking the providers in the same order as the constructor, which must be kept when
   * adding one.
   */
  public static MembersInjector<BaseAppActivity> create(Provider<String> eventIdProvider,
      Provider<AppMetadataHelper> mAppMetadataHelperProvider, Provider<String> appIdProvider,
      Provider<AppConfigsProvider> appConfigsProvider,
      Provider<BriefcaseHelper> mBriefcaseHelperProvider,
      Provider<Cursor<AppearanceSettings.Colors>> appColorsCursorProvider,
      Provider<SharedPreferences> mAppSharedPreferencesProvider,
      Provider<ContentDispatcher> contentDispatcherProvider,
      Provider<KeenHelper> mKeenHelperProvider) {
    return new BaseAppActivity_MembersInjector(eventIdProvider, mAppMetadataHelperProvider, appIdProvider, appConfigsProvider, mBriefcaseHelperProvider, appColorsCursorProvider, mAppSharedPreferencesProvider, contentDispatcherProvider, mKeenHelperProvider);}

  @Override
  public void injectMembers(BaseAppActivity instance) {
    // Inherited fields are set first, then those declared in BaseAppActivity, in declaration
    // order.
    BaseActivity_MembersInjector.injectEventId(instance, eventIdProvider.get());
    BaseActivity_MembersInjector.injectMAppMetadataHelper(instance, mAppMetadataHelperProvider.get());
    // The appId field comes from this provider, not from the intent extra that onCreate reads into
    // a local.
    injectAppId(instance, appIdProvider.get());
    injectAppConfigsProvider(instance, appConfigsProvider.get());
    injectMBriefcaseHelper(instance, mBriefcaseHelperProvider.get());
    injectAppColorsCursor(instance, appColorsCursorProvider.get());
    injectMAppSharedPreferences(instance, mAppSharedPreferencesProvider.get());
    injectContentDispatcher(instance, contentDispatcherProvider.get());
    injectMKeenHelper(instance, mKeenHelperProvider.get());
  }

  /**
   * Each setter writes one public field and does nothing else, so it can be called on its own.
   */
  public static void injectAppId(BaseAppActivity instance, String appId) {
    instance.appId = appId;
  }

  public static void injectAppConfigsProvider(BaseAppActivity instance, AppConfigsProvider appConfigsProvider) {
    instance.appConfigsProvider = appConfigsProvider;
  }

  public static void injectMBriefcaseHelper(BaseAppActivity instance, BriefcaseHelper mBriefcaseHelper) {
    instance.mBriefcaseHelper = mBriefcaseHelper;
  }

  public static void injectAppColorsCursor(BaseAppActivity instance,
      Cursor<AppearanceSettings.Colors> appColorsCursor) {
    instance.appColorsCursor = appColorsCursor;
  }

  public static void injectMAppSharedPreferences(BaseAppActivity instance,
      SharedPreferences mAppSharedPreferences) {
    instance.mAppSharedPreferences = mAppSharedPreferences;
  }

  public static void injectContentDispatcher(BaseAppActivity instance, ContentDispatcher contentDispatcher) {
    instance.contentDispatcher = contentDispatcher;
  }

  public static void injectMKeenHelper(BaseAppActivity instance, KeenHelper mKeenHelper) {
    instance.mKeenHelper = mKeenHelper;
  }
}
