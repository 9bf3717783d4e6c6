/*
 * Supplies an AppStageEpic by calling AppNavigation.EpicsModule.cacheSelection with the Persister
 * that the provider returns at call time. get() delegates to provideInstance, which resolves the
 * Persister, and then to proxyCacheSelection, which calls the module and throws
 * NullPointerException if the result is null. The module builds a new epic on every call.
 */
package com.brivivel.android.app.data.reductor;

import com.brivivel.android.app.persistance.Persister;

import java.util.Objects;

import javax.inject.Provider;

public final class AppNavigation_EpicsModule_CacheSelectionFactory implements Provider {
  private final AppNavigation.EpicsModule module;

  private final Provider<Persister> persisterProvider;

  public AppNavigation_EpicsModule_CacheSelectionFactory(AppNavigation.EpicsModule module,
      Provider<Persister> persisterProvider) {
    this.module = module;
    this.persisterProvider = persisterProvider;
  }

  public static AppNavigation_EpicsModule_CacheSelectionFactory create(AppNavigation.EpicsModule module,
      Provider<Persister> persisterProvider) {
    return new AppNavigation_EpicsModule_CacheSelectionFactory(module, persisterProvider);
  }

  public static AppStageEpic provideInstance(AppNavigation.EpicsModule module,
      Provider<Persister> persisterProvider) {
    // The Persister is pulled from its provider on each call rather than held by the factory, so
    // each get() uses the provider's current answer.
    return proxyCacheSelection(module, persisterProvider.get());
  }

  public static AppStageEpic proxyCacheSelection(AppNavigation.EpicsModule module, Persister persister) {
    return Objects.requireNonNull(module.cacheSelection(persister), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AppStageEpic get() {
    return provideInstance(module, persisterProvider);
  }
}
