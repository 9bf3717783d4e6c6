/*
 * Supplies the GlobalAppEpic built by the module's errorProfile method, with a Persister fetched
 * from its provider on each get call. get hands off to provideInstance, which hands off to
 * proxyErrorProfile. create is a static route to the same constructor.
 */
package com.brivivel.android.app.data.reductor.meta;

import com.brivivel.android.app.persistance.Persister;

import java.util.Objects;

import javax.inject.Provider;

public final class UserProfile_EpicsModule_ErrorProfileFactory implements Provider<GlobalAppEpic> {
  private final UserProfile.EpicsModule module;

  private final Provider<Persister> persisterProvider;

  public UserProfile_EpicsModule_ErrorProfileFactory(UserProfile.EpicsModule module,
      Provider<Persister> persisterProvider) {
    this.module = module;
    this.persisterProvider = persisterProvider;
  }

  @Override
  public GlobalAppEpic get() {
    return provideInstance(module, persisterProvider);
  }

  public static GlobalAppEpic provideInstance(UserProfile.EpicsModule module,
      Provider<Persister> persisterProvider) {
    // The provider is asked for a Persister on every call, so whether callers share one Persister
    // depends on how that provider is bound.
    return proxyErrorProfile(module, persisterProvider.get());
  }

  public static UserProfile_EpicsModule_ErrorProfileFactory create(UserProfile.EpicsModule module,
      Provider<Persister> persisterProvider) {
    return new UserProfile_EpicsModule_ErrorProfileFactory(module, persisterProvider);
  }

  public static GlobalAppEpic proxyErrorProfile(UserProfile.EpicsModule instance,
      Persister persister) {
    // If errorProfile returns null, a NullPointerException with this message is thrown here
    // instead of returning null.
    return Objects.requireNonNull(instance.errorProfile(persister), "Cannot return null from a non-@Nullable @Provides method");
  }
}
