/*
 * Provider for the norlarix cache epic. Each get fetches a Persister from its provider and calls
 * cacheNorlarix on the held module, which builds a new DelayedPersistEpic every time, so instances
 * are not shared between calls.
 */
package com.brivivel.android.app.data.reductor.meta;

import com.brivivel.android.app.persistance.Persister;

import java.util.Objects;

import javax.inject.Provider;

public final class Norlarix_NorlarixEpics_CacheNorlarixFactory implements Provider<GlobalAppEpic> {
  private final Norlarix.NorlarixEpics module;

  private final Provider<Persister> persisterProvider;

  public Norlarix_NorlarixEpics_CacheNorlarixFactory(Norlarix.NorlarixEpics module, Provider<Persister> persisterProvider) {
    this.module = module;
    this.persisterProvider = persisterProvider;
  }

  @Override
  public GlobalAppEpic get() {
    return provideInstance(module, persisterProvider);
  }

  /**
   * The Persister is fetched on every call, so its provider alone decides whether one Persister
   * instance is shared.
   */
  public static GlobalAppEpic provideInstance(Norlarix.NorlarixEpics module, Provider<Persister> persisterProvider) {
    return proxyCacheNorlarix(module, persisterProvider.get());
  }

  public static Norlarix_NorlarixEpics_CacheNorlarixFactory create(Norlarix.NorlarixEpics module, Provider<Persister> persisterProvider) {
    return new Norlarix_NorlarixEpics_CacheNorlarixFactory(module, persisterProvider);
  }

  public static GlobalAppEpic proxyCacheNorlarix(Norlarix.NorlarixEpics instance, Persister persister) {
    // Turns a null return from cacheNorlarix into an immediate NullPointerException.
    return Objects.requireNonNull(instance.cacheNorlarix(persister), "Cannot return null from a non-@Nullable @Provides method");
  }
}
