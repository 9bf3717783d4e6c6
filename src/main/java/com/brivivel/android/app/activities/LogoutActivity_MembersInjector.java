/*
 * Fills the nine fields a LogoutActivity gets from its two base levels, BaseActivity and
 * BaseAppActivity, using providers handed in at construction. Unlike the Guide and Main injectors,
 * it has no BaseMainActivity level and no fields of the activity's own, so it takes only these
 * nine shared providers. Each provider is read through get() exactly once, when injectMembers
 * runs, so every field gets its own call.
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

public final class LogoutActivity_MembersInjector implements MembersInjector<LogoutActivity> {
  /**
   * One of two Provider<String> fields; only its position in the constructor distinguishes it from
   * appIdProvider.
   */
  private final Provider<String> eventIdProvider;

  private final Provider<AppMetadataHelper> mAppMetadataHelperProvider;

  private final Provider<String> appIdProvider;

  private final Provider<AppConfigsProvider> appConfigsProvider;

  private final Provider<BriefcaseHelper> mBriefcaseHelperProvider;

  private final Provider<Cursor<AppearanceSettings.Colors>> appColorsCursorProvider;

  private final Provider<SharedPreferences> mAppSharedPreferencesProvider;

  private final Provider<ContentDispatcher> contentDispatcherProvider;

  /**
   * Read only once, for BaseAppActivity's mKeenHelper, because this injector has no second level
   * that declares a KeenHelper field.
   */
  private final Provider<KeenHelper> mKeenHelperProvider;

  /**
   * Parameters are positional: eventIdProvider first and appIdProvider third, both
   * Provider<String>. Swapping them compiles without error but sends each value to the other
   * field.
   */
  public LogoutActivity_MembersInjector(Provider<String> eventIdProvider,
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
   * Forwards the nine providers to the constructor in the same order; no value is fetched until
   * injectMembers runs.
   */
  public static MembersInjector<LogoutActivity> create(Provider<String> eventIdProvider,
      Provider<AppMetadataHelper> mAppMetadataHelperProvider, Provider<String> appIdProvider,
      Provider<AppConfigsProvider> appConfigsProvider,
      Provider<BriefcaseHelper> mBriefcaseHelperProvider,
      Provider<Cursor<AppearanceSettings.Colors>> appColorsCursorProvider,
      Provider<SharedPreferences> mAppSharedPreferencesProvider,
      Provider<ContentDispatcher> contentDispatcherProvider,
      Provider<KeenHelper> mKeenHelperProvider) {
    return new LogoutActivity_MembersInjector(eventIdProvider, mAppMetadataHelperProvider, appIdProvider, appConfigsProvider, mBriefcaseHelperProvider, appColorsCursorProvider, mAppSharedPreferencesProvider, contentDispatcherProvider, mKeenHelperProvider);
  }

  /**
   * Sets BaseActivity's two fields, then BaseAppActivity's seven. A get() that throws stops the
   * sequence and leaves the remaining fields unset.
   */
  @Override
  public void injectMembers(LogoutActivity instance) {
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
