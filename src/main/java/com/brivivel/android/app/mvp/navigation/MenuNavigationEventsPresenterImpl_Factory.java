/*
 * Builds MenuNavigationEventsPresenterImpl instances as a javax.inject Provider, in two stages.
 * The constructor receives the config and live stream providers, and then the app id, global
 * preferences and events provider are written into public fields through the members injector.
 * Each get() pulls fresh values from all five providers and returns a new instance.
 * newMenuNavigationEventsPresenterImpl skips field injection, so those three fields stay null.
 */
package com.brivivel.android.app.mvp.navigation;

import android.content.SharedPreferences;

import com.brivivel.android.app.providers.datasets.AppConfigsProvider;
import com.brivivel.android.app.providers.datasets.EventsProvider;
import com.brivivel.android.app.providers.datasets.LiveStreamProvider;

import javax.inject.Provider;

public final class MenuNavigationEventsPresenterImpl_Factory
    implements Provider {
  private final Provider<AppConfigsProvider> configsProvider;

  private final Provider<LiveStreamProvider> liveStreamProvider;

  /**
   * This provider and the next two feed field injection, not the constructor.
   */
  private final Provider<String> appIdProvider;

  private final Provider<SharedPreferences> globalPreferencesProvider;

  private final Provider<EventsProvider> eventsProvider;

  public MenuNavigationEventsPresenterImpl_Factory(
      Provider<AppConfigsProvider> configsProvider,
      Provider<LiveStreamProvider> liveStreamProvider,
      Provider<String> appIdProvider,
      Provider<SharedPreferences> globalPreferencesProvider,
      Provider<EventsProvider> eventsProvider) {
    this.configsProvider = configsProvider;
    this.liveStreamProvider = liveStreamProvider;
    this.appIdProvider = appIdProvider;
    this.globalPreferencesProvider = globalPreferencesProvider;
    this.eventsProvider = eventsProvider;
  }

  @Override
  public MenuNavigationEventsPresenterImpl get() {
    // A new presenter is built and fully injected on every call.
    return provideInstance(
        configsProvider, liveStreamProvider, appIdProvider, globalPreferencesProvider, eventsProvider);
  }

  public static MenuNavigationEventsPresenterImpl_Factory create(
      Provider<AppConfigsProvider> configsProvider,
      Provider<LiveStreamProvider> liveStreamProvider,
      Provider<String> appIdProvider,
      Provider<SharedPreferences> globalPreferencesProvider,
      Provider<EventsProvider> eventsProvider) {
    return new MenuNavigationEventsPresenterImpl_Factory(
        configsProvider, liveStreamProvider, appIdProvider, globalPreferencesProvider, eventsProvider);
  }

  public static MenuNavigationEventsPresenterImpl newMenuNavigationEventsPresenterImpl(
      AppConfigsProvider appConfigsProvider, LiveStreamProvider liveStreamProvider) {
    return new MenuNavigationEventsPresenterImpl(appConfigsProvider, liveStreamProvider);
  }

  public static MenuNavigationEventsPresenterImpl provideInstance(
      Provider<AppConfigsProvider> configsProvider,
      Provider<LiveStreamProvider> liveStreamProvider,
      Provider<String> appIdProvider,
      Provider<SharedPreferences> globalPreferencesProvider,
      Provider<EventsProvider> eventsProvider) {
    // The fields are injected only after construction, so the constructor can rely on nothing but
    // its two arguments.
    MenuNavigationEventsPresenterImpl instance =
        new MenuNavigationEventsPresenterImpl(configsProvider.get(), liveStreamProvider.get());
    MenuNavigationEventsPresenterImpl_MembersInjector.injectAppId(instance, appIdProvider.get());
    MenuNavigationEventsPresenterImpl_MembersInjector.injectGlobalPreferences(
        instance, globalPreferencesProvider.get());
    MenuNavigationEventsPresenterImpl_MembersInjector.injectEventsProvider(
        instance, eventsProvider.get());
    // All three fields have been assigned before the instance is returned.
    return instance;
  }
}
