/*
 * Writes the app id, global preferences and events provider into the public fields of an existing
 * MenuNavigationEventsPresenterImpl, as a dagger MembersInjector. injectMembers pulls one value
 * from each provider per call. The presenter's factory also calls the static inject methods
 * directly, right after construction.
 */
package com.brivivel.android.app.mvp.navigation;

import android.content.SharedPreferences;

import com.brivivel.android.app.providers.datasets.EventsProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MenuNavigationEventsPresenterImpl_MembersInjector
    implements MembersInjector<MenuNavigationEventsPresenterImpl> {
  private final Provider<String> appIdProvider;

  private final Provider<SharedPreferences> globalPreferencesProvider;

  private final Provider<EventsProvider> eventsProvider;

  public MenuNavigationEventsPresenterImpl_MembersInjector(
      Provider<String> appIdProvider,
      Provider<SharedPreferences> globalPreferencesProvider,
      Provider<EventsProvider> eventsProvider) {
    this.appIdProvider = appIdProvider;
    this.globalPreferencesProvider = globalPreferencesProvider;
    this.eventsProvider = eventsProvider;
  }

  @Override
  public void injectMembers(MenuNavigationEventsPresenterImpl instance) {
    injectAppId(instance, appIdProvider.get());
    injectGlobalPreferences(instance, globalPreferencesProvider.get());
    injectEventsProvider(instance, eventsProvider.get());
  }

  public static MembersInjector<MenuNavigationEventsPresenterImpl> create(
      Provider<String> appIdProvider,
      Provider<SharedPreferences> globalPreferencesProvider,
      Provider<EventsProvider> eventsProvider) {
    return new MenuNavigationEventsPresenterImpl_MembersInjector(
        appIdProvider, globalPreferencesProvider, eventsProvider);
  }

  /**
   * Plain field assignment; the value is stored exactly as given, null included.
   */
  public static void injectAppId(MenuNavigationEventsPresenterImpl instance, String appId) {
    instance.appId = appId;
  }

  public static void injectGlobalPreferences(
      MenuNavigationEventsPresenterImpl instance, SharedPreferences globalPreferences) {
    instance.globalPreferences = globalPreferences;
  }

  public static void injectEventsProvider(
      MenuNavigationEventsPresenterImpl instance, EventsProvider eventsProvider) {
    instance.eventsProvider = eventsProvider;
  }
}
