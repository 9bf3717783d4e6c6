/*
 * The call chain runs get, then provideInstance, which fetches the RpcApi, then
 * proxyReloadSponsors, which calls the module. Both static methods take the module explicitly, so
 * they work without a factory instance.
 */
package com.brivivel.android.app.data.reductor;

import com.brivivel.android.app.providers.retroapi.RpcApi;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Supplies the reloadSponsors epic from QuadaNexAttendeesEpics; each get call asks the RpcApi
 * provider again and builds a new epic.
 */
public final class QuadaNexAttendeesEpics_ReloadSponsorsFactory implements Provider<AppStageEpic> {
  private final QuadaNexAttendeesEpics module;

  /**
   * A Provider rather than an RpcApi, so the API object is obtained only when an epic is
   * requested.
   */
  private final Provider<RpcApi> rpcApiProvider;

  public QuadaNexAttendeesEpics_ReloadSponsorsFactory(QuadaNexAttendeesEpics module,
      Provider<RpcApi> rpcApiProvider) {
    this.module = module;
    this.rpcApiProvider = rpcApiProvider;
  }

  @Override
  public AppStageEpic get() {
    return provideInstance(module, rpcApiProvider);
  }

  public static AppStageEpic provideInstance(QuadaNexAttendeesEpics module,
      Provider<RpcApi> rpcApiProvider) {
    return proxyReloadSponsors(module, rpcApiProvider.get());
  }

  public static QuadaNexAttendeesEpics_ReloadSponsorsFactory create(QuadaNexAttendeesEpics module,
      Provider<RpcApi> rpcApiProvider) {
    // Equivalent to calling the constructor with the same arguments.
    return new QuadaNexAttendeesEpics_ReloadSponsorsFactory(module, rpcApiProvider);
  }

  public static AppStageEpic proxyReloadSponsors(QuadaNexAttendeesEpics instance,
      RpcApi rpcApi) {
    // Throws NullPointerException with this message when reloadSponsors returns null.
    return Objects.requireNonNull(instance.reloadSponsors(rpcApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
