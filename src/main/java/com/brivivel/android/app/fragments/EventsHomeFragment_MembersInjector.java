/*
 * Fills the fragment's seven @Inject fields from Dagger providers. injectMembers calls get() on
 * each provider once per call and assigns the result through a matching static setter, and each
 * setter can also be called on its own. The constructor and create take the providers in the order
 * appId, presenter, prefs, metadata, notifications, cursor, keen, which differs from the field
 * order, so callers must follow the parameter order.
 */
package com.brivivel.android.app.fragments;

import android.content.SharedPreferences;

import com.brivivel.android.app.analytics.keen.KeenHelper;
import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.mvp.events.EventsPresenter;
import com.brivivel.android.app.mvp.notifications.NotificationsPresenter;
import com.brivivel.android.app.utils.AppMetadataHelper;
import com.yheriatovych.reductor.Cursor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EventsHomeFragment_MembersInjector
    implements MembersInjector<EventsHomeFragment> {
  /**
   * One provider per injected field; each value is fetched only when injectMembers runs, not when
   * the injector is built.
   */
  private final Provider<String> appIdProvider;

  private final Provider<EventsPresenter> presenterProvider;

  private final Provider<AppMetadataHelper> appMetadataHelperProvider;

  private final Provider<NotificationsPresenter> notificationsPresenterProvider;

  private final Provider<SharedPreferences> mGlobalPrefsProvider;

  private final Provider<Cursor<AppearanceSettings.Colors>> colorsCursorProvider;

  private final Provider<KeenHelper> keenHelperProvider;

  /**
   * Assigns by parameter name, so the field declaration order does not matter here.
   */
  public EventsHomeFragment_MembersInjector(
      Provider<String> appIdProvider,
      Provider<EventsPresenter> presenterProvider,
      Provider<SharedPreferences> mGlobalPrefsProvider,
      Provider<AppMetadataHelper> appMetadataHelperProvider,
      Provider<NotificationsPresenter> notificationsPresenterProvider,
      Provider<Cursor<AppearanceSettings.Colors>> colorsCursorProvider,
      Provider<KeenHelper> keenHelperProvider) {
    this.appIdProvider = appIdProvider;
    this.presenterProvider = presenterProvider;
    this.appMetadataHelperProvider = appMetadataHelperProvider;
    this.notificationsPresenterProvider = notificationsPresenterProvider;
    this.mGlobalPrefsProvider = mGlobalPrefsProvider;
    this.colorsCursorProvider = colorsCursorProvider;
    this.keenHelperProvider = keenHelperProvider;
  }

  /**
   * Factory that passes its arguments to the constructor in the same order.
   */
  public static MembersInjector<EventsHomeFragment> create(
      Provider<String> appIdProvider,
      Provider<EventsPresenter> presenterProvider,
      Provider<SharedPreferences> mGlobalPrefsProvider,
      Provider<AppMetadataHelper> appMetadataHelperProvider,
      Provider<NotificationsPresenter> notificationsPresenterProvider,
      Provider<Cursor<AppearanceSettings.Colors>> colorsCursorProvider,
      Provider<KeenHelper> keenHelperProvider) {
    return new EventsHomeFragment_MembersInjector(
        appIdProvider,
        presenterProvider,
        mGlobalPrefsProvider,
        appMetadataHelperProvider,
        notificationsPresenterProvider,
        colorsCursorProvider,
        keenHelperProvider);
  }

  /**
   * Each field gets whatever its provider returns on this call, so calling it again replaces every
   * field with fresh get() results.
   */
  @Override
  public void injectMembers(EventsHomeFragment instance) {
    injectAppId(instance, appIdProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectMGlobalPrefs(instance, mGlobalPrefsProvider.get());
    injectAppMetadataHelper(instance, appMetadataHelperProvider.get());
    injectNotificationsPresenter(instance, notificationsPresenterProvider.get());
    injectColorsCursor(instance, colorsCursorProvider.get());
    injectKeenHelper(instance, keenHelperProvider.get());
  }

  /**
   * The setters write the fragment's fields directly, so those fields must not be private.
   */
  public static void injectAppId(EventsHomeFragment instance, String appId) {
    instance.appId = appId;
  }

  public static void injectPresenter(EventsHomeFragment instance, EventsPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAppMetadataHelper(
      EventsHomeFragment instance, AppMetadataHelper appMetadataHelper) {
    instance.appMetadataHelper = appMetadataHelper;
  }

  public static void injectNotificationsPresenter(
      EventsHomeFragment instance, NotificationsPresenter notificationsPresenter) {
    instance.notificationsPresenter = notificationsPresenter;
  }

  public static void injectMGlobalPrefs(
      EventsHomeFragment instance, SharedPreferences mGlobalPrefs) {
    instance.mGlobalPrefs = mGlobalPrefs;
  }

  public static void injectColorsCursor(
      EventsHomeFragment instance,
      Cursor<AppearanceSettings.Colors> colorsCursor) {
    instance.colorsCursor = colorsCursor;
  }

  /**
   * Called last in injectMembers; the order of the seven assignments does not change the result.
   */
  public static void injectKeenHelper(EventsHomeFragment instance, KeenHelper keenHelper) {
    instance.keenHelper = keenHelper;
  }
}
