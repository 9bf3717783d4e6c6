/*
 * Supplies a DevicesManageFragment with its app id, RPC API, user profile provider and live stream
 * provider, all fields of its BaseLogoutFragment base, by calling that base's per-field inject
 * methods. Each provider is read with get() on every injectMembers call, so whether the fragment
 * receives a shared or a fresh object depends on how each provider was set up.
 */
package com.brivivel.android.app.fragments.settings;

import com.brivivel.android.app.fragments.base.BaseLogoutFragment_MembersInjector;
import com.brivivel.android.app.providers.datasets.LiveStreamProvider;
import com.brivivel.android.app.providers.datasets.UserProfileProvider;
import com.brivivel.android.app.providers.retroapi.RpcApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DevicesManageFragment_MembersInjector implements MembersInjector<DevicesManageFragment> {
  private final Provider<String> appIdProvider;

  private final Provider<RpcApi> rpcApiProvider;

  private final Provider<UserProfileProvider> userProfileProvider;

  private final Provider<LiveStreamProvider> liveStreamProvider;

  public DevicesManageFragment_MembersInjector(Provider<String> appIdProvider,
      Provider<RpcApi> rpcApiProvider, Provider<UserProfileProvider> userProfileProvider,
      Provider<LiveStreamProvider> liveStreamProvider) {
    this.appIdProvider = appIdProvider;
    this.rpcApiProvider = rpcApiProvider;
    this.userProfileProvider = userProfileProvider;
    this.liveStreamProvider = liveStreamProvider;
  }

  /**
   * Factory used in place of the constructor; it only stores the four providers and resolves none
   * of them.
   */
  public static MembersInjector<DevicesManageFragment> create(
      Provider<String> appIdProvider,
      Provider<RpcApi> rpcApiProvider,
      Provider<UserProfileProvider> userProfileProvider,
      Provider<LiveStreamProvider> liveStreamProvider) {
    return new DevicesManageFragment_MembersInjector(appIdProvider, rpcApiProvider, userProfileProvider, liveStreamProvider);
  }

  @Override
  public void injectMembers(DevicesManageFragment instance) {
    // The four fields are set in this fixed order, each from a separate get() call.
    BaseLogoutFragment_MembersInjector.injectAppId(instance, this.appIdProvider.get());
    BaseLogoutFragment_MembersInjector.injectRpcApi(instance, this.rpcApiProvider.get());
    BaseLogoutFragment_MembersInjector.injectUserProfileProvider(instance, this.userProfileProvider.get());
    BaseLogoutFragment_MembersInjector.injectLiveStreamProvider(instance, this.liveStreamProvider.get());
  }
}
