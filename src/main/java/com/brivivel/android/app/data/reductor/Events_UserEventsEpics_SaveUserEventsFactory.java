/*
 * Supplies the user-events saving epic, typed as a GlobalAppEpic, by calling
 * Events.UserEventsEpics.saveUserEvents with a Persister from an injected provider. get() goes
 * through provideInstance, which resolves the persister and passes it to proxySaveUserEvents. The
 * factory holds only the module and provider, so each get() builds a fresh UserEventsEpic.
 */
package com.brivivel.android.app.data.reductor;

import com.brivivel.android.app.data.reductor.meta.GlobalAppEpic;
import com.brivivel.android.app.persistance.Persister;

import java.util.Objects;

import javax.inject.Provider;

public final class Events_UserEventsEpics_SaveUserEventsFactory implements Provider {
  private final Events.UserEventsEpics module;

  /**
   * The provider carries whatever Persister the graph binds; the module method's parameter is
   * qualified with ForApplication.
   */
  private final Provider<Persister> persisterProvider;

  public Events_UserEventsEpics_SaveUserEventsFactory(
      Events.UserEventsEpics module, Provider<Persister> persisterProvider) {
    this.module = module;
    this.persisterProvider = persisterProvider;
  }

  @Override
  public GlobalAppEpic get() {
    return provideInstance(module, persisterProvider);
  }

  public static GlobalAppEpic provideInstance(
      Events.UserEventsEpics module, Provider<Persister> persisterProvider) {
    // The Persister is fetched from the provider on each call, not once when the factory is built.
    return proxySaveUserEvents(module, persisterProvider.get());
  }

  public static Events_UserEventsEpics_SaveUserEventsFactory create(
      Events.UserEventsEpics module, Provider<Persister> persisterProvider) {
    return new Events_UserEventsEpics_SaveUserEventsFactory(module, persisterProvider);
  }

  public static GlobalAppEpic proxySaveUserEvents(
      Events.UserEventsEpics instance, Persister persister) {
    // A null epic becomes a NullPointerException here.
    return Objects.requireNonNull(
        instance.saveUserEvents(persister),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
