/*
 * Builds EventCardPresenterImpl objects for dependency injection from six stored providers. get()
 * resolves each one and passes the values to the presenter constructor in this order: shared
 * preferences, appearance colors cursor, events, user profile, flow utils, analytics helper.
 * create() wraps providers in a new factory, and newEventCardPresenterImpl() skips providers for
 * callers already holding the dependencies.
 */
package com.brivivel.android.app.mvp.events;

import android.content.SharedPreferences;

import com.brivivel.android.app.analytics.keen.KeenHelper;
import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.providers.datasets.EventsProvider;
import com.brivivel.android.app.providers.datasets.UserProfileProvider;
import com.brivivel.android.app.utils.FlowUtils;

import javax.inject.Provider;

public final class EventCardPresenterImpl_Factory implements Provider<EventCardPresenterImpl> {
  private final Provider<SharedPreferences> appSharedPreferencesProvider;

  private final Provider<com.yheriatovych.reductor.Cursor<AppearanceSettings.Colors>> appColorsCursorProvider;

  private final Provider<EventsProvider> eventsProvider;

  private final Provider<UserProfileProvider> userProfileProvider;

  private final Provider<FlowUtils> flowUtilsProvider;

  private final Provider<KeenHelper> keenHelperProvider;

  /**
   * Only stores the providers, so building the factory resolves no dependency until get() runs.
   */
  public EventCardPresenterImpl_Factory(
      Provider<SharedPreferences> appSharedPreferencesProvider,
      Provider<com.yheriatovych.reductor.Cursor<AppearanceSettings.Colors>> appColorsCursorProvider,
      Provider<EventsProvider> eventsProvider,
      Provider<UserProfileProvider> userProfileProvider, Provider<FlowUtils> flowUtilsProvider,
      Provider<KeenHelper> keenHelperProvider) {
    this.appSharedPreferencesProvider = appSharedPreferencesProvider;
    this.appColorsCursorProvider = appColorsCursorProvider;
    this.eventsProvider = eventsProvider;
    this.userProfileProvider = userProfileProvider;
    this.flowUtilsProvider = flowUtilsProvider;
    this.keenHelperProvider = keenHelperProvider;
  }

  @Override
  public EventCardPresenterImpl get() {
    // Delegates to the static method, so the instance and static paths build the presenter the
    // same way.
    return provideInstance(appSharedPreferencesProvider, appColorsCursorProvider, eventsProvider, userProfileProvider, flowUtilsProvider, keenHelperProvider);
  }

  /**
   * Each call queries all six providers again and returns a new presenter; nothing is cached here.
   */
  public static EventCardPresenterImpl provideInstance(
      Provider<SharedPreferences> appSharedPreferencesProvider,
      Provider<com.yheriatovych.reductor.Cursor<AppearanceSettings.Colors>> appColorsCursorProvider,
      Provider<EventsProvider> eventsProvider, Provider<UserProfileProvider> userProfileProvider,
      Provider<FlowUtils> flowUtilsProvider, Provider<KeenHelper> keenHelperProvider) {
    // The argument order must match the presenter constructor, where flow utils comes fifth even
    // though the constructor assigns it first.
    return new EventCardPresenterImpl(appSharedPreferencesProvider.get(), appColorsCursorProvider.get(), eventsProvider.get(), userProfileProvider.get(), flowUtilsProvider.get(), keenHelperProvider.get());
  }

  public static EventCardPresenterImpl_Factory create(
      Provider<SharedPreferences> appSharedPreferencesProvider,
      Provider<com.yheriatovych.reductor.Cursor<AppearanceSettings.Colors>> appColorsCursorProvider,
      Provider<EventsProvider> eventsProvider,
      Provider<UserProfileProvider> userProfileProvider, Provider<FlowUtils> flowUtilsProvider,
      Provider<KeenHelper> keenHelperProvider) {
    return new EventCardPresenterImpl_Factory(appSharedPreferencesProvider, appColorsCursorProvider, eventsProvider, userProfileProvider, flowUtilsProvider, keenHelperProvider);
  }

  /**
   * The same construction without providers, taking the six dependencies in constructor order.
   */
  public static EventCardPresenterImpl newEventCardPresenterImpl(
      SharedPreferences appSharedPreferences,
      com.yheriatovych.reductor.Cursor<AppearanceSettings.Colors> appColorsCursor,
      EventsProvider eventsProvider, UserProfileProvider userProfileProvider,
      FlowUtils flowUtils, KeenHelper keenHelper) {
    return new EventCardPresenterImpl(appSharedPreferences, appColorsCursor, eventsProvider, userProfileProvider, flowUtils, keenHelper);
  }
}
