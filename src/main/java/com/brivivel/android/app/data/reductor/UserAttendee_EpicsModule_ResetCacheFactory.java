/*
 * Provider of the epic that clears the stored user attendee, built by
 * UserAttendee.EpicsModule.resetCache from a Persister. It has the same shape as the cache
 * factory, with get, provideInstance and proxyResetCache each passing the work one step down.
 */
package com.brivivel.android.app.data.reductor;

import com.brivivel.android.app.persistance.Persister;

import java.util.Objects;

import javax.inject.Provider;

public final class UserAttendee_EpicsModule_ResetCacheFactory implements Provider {
  private final UserAttendee.EpicsModule module;

  private final Provider<Persister> persisterProvider;

  public UserAttendee_EpicsModule_ResetCacheFactory(UserAttendee.EpicsModule module,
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
    // The Persister is resolved on each call, not when the factory is built.
    return proxyResetCache(module, persisterProvider.get());
  }

  public static UserAttendee_EpicsModule_ResetCacheFactory create(UserAttendee.EpicsModule module,
      Provider<Persister> persisterProvider) {
    return new UserAttendee_EpicsModule_ResetCacheFactory(module, persisterProvider);
  }

  public static AppStageEpic proxyResetCache(UserAttendee.EpicsModule instance, Persister persister) {
    // A null from resetCache fails here with NullPointerException.
    return Objects.requireNonNull(instance.resetCache(persister), "Cannot return null from a non-@Nullable @Provides method");
  }
}
