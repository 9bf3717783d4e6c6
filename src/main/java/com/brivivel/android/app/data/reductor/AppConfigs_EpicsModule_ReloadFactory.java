/*
 * Supplies an AppStageEpic by calling AppConfigs.EpicsModule.reload with the RpcApi that the
 * provider returns at call time. get() runs provideInstance, which resolves the RpcApi, and then
 * proxyReload, which calls the module and rejects a null result with NullPointerException. Since
 * the module constructs a fresh epic each time, repeated get() calls never share one.
 */
package com.brivivel.android.app.data.reductor;

import com.brivivel.android.app.providers.retroapi.RpcApi;

import java.util.Objects;

import javax.inject.Provider;

public final class AppConfigs_EpicsModule_ReloadFactory implements Provider {
  private final AppConfigs.EpicsModule module;

  private final Provider<RpcApi> rpcApiProvider;

  public AppConfigs_EpicsModule_ReloadFactory(AppConfigs.EpicsModule module,
      Provider<RpcApi> rpcApiProvider) {
    this.module = module;
    this.rpcApiProvider = rpcApiProvider;
  }

  public static AppConfigs_EpicsModule_ReloadFactory create(AppConfigs.EpicsModule module,
      Provider<RpcApi> rpcApiProvider) {
    return new AppConfigs_EpicsModule_ReloadFactory(module, rpcApiProvider);
  }

  public static AppStageEpic provideInstance(AppConfigs.EpicsModule module,
      Provider<RpcApi> rpcApiProvider) {
    // The static form builds the epic directly from a module and a provider, without creating a
    // factory instance.
    return proxyReload(module, rpcApiProvider.get());
  }

  public static AppStageEpic proxyReload(AppConfigs.EpicsModule module, RpcApi rpcApi) {
    return Objects.requireNonNull(module.reload(rpcApi), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AppStageEpic get() {
    return provideInstance(module, rpcApiProvider);
  }
}
