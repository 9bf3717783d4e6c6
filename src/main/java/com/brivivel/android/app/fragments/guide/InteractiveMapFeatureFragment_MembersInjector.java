/*
 * Fills the four injected fields of an InteractiveMapFeatureFragment: the configuration provider,
 * the notifications presenter, the colors cursor and the schedule provider. The Providers are held
 * from construction. Each injectMembers call takes one value from every Provider and writes it
 * into the matching public field through the static setters, which can also be used alone. The
 * fragment's onViewCreated, onStart and onStop read these fields, so injection has to happen
 * before its view is created.
 */
package com.brivivel.android.app.fragments.guide;

import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.mvp.notifications.NotificationsPresenter;
import com.brivivel.android.app.providers.datasets.AppConfigsProvider;
import com.brivivel.android.app.providers.datasets.ScheduleProvider;
import com.yheriatovych.reductor.Cursor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InteractiveMapFeatureFragment_MembersInjector implements MembersInjector<InteractiveMapFeatureFragment> {
  private final Provider<AppConfigsProvider> appConfigsProvider;

  private final Provider<NotificationsPresenter> notificationsPresenterProvider;

  private final Provider<Cursor<AppearanceSettings.Colors>> appColorsCursorProvider;

  private final Provider<ScheduleProvider> scheduleProvider;

  public InteractiveMapFeatureFragment_MembersInjector(
      Provider<AppConfigsProvider> appConfigsProvider,
      Provider<NotificationsPresenter> notificationsPresenterProvider,
      Provider<Cursor<AppearanceSettings.Colors>> appColorsCursorProvider,
      Provider<ScheduleProvider> scheduleProvider) {
    this.appConfigsProvider = appConfigsProvider;
    this.notificationsPresenterProvider = notificationsPresenterProvider;
    this.appColorsCursorProvider = appColorsCursorProvider;
    this.scheduleProvider = scheduleProvider;
  }

  /**
   * Static factory that does the same as the constructor and returns the injector as its
   * MembersInjector interface.
   */
  public static MembersInjector<InteractiveMapFeatureFragment> create(
      Provider<AppConfigsProvider> appConfigsProvider,
      Provider<NotificationsPresenter> notificationsPresenterProvider,
      Provider<Cursor<AppearanceSettings.Colors>> appColorsCursorProvider,
      Provider<ScheduleProvider> scheduleProvider) {     return new InteractiveMapFeatureFragment_MembersInjector(appConfigsProvider, notificationsPresenterProvider, appColorsCursorProvider, scheduleProvider);   }

  public static void injectAppColorsCursor(InteractiveMapFeatureFragment instance, Cursor<AppearanceSettings.Colors> appColorsCursor) {
    instance.appColorsCursor = appColorsCursor;
  }

  public static void injectAppConfigsProvider(InteractiveMapFeatureFragment instance, AppConfigsProvider appConfigsProvider) {
    instance.appConfigsProvider = appConfigsProvider;
  }

  public static void injectNotificationsPresenter(InteractiveMapFeatureFragment instance, NotificationsPresenter notificationsPresenter) {
    instance.notificationsPresenter = notificationsPresenter;
  }

  public static void injectScheduleProvider(InteractiveMapFeatureFragment instance, ScheduleProvider scheduleProvider) {
    instance.scheduleProvider = scheduleProvider;
  }

  @Override
  public void injectMembers(InteractiveMapFeatureFragment instance) {
    // Values are fetched on every call, so the scoping of each Provider decides whether fragments
    // share instances; the four setters are independent of each other, so their order carries no
    // rule.
    injectAppConfigsProvider(instance, appConfigsProvider.get());
    injectNotificationsPresenter(instance, notificationsPresenterProvider.get());
    injectAppColorsCursor(instance, appColorsCursorProvider.get());
    injectScheduleProvider(instance, scheduleProvider.get());
  }
}
