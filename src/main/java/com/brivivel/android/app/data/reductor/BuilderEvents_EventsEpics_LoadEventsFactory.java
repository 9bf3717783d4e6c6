/*
 * Supplies the load-events epic: get passes through provideInstance, which pulls an RpcApi from
 * its provider and hands it to the module's loadEvents via proxyLoadEvents. Because loadEvents
 * constructs a new epic, each get returns a fresh instance.
 */
package com.brivivel.android.app.data.reductor;

import com.brivivel.android.app.data.reductor.meta.GlobalAppEpic;
import com.brivivel.android.app.providers.retroapi.RpcApi;

import java.util.Objects;

import javax.inject.Provider;

public final class BuilderEvents_EventsEpics_LoadEventsFactory implements Provider<GlobalAppEpic> {
  private final BuilderEvents.EventsEpics module;

  private final Provider<RpcApi> rpcApiProvider;

  public BuilderEvents_EventsEpics_LoadEventsFactory(BuilderEvents.EventsEpics module,
      Provider<RpcApi> rpcApiProvider) {
    this.module = module;
    this.rpcApiProvider = rpcApiProvider;
  }

  @Override
  public GlobalAppEpic get() {
    return provideInstance(module, rpcApiProvider);
  }

  public static GlobalAppEpic provideInstance(BuilderEvents.EventsEpics module,
      Provider<RpcApi> rpcApiProvider) {
    // The RpcApi is fetched per call rather than cached in this factory.
    return proxyLoadEvents(module, rpcApiProvider.get());
  }

  public static BuilderEvents_EventsEpics_LoadEventsFactory create(
      BuilderEvents.EventsEpics module, Provider<RpcApi> rpcApiProvider) {
    return new BuilderEvents_EventsEpics_LoadEventsFactory(module, rpcApiProvider);
  }

  public static GlobalAppEpic proxyLoadEvents(BuilderEvents.EventsEpics instance, RpcApi rpcApi) {
    // A null epic from the module becomes a NullPointerException with this message.
    return Objects.requireNonNull(
        instance.loadEvents(rpcApi),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
