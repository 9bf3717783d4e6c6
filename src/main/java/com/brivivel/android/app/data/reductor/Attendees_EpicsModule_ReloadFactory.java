/*
 * Supplies the reload epic by taking an RpcApi from its provider and passing it to
 * Attendees.EpicsModule.reload. The static create, provideInstance and proxyReload methods give
 * the same path without an instance, and the last step rejects a null result.
 */
package com.brivivel.android.app.data.reductor;

import com.brivivel.android.app.providers.retroapi.RpcApi;

import java.util.Objects;

import javax.inject.Provider;

public final class Attendees_EpicsModule_ReloadFactory implements Provider {
  private final Attendees.EpicsModule module;

  private final Provider<RpcApi> rpcApiProvider;

  public Attendees_EpicsModule_ReloadFactory(Attendees.EpicsModule module,
      Provider<RpcApi> rpcApiProvider) {
    this.module = module;
    this.rpcApiProvider = rpcApiProvider;
  }

  @Override
  public AppStageEpic get() {
    // Each call resolves the provider anew, so the result is a new epic every time.
    return provideInstance(module, rpcApiProvider);
  }

  public static AppStageEpic provideInstance(Attendees.EpicsModule module,
      Provider<RpcApi> rpcApiProvider) {
    return proxyReload(module, rpcApiProvider.get());
  }

  public static Attendees_EpicsModule_ReloadFactory create(Attendees.EpicsModule module,
      Provider<RpcApi> rpcApiProvider) {
    return new Attendees_EpicsModule_ReloadFactory(module, rpcApiProvider);
  }

  public static AppStageEpic proxyReload(Attendees.EpicsModule instance, RpcApi rpcApi) {
    // A null result becomes a NullPointerException carrying this message.
    return Objects.requireNonNull(instance.reload(rpcApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
