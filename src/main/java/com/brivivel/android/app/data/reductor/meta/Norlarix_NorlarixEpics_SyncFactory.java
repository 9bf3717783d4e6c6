/*
 * Provider for the norlarix sync epic. Each get requests an RpcApi and passes it to
 * NorlarixEpics.sync, which returns a new anonymous epic bound to that api.
 */
package com.brivivel.android.app.data.reductor.meta;

import com.brivivel.android.app.providers.retroapi.RpcApi;

import java.util.Objects;

import javax.inject.Provider;

public final class Norlarix_NorlarixEpics_SyncFactory implements Provider<GlobalAppEpic> {
  private final Norlarix.NorlarixEpics module;

  private final Provider<RpcApi> rpcApiProvider;

  public Norlarix_NorlarixEpics_SyncFactory(Norlarix.NorlarixEpics module, Provider<RpcApi> rpcApiProvider) {
    this.module = module;
    this.rpcApiProvider = rpcApiProvider;
  }

  @Override
  public GlobalAppEpic get() {
    return provideInstance(module, rpcApiProvider);
  }

  public static GlobalAppEpic provideInstance(Norlarix.NorlarixEpics module, Provider<RpcApi> rpcApiProvider) {
    return proxySync(module, rpcApiProvider.get());
  }

  public static Norlarix_NorlarixEpics_SyncFactory create(Norlarix.NorlarixEpics module, Provider<RpcApi> rpcApiProvider) {
    return new Norlarix_NorlarixEpics_SyncFactory(module, rpcApiProvider);
  }

  public static GlobalAppEpic proxySync(Norlarix.NorlarixEpics instance, RpcApi api) {
    // Rejects a null epic with a NullPointerException carrying this message, so callers of get
    // never receive null.
    return Objects.requireNonNull(instance.sync(api), "Cannot return null from a non-@Nullable @Provides method");
  }
}
