/*
 * Provider of the epic that writes the user attendee to storage, built by
 * UserAttendee.EpicsModule.cache. get passes through provideInstance and then proxyCache; between
 * them they resolve the Persister when get is called and reject a null epic.
 */
package com.brivivel.android.app.data.reductor;

import com.brivivel.android.app.persistance.Persister;

import java.util.Objects;

import javax.inject.Provider;

public final class UserAttendee_EpicsModule_CacheFactory implements Provider {
  private final UserAttendee.EpicsModule module;

  private final Provider<Persister> persisterProvider;

  public UserAttendee_EpicsModule_CacheFactory(UserAttendee.EpicsModule module,
      Provider<Persister> persisterProvider) {
    this.module = module;
    this.persisterProvider = persisterProvider;
  }

  @Override
  public AppStageEpic get() {
    return provideInstance(module, persisterProvider);
  }

  public static AppStageEpic provideInstance(UserAttendee.EpicsModule module,
      Provider<Persister> persisterProvider) {
    // The Persister is fetched on each call, not when the factory is built.
    return proxyCache(module, persisterProvider.get());
  }

  public static UserAttendee_EpicsModule_CacheFactory create(UserAttendee.EpicsModule module,
      Provider<Persister> persisterProvider) {
    return new UserAttendee_EpicsModule_CacheFactory(module, persisterProvider);
  }

  public static AppStageEpic proxyCache(UserAttendee.EpicsModule instance, Persister persister) {
    // A null from cache throws NullPointerException with this message instead of reaching the
    // caller.
    return Objects.requireNonNull(instance.cache(persister), "Cannot return null from a non-@Nullable @Provides method");
  }
}
