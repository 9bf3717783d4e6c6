/*
 * Provider that builds the epic from the access module's accessGranted method, drawing a Persister
 * from its provider on every get().
 */
package com.brivivel.android.app.data.reductor.meta;

import com.brivivel.android.app.persistance.Persister;

import java.util.Objects;

import javax.inject.Provider;

public final class AccessSettings_EpicsModule_AccessGrantedFactory implements Provider<GlobalAppEpic> {
  private final AccessSettings.EpicsModule module;

  private final Provider<Persister> persisterProvider;

  public AccessSettings_EpicsModule_AccessGrantedFactory(
      AccessSettings.EpicsModule module, Provider<Persister> persisterProvider) {
    this.module = module;
    this.persisterProvider = persisterProvider;
  }

  @Override
  public GlobalAppEpic get() {
    // No caching happens here: each get() resolves the Persister and calls the module again.
    return provideInstance(module, persisterProvider);
  }

  public static GlobalAppEpic provideInstance(
      AccessSettings.EpicsModule module, Provider<Persister> persisterProvider) {
    // The Persister is taken from its provider at this point, not when the factory is constructed.
    return proxyAccessGranted(module, persisterProvider.get());
  }

  public static AccessSettings_EpicsModule_AccessGrantedFactory create(
      AccessSettings.EpicsModule module, Provider<Persister> persisterProvider) {
    return new AccessSettings_EpicsModule_AccessGrantedFactory(module, persisterProvider);
  }

  /**
   * A null result from accessGranted becomes a NullPointerException carrying this message.
   */
  public static GlobalAppEpic proxyAccessGranted(AccessSettings.EpicsModule instance, Persister persister) {
    return Objects.requireNonNull(
        instance.accessGranted(persister),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
