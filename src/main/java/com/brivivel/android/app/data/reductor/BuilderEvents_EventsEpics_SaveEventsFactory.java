/*
 * Supplies the save-events epic: get delegates to provideInstance, which draws a Persister from
 * its provider and passes it to the module's saveEvents through proxySaveEvents. The static create
 * and proxy methods allow the same construction without an instance of this factory.
 */
package com.brivivel.android.app.data.reductor;

import com.brivivel.android.app.data.reductor.meta.GlobalAppEpic;
import com.brivivel.android.app.persistance.Persister;

import java.util.Objects;

import javax.inject.Provider;

public final class BuilderEvents_EventsEpics_SaveEventsFactory implements Provider<GlobalAppEpic> {
  private final BuilderEvents.EventsEpics module;

  private final Provider<Persister> persisterProvider;

  public BuilderEvents_EventsEpics_SaveEventsFactory(BuilderEvents.EventsEpics module,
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
    // A Persister is requested from the provider on each get; this class holds no cached epic.
    return proxySaveEvents(module, persisterProvider.get());
  }

  public static BuilderEvents_EventsEpics_SaveEventsFactory create(
      BuilderEvents.EventsEpics module, Provider<Persister> persisterProvider) {
    return new BuilderEvents_EventsEpics_SaveEventsFactory(module, persisterProvider);
  }

  public static GlobalAppEpic proxySaveEvents(BuilderEvents.EventsEpics instance,
      Persister persister) {
    // Rejects a null from the module with a NullPointerException carrying this message.
    return Objects.requireNonNull(
        instance.saveEvents(persister),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
