/*
 * Supplies the clear-events epic on demand: get hands the module and persister provider to
 * provideInstance, which takes a Persister from the provider and passes it to the module's
 * clearEvents through proxyClearEvents.
 */
package com.brivivel.android.app.data.reductor;

import com.brivivel.android.app.data.reductor.meta.GlobalAppEpic;
import com.brivivel.android.app.persistance.Persister;

import java.util.Objects;

import javax.inject.Provider;

public final class BuilderEvents_EventsEpics_ClearEventsFactory implements Provider<GlobalAppEpic> {
  private final BuilderEvents.EventsEpics module;

  private final Provider<Persister> persisterProvider;

  public BuilderEvents_EventsEpics_ClearEventsFactory(BuilderEvents.EventsEpics module,
      Provider<Persister> persisterProvider) {
    this.module = module;
    this.persisterProvider = persisterProvider;
  }

  @Override
  public GlobalAppEpic get() {
    return provideInstance(module, persisterProvider);
  }

  public static GlobalAppEpic provideInstance(BuilderEvents.EventsEpics module,
      Provider<Persister> persisterProvider) {
    // The provider is asked again on every get, so whether the same Persister comes back depends
    // only on that provider.
    return proxyClearEvents(module, persisterProvider.get());
  }

  public static BuilderEvents_EventsEpics_ClearEventsFactory create(
      BuilderEvents.EventsEpics module, Provider<Persister> persisterProvider) {
    return new BuilderEvents_EventsEpics_ClearEventsFactory(module, persisterProvider);
  }

  public static GlobalAppEpic proxyClearEvents(BuilderEvents.EventsEpics instance,
      Persister persister) {
    // A null from the module fails here with a NullPointerException carrying this message instead
    // of reaching the caller.
    return Objects.requireNonNull(
        instance.clearEvents(persister),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
