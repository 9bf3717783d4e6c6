/*
 * Fills the four injected fields of BaseLogoutFragment: app id, RPC API, user profile provider and
 * live stream provider. injectMembers takes one value from each provider and hands it to the
 * static inject method of the same name, which writes the field directly. The static methods can
 * also be called alone to set one field.
 */
package com.brivivel.android.app.fragments.base;

import com.brivivel.android.app.providers.datasets.LiveStreamProvider;
import com.brivivel.android.app.providers.datasets.UserProfileProvider;
import com.brivivel.android.app.providers.retroapi.RpcApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseLogoutFragment_MembersInjector implements MembersInjector<BaseLogoutFragment> {
  private final Provider<String> appIdProvider;

  private final Provider<RpcApi> rpcApiProvider;

  private final Provider<UserProfileProvider> userProfileProvider;

  private final Provider<LiveStreamProvider> liveStreamProvider;

  public BaseLogoutFragment_MembersInjector(
      Provider<String> appIdProvider,
      Provider<RpcApi> rpcApiProvider,
      Provider<UserProfileProvider> userProfileProvider,
      Provider<LiveStreamProvider> liveStreamProvider) {
    this.appIdProvider = appIdProvider;
    this.rpcApiProvider = rpcApiProvider;
    this.userProfileProvider = userProfileProvider;
    this.liveStreamProvider = liveStreamProvider;
  }

  public static MembersInjector<BaseLogoutFragment> create(
      Provider<String> appIdProvider,
      Provider<RpcApi> rpcApiProvider,
      Provider<UserProfileProvider> userProfileProvider,
      Provider<LiveStreamProvider> liveStreamProvider) {
    return new BaseLogoutFragment_MembersInjector(
        appIdProvider, rpcApiProvider, userProfileProvider, liveStreamProvider);
  }

  /**
   * Fields are written in the order appId, rpcApi, userProfileProvider, liveStreamProvider. A
   * get() that throws leaves the later fields unset.
   */
  @Override
  public void injectMembers(BaseLogoutFragment instance) {
    injectAppId(instance, appIdProvider.get());
    injectRpcApi(instance, rpcApiProvider.get());
    injectUserProfileProvider(instance, userProfileProvider.get());
    injectLiveStreamProvider(instance, liveStreamProvider.get());
  }

  public static void injectAppId(BaseLogoutFragment instance, String appId) {
    instance.appId = appId;
  }

  public static void injectRpcApi(BaseLogoutFragment instance, RpcApi rpcApi) {
    instance.rpcApi = rpcApi;
  }

  public static void injectUserProfileProvider(BaseLogoutFragment instance,
      UserProfileProvider userProfileProvider) {
    instance.userProfileProvider = userProfileProvider;
  }

  public static void injectLiveStreamProvider(BaseLogoutFragment instance,
      LiveStreamProvider liveStreamProvider) {
    instance.liveStreamProvider = liveStreamProvider;
  }
}
