/*
 * Assigns the three injected fields of SchedulePagerFragment from Dagger providers. injectMembers
 * takes one instance from each provider and writes them in a fixed order: notification presenter,
 * color cursor, schedule presenter. The static inject methods set one field each, so a caller can
 * fill them separately. The fragment's fields must stay accessible because they are written
 * directly.
 */
package com.brivivel.android.app.fragments.schedule;

import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.mvp.notifications.NotificationsPresenter;
import com.brivivel.android.app.mvp.schedule.SchedulePresenter;
import com.yheriatovych.reductor.Cursor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SchedulePagerFragment_MembersInjector implements MembersInjector<SchedulePagerFragment> {
  private final Provider<NotificationsPresenter> notificationsPresenterProvider;

  private final Provider<Cursor<AppearanceSettings.Colors>> appColorsCursorProvider;

  private final Provider<SchedulePresenter> presenterProvider;

  public SchedulePagerFragment_MembersInjector(
      Provider<NotificationsPresenter> notificationsPresenterProvider,
      Provider<Cursor<AppearanceSettings.Colors>> appColorsCursorProvider,
      Provider<SchedulePresenter> presenterProvider) {
    this.notificationsPresenterProvider = notificationsPresenterProvider;
    this.appColorsCursorProvider = appColorsCursorProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Factory with the same arguments as the constructor; it returns the injector typed as
   * MembersInjector.
   */
  public static MembersInjector<SchedulePagerFragment> create(
      Provider<NotificationsPresenter> notificationsPresenterProvider,
      Provider<Cursor<AppearanceSettings.Colors>> appColorsCursorProvider,
      Provider<SchedulePresenter> presenterProvider) {
    return new SchedulePagerFragment_MembersInjector(
        notificationsPresenterProvider, appColorsCursorProvider, presenterProvider);
  }

  /**
   * Each provider's get is called once per injection, so whether the fragment gets a new or a
   * shared instance depends on the provider's scope.
   */
  @Override
  public void injectMembers(SchedulePagerFragment instance) {
    injectNotificationsPresenter(instance, notificationsPresenterProvider.get());
    injectAppColorsCursor(instance, appColorsCursorProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectNotificationsPresenter(
      SchedulePagerFragment instance, NotificationsPresenter notificationsPresenter) {
    instance.notificationsPresenter = notificationsPresenter;
  }

  public static void injectAppColorsCursor(
      SchedulePagerFragment instance,
      Cursor<AppearanceSettings.Colors> appColorsCursor) {
    instance.appColorsCursor = appColorsCursor;
  }

  public static void injectPresenter(SchedulePagerFragment instance, SchedulePresenter presenter) {
    instance.presenter = presenter;
  }
}
