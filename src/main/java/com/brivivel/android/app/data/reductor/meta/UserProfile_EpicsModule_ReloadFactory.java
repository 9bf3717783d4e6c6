/*
 * Supplies the GlobalAppEpic built by the module's reload method, with an RpcApi fetched from its
 * provider on each get call. get hands off to provideInstance, which hands off to proxyReload.
 * create is a static route to the same constructor.
 */
package com.brivivel.android.app.data.reductor.meta;

import com.brivivel.android.app.providers.retroapi.RpcApi;

import java.util.Objects;

import javax.inject.Provider;

public final class UserProfile_EpicsModule_ReloadFactory implements Provider<GlobalAppEpic> {
  private final UserProfile.EpicsModule module;

  private final Provider<RpcApi> rpcApiProvider;

  public UserProfile_EpicsModule_ReloadFactory(UserProfile.EpicsModule module,
      Provider<RpcApi> rpcApiProvider) {
    this.module = module;
    this.rpcApiProvider = rpcApiProvider;
  }

  @Override
  public GlobalAppEpic get() {
    return provideInstance(module, rpcApiProvider);
  }

  public static GlobalAppEpic provideInstance(UserProfile.EpicsModule module,
      Provider<RpcApi> rpcApiProvider) {
    // Each call asks the provider for an RpcApi again, so this factory keeps no instance of its
    // own.
    return proxyReload(module, rpcApiProvider.get());
  }

  public static UserProfile_EpicsModule_ReloadFactory create(UserProfile.EpicsModule module,
      Provider<RpcApi> rpcApiProvider) {
    return new UserProfile_EpicsModule_ReloadFactory(module, rpcApiProvider);
  }

  public static GlobalAppEpic proxyReload(UserProfile.EpicsModule instance, RpcApi rpcApi) {
    // A null result from reload throws NullPointerException here.
    return Objects.requireNonNull(instance.reload(rpcApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
