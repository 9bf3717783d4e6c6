/*
 * Supplies AppStagePersisterImpl instances for injection from six providers. Each get() call
 * resolves every provider once and passes the results to the constructor by position. Every call
 * builds a new persister, which registers its own delegates and derives its config file name from
 * the resolved app and event ids.
 */
package com.brivivel.android.app.persistance;

import android.content.Context;
import android.content.SharedPreferences;

import com.fasterxml.jackson.databind.ObjectMapper;

import javax.inject.Provider;

public final class AppStagePersisterImpl_Factory implements Provider<AppStagePersisterImpl> {
  /**
   * Captured by the new persister's forwarding delegates; the constructor only stores it and does
   * not read from it.
   */
  private final Provider<Persister> appPersisterProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<ObjectMapper> mapperProvider;

  private final Provider<Context> contextProvider;

  /**
   * Both ids are plain String providers told apart only by position. Swapping appIdProvider and
   * eventIdProvider would still compile but would change the config file name, e.g.
   * app_config_e7_a1.json instead of app_config_a1_e7.json.
   */
  private final Provider<String> appIdProvider;

  private final Provider<String> eventIdProvider;

  public AppStagePersisterImpl_Factory(
      Provider<Persister> appPersisterProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<ObjectMapper> mapperProvider,
      Provider<Context> contextProvider,
      Provider<String> appIdProvider,
      Provider<String> eventIdProvider) {
    this.appPersisterProvider = appPersisterProvider;
    this.preferencesProvider = preferencesProvider;
    this.mapperProvider = mapperProvider;
    this.contextProvider = contextProvider;
    this.appIdProvider = appIdProvider;
    this.eventIdProvider = eventIdProvider;
  }

  @Override
  public AppStagePersisterImpl get() {
    return provideInstance(
        appPersisterProvider,
        preferencesProvider,
        mapperProvider,
        contextProvider,
        appIdProvider,
        eventIdProvider);
  }

  public static AppStagePersisterImpl_Factory create(
      Provider<Persister> appPersisterProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<ObjectMapper> mapperProvider,
      Provider<Context> contextProvider,
      Provider<String> appIdProvider,
      Provider<String> eventIdProvider) {
    return new AppStagePersisterImpl_Factory(
        appPersisterProvider,
        preferencesProvider,
        mapperProvider,
        contextProvider,
        appIdProvider,
        eventIdProvider);
  }

  /**
   * Direct construction path for callers holding already resolved values, in the same order as
   * provideInstance.
   */
  public static AppStagePersisterImpl newAppStagePersisterImpl(
      Persister appPersister,
      SharedPreferences prefs,
      ObjectMapper mapper,
      Context context,
      String appId,
      String eventId) {
    return new AppStagePersisterImpl(appPersister, prefs, mapper, context, appId, eventId);
  }

  public static AppStagePersisterImpl provideInstance(
      Provider<Persister> appPersisterProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<ObjectMapper> mapperProvider,
      Provider<Context> contextProvider,
      Provider<String> appIdProvider,
      Provider<String> eventIdProvider) {
    // Providers are resolved in parameter order, and each get() may return a different object than
    // earlier calls did.
    return new AppStagePersisterImpl(
        appPersisterProvider.get(),
        preferencesProvider.get(),
        mapperProvider.get(),
        contextProvider.get(),
        appIdProvider.get(),
        eventIdProvider.get());
  }
}
