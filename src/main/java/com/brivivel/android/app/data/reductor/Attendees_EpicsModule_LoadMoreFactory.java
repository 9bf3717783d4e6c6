/*
 * Supplies the paging epic on request by taking an RpcApi from its provider and passing it to
 * Attendees.EpicsModule.loadMore. create, provideInstance and proxyLoadMore offer the same steps
 * statically, ending in a null check on the module's result.
 */
package com.brivivel.android.app.data.reductor;

import com.brivivel.android.app.providers.retroapi.RpcApi;

import java.util.Objects;

import javax.inject.Provider;

public final class Attendees_EpicsModule_LoadMoreFactory implements Provider {
  private final Attendees.EpicsModule module;

  private final Provider<RpcApi> rpcApiProvider;

  public Attendees_EpicsModule_LoadMoreFactory(Attendees.EpicsModule module,
      Provider<RpcApi> rpcApiProvider) {
    this.module = module;
    this.rpcApiProvider = rpcApiProvider;
  }

  @Override
  public AppStageEpic get() {
    // Resolves the API again on each call, and the module builds a fresh epic each time.
    return provideInstance(module, rpcApiProvider);
  }

  public static AppStageEpic provideInstance(Attendees.EpicsModule module,
      Provider<RpcApi> rpcApiProvider) {
    return proxyLoadMore(module, rpcApiProvider.get());
  }

  public static Attendees_EpicsModule_LoadMoreFactory create(Attendees.EpicsModule module,
      Provider<RpcApi> rpcApiProvider) {
    return new Attendees_EpicsModule_LoadMoreFactory(module, rpcApiProvider);
  }

  public static AppStageEpic proxyLoadMore(Attendees.EpicsModule instance, RpcApi rpcApi) {
    // A null epic from the module is turned into a NullPointerException here rather than being
    // returned.
    return Objects.requireNonNull(instance.loadMore(rpcApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
