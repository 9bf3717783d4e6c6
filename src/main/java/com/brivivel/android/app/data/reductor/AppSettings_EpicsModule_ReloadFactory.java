/*
 * Provider for the settings reload epic. Each get asks rpcApiProvider for an RpcApi and passes it
 * to EpicsModule.reload, which builds a new AppSettingsReloadEpic every time.
 */
package com.brivivel.android.app.data.reductor;

import com.brivivel.android.app.providers.retroapi.RpcApi;

import java.util.Objects;

import javax.inject.Provider;

public final class AppSettings_EpicsModule_ReloadFactory implements Provider<AppStageEpic> {
  private final AppSettings.EpicsModule module;

  private final Provider<RpcApi> rpcApiProvider;

  public AppSettings_EpicsModule_ReloadFactory(AppSettings.EpicsModule module,
      Provider<RpcApi> rpcApiProvider) {
    this.module = module;
    this.rpcApiProvider = rpcApiProvider;
  }

  @Override
  public AppStageEpic get() {
    return provideInstance(module, rpcApiProvider);
  }

  public static AppSettings_EpicsModule_ReloadFactory create(AppSettings.EpicsModule module,
      Provider<RpcApi> rpcApiProvider) {
    return new AppSettings_EpicsModule_ReloadFactory(module, rpcApiProvider);
  }

  public static AppStageEpic provideInstance(AppSettings.EpicsModule module,
      Provider<RpcApi> rpcApiProvider) {
    // The RpcApi is fetched from its provider on every call and not kept in a field.
    return proxyReload(module, rpcApiProvider.get());
  }

  public static AppStageEpic proxyReload(AppSettings.EpicsModule instance, RpcApi api) {
    // If the module returns null, this throws NullPointerException with the given message instead
    // of handing null onward.
    return Objects.requireNonNull(instance.reload(api), "Cannot return null from a non-@Nullable @Provides method");
  }
}
