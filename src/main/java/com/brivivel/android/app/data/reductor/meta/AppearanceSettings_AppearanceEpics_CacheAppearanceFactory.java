/*
 * Provider that builds the cache epic from AppearanceEpics.cacheAppearance, drawing a Persister
 * from its provider on every get().
 */
package com.brivivel.android.app.data.reductor.meta;

import com.brivivel.android.app.persistance.Persister;

import java.util.Objects;

import javax.inject.Provider;

public final class AppearanceSettings_AppearanceEpics_CacheAppearanceFactory implements Provider<GlobalAppEpic> {
  private final AppearanceSettings.AppearanceEpics module;

  private final Provider<Persister> persisterProvider;

  public AppearanceSettings_AppearanceEpics_CacheAppearanceFactory(
      AppearanceSettings.AppearanceEpics module, Provider<Persister> persisterProvider) {
    this.module = module;
    this.persisterProvider = persisterProvider;
  }

  @Override
  public GlobalAppEpic get() {
    // Each call resolves the Persister again and asks the module for a new epic.
    return provideInstance(module, persisterProvider);
  }

  public static GlobalAppEpic provideInstance(
      AppearanceSettings.AppearanceEpics module, Provider<Persister> persisterProvider) {
    // The provider is consulted here, each time an instance is requested, and not when the factory
    // is built.
    return proxyCacheAppearance(module, persisterProvider.get());
  }

  public static AppearanceSettings_AppearanceEpics_CacheAppearanceFactory create(
      AppearanceSettings.AppearanceEpics module, Provider<Persister> persisterProvider) {
    return new AppearanceSettings_AppearanceEpics_CacheAppearanceFactory(module, persisterProvider);
  }

  /**
   * requireNonNull turns a null from cacheAppearance into a NullPointerException with the message
   * below.
   */
  public static GlobalAppEpic proxyCacheAppearance(AppearanceSettings.AppearanceEpics instance,
      Persister persister) {
    return Objects.requireNonNull(
        instance.cacheAppearance(persister),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
