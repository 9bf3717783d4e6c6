/*
 * A Dagger MembersInjector for NotificationsFragment that sets two public fields: appId from a
 * String provider and notificationsListPresenter from a presenter provider. Each call of
 * injectMembers fetches fresh values from both providers.
 */
package com.brivivel.android.app.fragments;

import com.brivivel.android.app.mvp.notifications.NotificationsListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationsFragment_MembersInjector implements MembersInjector<NotificationsFragment> {
  /**
   * Supplies the String bound with the AppId qualifier that the fragment field declares.
   */
  private final Provider<String> appIdProvider;

  private final Provider<NotificationsListPresenter> notificationsListPresenterProvider;

  public NotificationsFragment_MembersInjector(Provider<String> appIdProvider,
      Provider<NotificationsListPresenter> notificationsListPresenterProvider) {
    this.appIdProvider = appIdProvider;
    this.notificationsListPresenterProvider = notificationsListPresenterProvider;
  }

  public static MembersInjector<NotificationsFragment> create(Provider<String> appIdProvider,
      Provider<NotificationsListPresenter> notificationsListPresenterProvider) {
    return new NotificationsFragment_MembersInjector(appIdProvider, notificationsListPresenterProvider);
  }

  @Override
  public void injectMembers(NotificationsFragment instance) {
    // appId is set before the presenter, and neither is read by the fragment until its lifecycle
    // methods run.
    injectAppId(instance, appIdProvider.get());
    injectNotificationsListPresenter(instance, notificationsListPresenterProvider.get());
  }

  /**
   * Static setters let code that already holds the values fill the fields directly. They need the
   * fields to be non-private.
   */
  public static void injectAppId(NotificationsFragment instance, String appId) {
    instance.appId = appId;
  }

  public static void injectNotificationsListPresenter(NotificationsFragment instance,
      NotificationsListPresenter notificationsListPresenter) {
    instance.notificationsListPresenter = notificationsListPresenter;
  }
}
