/*
 * Builds EventsSearchPresenterImpl instances from four javax.inject providers. The factory only
 * stores the providers. get() hands them to provideInstance, which resolves each one once and
 * passes the values to the presenter constructor in this order: app id, shared preferences, events
 * provider, navigation cursor. The factory keeps no presenter, so each get() returns a new object.
 * create() wraps providers into a factory, while newEventsSearchPresenterImpl() skips providers
 * for callers that already hold the values.
 */
package com.brivivel.android.app.mvp.events;

import android.content.SharedPreferences;

import com.brivivel.android.app.data.reductor.AppNavigation;
import com.brivivel.android.app.providers.datasets.EventsProvider;
import com.yheriatovych.reductor.Cursor;

import javax.inject.Provider;

public final class EventsSearchPresenterImpl_Factory implements Provider<EventsSearchPresenterImpl> {
  private final Provider<String> appIdProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<EventsProvider> eventsProvider;

  private final Provider<Cursor<AppNavigation.State>> appNavigationCursorProvider;

  public EventsSearchPresenterImpl_Factory(
      Provider<String> appIdProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<EventsProvider> eventsProvider,
      Provider<Cursor<AppNavigation.State>> appNavigationCursorProvider) {
    this.appIdProvider = appIdProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.eventsProvider = eventsProvider;
    this.appNavigationCursorProvider = appNavigationCursorProvider;
  }

  @Override
  public EventsSearchPresenterImpl get() {
    return provideInstance(
        appIdProvider,
        sharedPreferencesProvider,
        eventsProvider,
        appNavigationCursorProvider);
  }

  public static EventsSearchPresenterImpl_Factory create(
      Provider<String> appIdProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<EventsProvider> eventsProvider,
      Provider<Cursor<AppNavigation.State>> appNavigationCursorProvider) {
    return new EventsSearchPresenterImpl_Factory(
        appIdProvider,
        sharedPreferencesProvider,
        eventsProvider,
        appNavigationCursorProvider);
  }

  /**
   * Takes already-resolved values, so no provider is consulted; otherwise it makes the same
   * constructor call as provideInstance.
   */
  public static EventsSearchPresenterImpl newEventsSearchPresenterImpl(
      String appId,
      SharedPreferences sharedPreferences,
      EventsProvider eventsProvider,
      Cursor<AppNavigation.State> appNavigationCursor) {
    return new EventsSearchPresenterImpl(
        appId,
        sharedPreferences,
        eventsProvider,
        appNavigationCursor);
  }

  public static EventsSearchPresenterImpl provideInstance(
      Provider<String> appIdProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<EventsProvider> eventsProvider,
      Provider<Cursor<AppNavigation.State>> appNavigationCursorProvider) {
    // Java evaluates arguments left to right, so the providers are queried in field order; if one
    // throws, the later ones are not called and no presenter is built.
    return new EventsSearchPresenterImpl(appIdProvider.get(), sharedPreferencesProvider.get(), eventsProvider.get(), appNavigationCursorProvider.get());
  }
}
