/*
 * Supplies an AppStageEpic by calling AppConfigs.EpicsModule.cacheConfig with the Persister that
 * the provider returns when get() runs. provideInstance resolves the Persister, and
 * proxyCacheConfig calls the module and throws NullPointerException if it returns null. Because
 * the module builds a new epic on each call, each get() yields a distinct instance.
 */
package com.brivivel.android.app.data.reductor;

import com.brivivel.android.app.persistance.Persister;

import java.util.Objects;

import javax.inject.Provider;

public final class AppConfigs_EpicsModule_CacheConfigFactory implements Provider {
  private final AppConfigs.EpicsModule module;

  private final Provider<Persister> persisterProvider;

  public AppConfigs_EpicsModule_CacheConfigFactory(AppConfigs.EpicsModule module,
      Provider<Persister> persisterProvider) {
    this.module = module;
    this.persisterProvider = persisterProvider;
  }

  public static AppConfigs_EpicsModule_CacheConfigFactory create(AppConfigs.EpicsModule module,
      Provider<Persister> persisterProvider) {
    return new AppConfigs_EpicsModule_CacheConfigFactory(module, persisterProvider);
  }

  public static AppStageEpic provideInstance(AppConfigs.EpicsModule module,
      Provider<Persister> persisterProvider) {
    // The Persister is fetched on each call, so whatever the provider returns at that time is what
    // the epic is built with.
    return proxyCacheConfig(module, persisterProvider.get());
  }

  public static AppStageEpic proxyCacheConfig(AppConfigs.EpicsModule module, Persister persister) {
    return Objects.requireNonNull(module.cacheConfig(persister), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AppStageEpic get() {
    return provideInstance(module, persisterProvider);
  }
}
