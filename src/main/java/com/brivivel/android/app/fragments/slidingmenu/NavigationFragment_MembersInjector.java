/*
 * Fills the four @Inject presenter fields of NavigationFragment from the Providers passed to its
 * constructor. Each injectMembers call calls get() once on each provider, in the order the fields
 * are declared, and writes each result into the fragment. The public static inject methods each
 * set one field and can also be called on their own.
 */
package com.brivivel.android.app.fragments.slidingmenu;

import com.brivivel.android.app.mvp.navigation.MenuHeaderPresenter;
import com.brivivel.android.app.mvp.navigation.MenuNavigationEventsPresenter;
import com.brivivel.android.app.mvp.navigation.MenuNavigationPresenter;
import com.brivivel.android.app.mvp.notifications.NotificationsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NavigationFragment_MembersInjector implements MembersInjector<NavigationFragment> {
  @Override
  public void injectMembers(NavigationFragment instance) {
    // Each provider is asked for a value on every injection, so whether the fragment shares
    // instances depends on how each provider is scoped.
    injectNavigationPresenter(instance, navigationPresenterProvider.get());
    injectNavigationEventsPresenter(instance, navigationEventsPresenterProvider.get());
    injectHeaderPresenter(instance, headerPresenterProvider.get());
    injectNotificationsPresenter(instance, notificationsPresenterProvider.get());
  }

  /**
   * Kept from construction and used each time injectMembers runs.
   */
  private final Provider<MenuNavigationPresenter> navigationPresenterProvider;
  private final Provider<MenuNavigationEventsPresenter> navigationEventsPresenterProvider;
  private final Provider<MenuHeaderPresenter> headerPresenterProvider;
  private final Provider<NotificationsPresenter> notificationsPresenterProvider;

  public NavigationFragment_MembersInjector(
      Provider<MenuNavigationPresenter> navigationPresenterProvider,
      Provider<MenuNavigationEventsPresenter> navigationEventsPresenterProvider,
      Provider<MenuHeaderPresenter> headerPresenterProvider,
      Provider<NotificationsPresenter> notificationsPresenterProvider) {
    this.navigationPresenterProvider = navigationPresenterProvider;
    this.navigationEventsPresenterProvider = navigationEventsPresenterProvider;
    this.headerPresenterProvider = headerPresenterProvider;
    this.notificationsPresenterProvider = notificationsPresenterProvider;
  }

  /**
   * A static factory that does the same as calling the constructor.
   */
  public static MembersInjector<NavigationFragment> create(
      Provider<MenuNavigationPresenter> navigationPresenterProvider,
      Provider<MenuNavigationEventsPresenter> navigationEventsPresenterProvider,
      Provider<MenuHeaderPresenter> headerPresenterProvider,
      Provider<NotificationsPresenter> notificationsPresenterProvider) {
    return new NavigationFragment_MembersInjector(
        navigationPresenterProvider,
        navigationEventsPresenterProvider,
        headerPresenterProvider,
        notificationsPresenterProvider);
  }

  public static void injectNavigationPresenter(
      NavigationFragment instance,
      MenuNavigationPresenter navigationPresenter) {
    // Assigns the field directly, which is why the fragment's injected fields cannot be private.
    instance.navigationPresenter = navigationPresenter;
  }

  public static void injectNavigationEventsPresenter(
      NavigationFragment instance,
      MenuNavigationEventsPresenter navigationEventsPresenter) {
    instance.navigationEventsPresenter = navigationEventsPresenter;
  }

  public static void injectHeaderPresenter(
      NavigationFragment instance,
      MenuHeaderPresenter headerPresenter) {
    instance.headerPresenter = headerPresenter;
  }

  public static void injectNotificationsPresenter(
      NavigationFragment instance,
      NotificationsPresenter notificationsPresenter) {
    instance.notificationsPresenter = notificationsPresenter;
  }
}
