/*
 * Creates AppPersisterImpl objects for injection. Each get() call resolves the SharedPreferences
 * and ObjectMapper providers again and hands them to a new persister, so every call yields a
 * separate instance with its own delegate map.
 */
package com.brivivel.android.app.persistance;

import android.content.SharedPreferences;

import com.fasterxml.jackson.databind.ObjectMapper;

import javax.inject.Provider;

public final class AppPersisterImpl_Factory implements Provider<AppPersisterImpl> {
  private final Provider<SharedPreferences> applicationPreferencesProvider;

  private final Provider<ObjectMapper> mapperProvider;

  public AppPersisterImpl_Factory(
      Provider<SharedPreferences> applicationPreferencesProvider,
      Provider<ObjectMapper> mapperProvider) {
    this.applicationPreferencesProvider = applicationPreferencesProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public AppPersisterImpl get() {
    return provideInstance(applicationPreferencesProvider, mapperProvider);
  }

  public static AppPersisterImpl_Factory create(
      Provider<SharedPreferences> applicationPreferencesProvider,
      Provider<ObjectMapper> mapperProvider) {
    return new AppPersisterImpl_Factory(applicationPreferencesProvider, mapperProvider);
  }

  /**
   * Direct construction path for callers that already hold both dependencies.
   */
  public static AppPersisterImpl newAppPersisterImpl(
      SharedPreferences prefs, ObjectMapper mapper) {
    return new AppPersisterImpl(prefs, mapper);
  }

  public static AppPersisterImpl provideInstance(
      Provider<SharedPreferences> applicationPreferencesProvider,
      Provider<ObjectMapper> mapperProvider) {
    // The arguments follow the constructor's order: preferences first, then the mapper.
    return new AppPersisterImpl(applicationPreferencesProvider.get(), mapperProvider.get());
  }
}
