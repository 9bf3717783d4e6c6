/*
 * Provider that yields the camera clear epic. Each get asks the persister provider for a Persister
 * and passes it to clear on the held CameraEpics module.
 */
package com.brivivel.android.app.data.reductor.meta;

import com.brivivel.android.app.persistance.Persister;

import java.util.Objects;

import javax.inject.Provider;

public final class CameraEpics_ClearFactory implements Provider<GlobalAppEpic> {
  private final CameraEpics module;

  private final Provider<Persister> persisterProvider;

  public CameraEpics_ClearFactory(CameraEpics module, Provider<Persister> persisterProvider) {
    this.module = module;
    this.persisterProvider = persisterProvider;
  }

  @Override
  public GlobalAppEpic get() {
    return provideInstance(module, persisterProvider);
  }

  public static GlobalAppEpic provideInstance(CameraEpics module, Provider<Persister> persisterProvider) {
    return proxyClear(module, persisterProvider.get());
  }

  public static CameraEpics_ClearFactory create(CameraEpics module, Provider<Persister> persisterProvider) {
    return new CameraEpics_ClearFactory(module, persisterProvider);
  }

  public static GlobalAppEpic proxyClear(CameraEpics instance, Persister persister) {
    // A null return from clear fails here with a NullPointerException carrying this message,
    // instead of being handed to the caller.
    return Objects.requireNonNull(instance.clear(persister), "Cannot return null from a non-@Nullable @Provides method");
  }
}
