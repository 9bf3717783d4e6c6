/*
 * Dagger members injector for EmailVerificationActivity. It keeps one Provider per dependency and,
 * in injectMembers, asks each for a value and writes it into the activity. Base-class fields go
 * first, through the BaseActivity and BaseAppActivity static injectors. The activity's own
 * EmailVerificationHelper field comes last, through this class's injectEmailVerificationHelper.
 * Unlike the injectors for the main-style activities, each provider here is read exactly once per
 * injection, and the single Keen provider fills only BaseAppActivity's mKeenHelper.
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
import com.brivivel.android.app.utils.helpers.EmailVerificationHelper;
import com.yheriatovych.reductor.Cursor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EmailVerificationActivity_MembersInjector
    implements MembersInjector<EmailVerificationActivity> {
  /**
   * One of two String providers. Only the argument position tells it apart from appIdProvider.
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
   * Used for one field only, BaseAppActivity's mKeenHelper. No BaseMainActivity keenHelper is set
   * by this injector.
   */
  private final Provider<KeenHelper> mKeenHelperProvider;

  /**
   * The only provider for a field declared on EmailVerificationActivity itself rather than on a
   * base class.
   */
  private final Provider<EmailVerificationHelper> emailVerificationHelperProvider;

  /**
   * Only stores the ten providers, so nothing is resolved until injectMembers runs. The order must
   * match create.
   */
  public EmailVerificationActivity_MembersInjector(
      Provider<String> eventIdProvider,
      Provider<AppMetadataHelper> mAppMetadataHelperProvider,
      Provider<String> appIdProvider,
      Provider<AppConfigsProvider> appConfigsProvider,
      Provider<BriefcaseHelper> mBriefcaseHelperProvider,
      Provider<Cursor<AppearanceSettings.Colors>> appColorsCursorProvider,
      Provider<SharedPreferences> mAppSharedPreferencesProvider,
      Provider<ContentDispatcher> contentDispatcherProvider,
      Provider<KeenHelper> mKeenHelperProvider,
      Provider<EmailVerificationHelper> emailVerificationHelperProvider) {
    this.eventIdProvider = eventIdProvider;
    this.mAppMetadataHelperProvider = mAppMetadataHelperProvider;
    this.appIdProvider = appIdProvider;
    this.appConfigsProvider = appConfigsProvider;
    this.mBriefcaseHelperProvider = mBriefcaseHelperProvider;
    this.appColorsCursorProvider = appColorsCursorProvider;
    this.mAppSharedPreferencesProvider = mAppSharedPreferencesProvider;
    this.contentDispatcherProvider = contentDispatcherProvider;
    this.mKeenHelperProvider = mKeenHelperProvider;
    this.emailVerificationHelperProvider = emailVerificationHelperProvider;
  }

  /**
   * Static factory that forwards its arguments, in order, to the constructor. Swapping the two
   * String providers would compile but swap the event id and app id.
   */
  public static MembersInjector<EmailVerificationActivity> create(
      Provider<String> eventIdProvider,
      Provider<AppMetadataHelper> mAppMetadataHelperProvider,
      Provider<String> appIdProvider,
      Provider<AppConfigsProvider> appConfigsProvider,
      Provider<BriefcaseHelper> mBriefcaseHelperProvider,
      Provider<Cursor<AppearanceSettings.Colors>> appColorsCursorProvider,
      Provider<SharedPreferences> mAppSharedPreferencesProvider,
      Provider<ContentDispatcher> contentDispatcherProvider,
      Provider<KeenHelper> mKeenHelperProvider,
      Provider<EmailVerificationHelper> emailVerificationHelperProvider) {
    return new EmailVerificationActivity_MembersInjector(
        eventIdProvider,
        mAppMetadataHelperProvider,
        appIdProvider,
        appConfigsProvider,
        mBriefcaseHelperProvider,
        appColorsCursorProvider,
        mAppSharedPreferencesProvider,
        contentDispatcherProvider,
        mKeenHelperProvider,
        emailVerificationHelperProvider);
  }

  @Override
  public void injectMembers(EmailVerificationActivity instance) {
    // Base-class fields are set first, so they are already in place when the activity's own helper
    // field is written.
    BaseActivity_MembersInjector.injectEventId(instance, eventIdProvider.get());
    BaseActivity_MembersInjector.injectMAppMetadataHelper(instance, mAppMetadataHelperProvider.get());
    BaseAppActivity_MembersInjector.injectAppId(instance, appIdProvider.get());
    BaseAppActivity_MembersInjector.injectAppConfigsProvider(instance, appConfigsProvider.get());
    BaseAppActivity_MembersInjector.injectMBriefcaseHelper(instance, mBriefcaseHelperProvider.get());
    BaseAppActivity_MembersInjector.injectAppColorsCursor(instance, appColorsCursorProvider.get());
    BaseAppActivity_MembersInjector.injectMAppSharedPreferences(
        instance, mAppSharedPreferencesProvider.get());
    BaseAppActivity_MembersInjector.injectContentDispatcher(instance, contentDispatcherProvider.get());
    BaseAppActivity_MembersInjector.injectMKeenHelper(instance, mKeenHelperProvider.get());
    // Set last. onCreate uses this field, so injection has to finish before that code runs.
    injectEmailVerificationHelper(instance, emailVerificationHelperProvider.get());
  }

  /**
   * Writes the public field on the activity directly. It is public static so that other code in
   * the same setup can set the helper without going through the full injector.
   */
  public static void injectEmailVerificationHelper(
      EmailVerificationActivity instance, EmailVerificationHelper emailVerificationHelper) {
    instance.emailVerificationHelper = emailVerificationHelper;
  }
}
