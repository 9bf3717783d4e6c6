/*
 * Supplies the epic returned by Attendees.EpicsModule.reloadAvailableFilters, using an RpcApi
 * taken from its provider on each request. That module method actually builds a
 * ReloadAttendeesEpic, not a filters-specific class. The static create, provideInstance and proxy
 * methods repeat get's steps without an instance.
 */
package com.brivivel.android.app.data.reductor;

import com.brivivel.android.app.providers.retroapi.RpcApi;

import java.util.Objects;

import javax.inject.Provider;

public final class Attendees_EpicsModule_ReloadAvailableFiltersFactory implements Provider {
  private final Attendees.EpicsModule module;

  private final Provider<RpcApi> rpcApiProvider;

  public Attendees_EpicsModule_ReloadAvailableFiltersFactory(Attendees.EpicsModule module,
      Provider<RpcApi> rpcApiProvider) {
    this.module = module;
    this.rpcApiProvider = rpcApiProvider;
  }

  @Override
  public AppStageEpic get() {
    // Every call reads the RpcApi provider again and gets a newly built epic back.
    return provideInstance(module, rpcApiProvider);
  }

  public static AppStageEpic provideInstance(Attendees.EpicsModule module,
      Provider<RpcApi> rpcApiProvider) {
    return proxyReloadAvailableFilters(module, rpcApiProvider.get());
  }

  public static Attendees_EpicsModule_ReloadAvailableFiltersFactory create(Attendees.EpicsModule module,
      Provider<RpcApi> rpcApiProvider) {
    return new Attendees_EpicsModule_ReloadAvailableFiltersFactory(module, rpcApiProvider);
  }

  public static AppStageEpic proxyReloadAvailableFilters(Attendees.EpicsModule instance, RpcApi rpcApi) {
    // Fails fast with NullPointerException if the module returns null.
    return Objects.requireNonNull(instance.reloadAvailableFilters(rpcApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
