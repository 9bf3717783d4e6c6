/*
 * Injects an AppSettingsFragment with the four dependencies declared by its base logout fragment:
 * app id, RPC API, user profile provider and live stream provider. The fragment adds no injected
 * fields of its own. injectMembers resolves each provider once per call and delegates every write
 * to BaseLogoutFragment_MembersInjector's static setters.
 */
package com.brivivel.android.app.fragments.settings;

import com.brivivel.android.app.fragments.base.BaseLogoutFragment_MembersInjector;
import com.brivivel.android.app.providers.datasets.LiveStreamProvider;
import com.brivivel.android.app.providers.datasets.UserProfileProvider;
import com.brivivel.android.app.providers.retroapi.RpcApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppSettingsFragment_MembersInjector implements MembersInjector<AppSettingsFragment> {
  /**
   * The app id is matched only by its String type here, so which string arrives depends on how the
   * provider passed in was built.
   */
  private final Provider<String> appIdProvider;

  private final Provider<RpcApi> rpcApiProvider;

  private final Provider<UserProfileProvider> userProfileProvider;

  private final Provider<LiveStreamProvider> liveStreamProvider;

  public AppSettingsFragment_MembersInjector(
      Provider<String> appIdProvider,
      Provider<RpcApi> rpcApiProvider,
      Provider<UserProfileProvider> userProfileProvider,
      Provider<LiveStreamProvider> liveStreamProvider) {
    this.appIdProvider = appIdProvider;
    this.rpcApiProvider = rpcApiProvider;
    this.userProfileProvider = userProfileProvider;
    this.liveStreamProvider = liveStreamProvider;
  }

  public static MembersInjector<AppSettingsFragment> create(
      Provider<String> appIdProvider,
      Provider<RpcApi> rpcApiProvider,
      Provider<UserProfileProvider> userProfileProvider,
      Provider<LiveStreamProvider> liveStreamProvider) {
    return new AppSettingsFragment_MembersInjector(appIdProvider, rpcApiProvider, userProfileProvider, liveStreamProvider);
  }

  @Override
  public void injectMembers(AppSettingsFragment instance) {
    BaseLogoutFragment_MembersInjector.injectAppId(instance, appIdProvider.get());
    BaseLogoutFragment_MembersInjector.injectRpcApi(instance, rpcApiProvider.get());
    // AppSettingsFragment reads userProfileProvider for profile updates and for enabling
    // messaging, and this call is what fills that field.
    BaseLogoutFragment_MembersInjector.injectUserProfileProvider(instance, userProfileProvider.get());
    BaseLogoutFragment_MembersInjector.injectLiveStreamProvider(instance, liveStreamProvider.get());
  }
}
