/*
 * Supplies NotificationsProvider instances from dispatcher, notification-cursor and
 * BriefcaseHelper Providers. get() delegates to provideInstance, which resolves each Provider once
 * per call, while newNotificationsProvider accepts resolved objects directly.
 */
package com.brivivel.android.app.providers.datasets;

import com.brivivel.android.app.data.reductor.Notifications;
import com.brivivel.android.app.persistance.BriefcaseHelper;
import com.yheriatovych.reductor.Cursor;
import com.yheriatovych.reductor.Dispatcher;

import javax.inject.Provider;

public final class NotificationsProvider_Factory implements Provider<NotificationsProvider> {
  /**
   * These Providers stay unresolved here; none is called until get() or provideInstance runs.
   */
  private final Provider<Dispatcher> dispatcherProvider;

  private final Provider<Cursor<Notifications.State>> notificationsCursorProvider;

  private final Provider<BriefcaseHelper> briefcaseHelperProvider;

  public NotificationsProvider_Factory(
      Provider<Dispatcher> dispatcherProvider,
      Provider<Cursor<Notifications.State>> notificationsCursorProvider,
      Provider<BriefcaseHelper> briefcaseHelperProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.notificationsCursorProvider = notificationsCursorProvider;
    this.briefcaseHelperProvider = briefcaseHelperProvider;
  }

  /**
   * Returns a new NotificationsProvider each time; the factory keeps no instance.
   */
  @Override
  public NotificationsProvider get() {
    return provideInstance(
        dispatcherProvider, notificationsCursorProvider, briefcaseHelperProvider);
  }

  public static NotificationsProvider_Factory create(
      Provider<Dispatcher> dispatcherProvider,
      Provider<Cursor<Notifications.State>> notificationsCursorProvider,
      Provider<BriefcaseHelper> briefcaseHelperProvider) {
    return new NotificationsProvider_Factory(
        dispatcherProvider, notificationsCursorProvider, briefcaseHelperProvider);
  }

  public static NotificationsProvider newNotificationsProvider(
      Dispatcher dispatcher,
      Cursor<Notifications.State> notificationsCursor,
      BriefcaseHelper briefcaseHelper) {
    return new NotificationsProvider(dispatcher, notificationsCursor, briefcaseHelper);
  }

  /**
   * Argument order matches the NotificationsProvider constructor: dispatcher, cursor, then helper.
   * The new provider does no work on construction and only stores the three values.
   */
  public static NotificationsProvider provideInstance(
      Provider<Dispatcher> dispatcherProvider,
      Provider<Cursor<Notifications.State>> notificationsCursorProvider,
      Provider<BriefcaseHelper> briefcaseHelperProvider) {
    return new NotificationsProvider(
        dispatcherProvider.get(),
        notificationsCursorProvider.get(),
        briefcaseHelperProvider.get());
  }
}
