/*
 * Supplies the cache-restoring epic by taking a Persister from its provider and passing it to
 * Attendees.EpicsModule.restoreFromCache. The static create, provideInstance and
 * proxyRestoreFromCache methods let callers follow the same path without an instance, with a null
 * check on the module's result.
 */
package com.brivivel.android.app.data.reductor;

import com.brivivel.android.app.persistance.Persister;

import java.util.Objects;

import javax.inject.Provider;

public final class Attendees_EpicsModule_RestoreFromCacheFactory implements Provider {
  private final Attendees.EpicsModule module;

  private final Provider<Persister> persisterProvider;

  public Attendees_EpicsModule_RestoreFromCacheFactory(Attendees.EpicsModule module,
      Provider<Persister> persisterProvider) {
    this.module = module;
    this.persisterProvider = persisterProvider;
  }

  @Override
  public AppStageEpic get() {
    // Looks the persister up again per call instead of keeping one, and the module returns a new
    // epic each time.
    return provideInstance(module, persisterProvider);
  }

  public static AppStageEpic provideInstance(Attendees.EpicsModule module,
      Provider<Persister> persisterProvider) {
    return proxyRestoreFromCache(module, persisterProvider.get());
  }

  public static Attendees_EpicsModule_RestoreFromCacheFactory create(Attendees.EpicsModule module,
      Provider<Persister> persisterProvider) {
    return new Attendees_EpicsModule_RestoreFromCacheFactory(module, persisterProvider);
  }

  public static AppStageEpic proxyRestoreFromCache(Attendees.EpicsModule instance, Persister persister) {
    // Throws NullPointerException when the module returns null, so callers always receive an epic.
    return Objects.requireNonNull(instance.restoreFromCache(persister), "Cannot return null from a non-@Nullable @Provides method");
  }
}
