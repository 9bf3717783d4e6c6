/*
 * Provider for the settings cache epic. Each get asks persisterProvider for a Persister and passes
 * it to EpicsModule.cache, which builds a new AppSettingsCacheEpic every time.
 */
package com.brivivel.android.app.data.reductor;

import com.brivivel.android.app.persistance.Persister;

import java.util.Objects;

import javax.inject.Provider;

public final class AppSettings_EpicsModule_CacheFactory implements Provider<AppStageEpic> {
  private final AppSettings.EpicsModule module;

  private final Provider<Persister> persisterProvider;

  public AppSettings_EpicsModule_CacheFactory(AppSettings.EpicsModule module,
      Provider<Persister> persisterProvider) {
    this.module = module;
    this.persisterProvider = persisterProvider;
  }

  @Override
  public AppStageEpic get() {
    return provideInstance(module, persisterProvider);
  }

  public static AppSettings_EpicsModule_CacheFactory create(AppSettings.EpicsModule module,
      Provider<Persister> persisterProvider) {
    return new AppSettings_EpicsModule_CacheFactory(module, persisterProvider);
  }

  public static AppStageEpic provideInstance(AppSettings.EpicsModule module,
      Provider<Persister> persisterProvider) {
    // The Persister is fetched from its provider on every call and not kept in a field.
    return proxyCache(module, persisterProvider.get());
  }

  public static AppStageEpic proxyCache(AppSettings.EpicsModule instance, Persister persister) {
    // If the module returns null, this throws NullPointerException with the given message instead
    // of handing null onward.
    return Objects.requireNonNull(instance.cache(persister), "Cannot return null from a non-@Nullable @Provides method");
  }
}
