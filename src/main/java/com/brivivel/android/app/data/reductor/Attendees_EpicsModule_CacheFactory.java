/*
 * Supplies the caching epic on request by asking a Persister provider for its current value and
 * passing it to Attendees.EpicsModule.cache. The static methods let callers skip the instance:
 * create wraps a module and provider, provideInstance resolves the provider, and proxyCache does
 * the null check.
 */
package com.brivivel.android.app.data.reductor;

import com.brivivel.android.app.persistance.Persister;

import java.util.Objects;

import javax.inject.Provider;

public final class Attendees_EpicsModule_CacheFactory implements Provider {
  private final Attendees.EpicsModule module;

  private final Provider<Persister> persisterProvider;

  public Attendees_EpicsModule_CacheFactory(Attendees.EpicsModule module,
      Provider<Persister> persisterProvider) {
    this.module = module;
    this.persisterProvider = persisterProvider;
  }

  @Override
  public AppStageEpic get() {
    return provideInstance(module, persisterProvider);
  }

  public static AppStageEpic provideInstance(Attendees.EpicsModule module,
      Provider<Persister> persisterProvider) {
    return proxyCache(module, persisterProvider.get());
  }

  public static Attendees_EpicsModule_CacheFactory create(Attendees.EpicsModule module,
      Provider<Persister> persisterProvider) {
    return new Attendees_EpicsModule_CacheFactory(module, persisterProvider);
  }

  public static AppStageEpic proxyCache(Attendees.EpicsModule instance, Persister persister) {
    // Throws NullPointerException with this message if the module method returns null, so a null
    // epic never reaches a caller.
    return Objects.requireNonNull(instance.cache(persister), "Cannot return null from a non-@Nullable @Provides method");
  }
}
