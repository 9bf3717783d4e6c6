/*
 * Provides a GlobalAppEpic by calling clearProfile on the given UserProfile.EpicsModule with a
 * Persister taken from persisterProvider. Each get() fetches the Persister again and builds a new
 * epic, and a null epic causes a NullPointerException.
 */
package com.brivivel.android.app.data.reductor.meta;

import com.brivivel.android.app.persistance.Persister;

import java.util.Objects;

import javax.inject.Provider;

public final class UserProfile_EpicsModule_ClearProfileFactory implements Provider<GlobalAppEpic> {
  private final UserProfile.EpicsModule module;

  private final Provider<Persister> persisterProvider;

  public UserProfile_EpicsModule_ClearProfileFactory(UserProfile.EpicsModule module,
      Provider<Persister> persisterProvider) {
    this.module = module;
    this.persisterProvider = persisterProvider;
  }

  public static UserProfile_EpicsModule_ClearProfileFactory create(UserProfile.EpicsModule module,
      Provider<Persister> persisterProvider) {
    return new UserProfile_EpicsModule_ClearProfileFactory(module, persisterProvider);
  }

  public static GlobalAppEpic provideInstance(UserProfile.EpicsModule module,
      Provider<Persister> persisterProvider) {
    // Asks the provider for a Persister on every call, so this class caches neither the Persister
    // nor the epic.
    return proxyClearProfile(module, persisterProvider.get());
  }

  public static GlobalAppEpic proxyClearProfile(UserProfile.EpicsModule instance,
      Persister persister) {
    // clearProfile builds a new UserProfileClearEpic each time; requireNonNull would throw
    // NullPointerException with this message if it ever returned null.
    return Objects.requireNonNull(instance.clearProfile(persister), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public GlobalAppEpic get() {
    return provideInstance(module, persisterProvider);
  }
}
