/*
 * Provides a GlobalAppEpic by calling enableSetting on the given UserProfile.EpicsModule with an
 * RpcApi taken from rpcApiProvider. Each get() fetches the RpcApi again and builds a new epic, and
 * a null epic causes a NullPointerException.
 */
package com.brivivel.android.app.data.reductor.meta;

import com.brivivel.android.app.providers.retroapi.RpcApi;

import java.util.Objects;

import javax.inject.Provider;

public final class UserProfile_EpicsModule_EnableSettingFactory implements Provider<GlobalAppEpic> {
  private final UserProfile.EpicsModule module;

  private final Provider<RpcApi> rpcApiProvider;

  public UserProfile_EpicsModule_EnableSettingFactory(UserProfile.EpicsModule module,
      Provider<RpcApi> rpcApiProvider) {
    this.module = module;
    this.rpcApiProvider = rpcApiProvider;
  }

  public static UserProfile_EpicsModule_EnableSettingFactory create(UserProfile.EpicsModule module,
      Provider<RpcApi> rpcApiProvider) {
    return new UserProfile_EpicsModule_EnableSettingFactory(module, rpcApiProvider);
  }

  public static GlobalAppEpic provideInstance(UserProfile.EpicsModule module,
      Provider<RpcApi> rpcApiProvider) {
    // Fetches the RpcApi from the provider on every call, so each epic gets whatever instance the
    // provider returns at that moment.
    return proxyEnableSetting(module, rpcApiProvider.get());
  }

  public static GlobalAppEpic proxyEnableSetting(UserProfile.EpicsModule instance, RpcApi api) {
    // enableSetting builds a new UserProfileEnableEpic around the api; requireNonNull throws
    // NullPointerException with this message if the result were null.
    return Objects.requireNonNull(instance.enableSetting(api), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public GlobalAppEpic get() {
    return provideInstance(module, rpcApiProvider);
  }
}
