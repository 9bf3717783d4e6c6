/*
 * Fills the fragment's three @Inject fields from Dagger providers. injectMembers calls get() on
 * each provider once per call, in the order rpcApi, keenHelper, userProfileProvider, and assigns
 * each result directly, which is why those fields are public. Each static inject method sets a
 * single field and can be used on its own; create is an alternative to the constructor.
 */
package com.brivivel.android.app.fragments.settings;

import com.brivivel.android.app.analytics.keen.KeenHelper;
import com.brivivel.android.app.providers.datasets.UserProfileProvider;
import com.brivivel.android.app.providers.retroapi.RpcApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecommendationsSettingsFragment_MembersInjector implements MembersInjector<RecommendationsSettingsFragment> {
  /**
   * The providers are stored rather than their values, so separate injectMembers calls may receive
   * different instances, depending on how each binding is scoped.
   */
  private final Provider<RpcApi> rpcApiProvider;

  private final Provider<KeenHelper> keenHelperProvider;

  private final Provider<UserProfileProvider> userProfileProvider;

  public RecommendationsSettingsFragment_MembersInjector(Provider<RpcApi> rpcApiProvider,
      Provider<KeenHelper> keenHelperProvider, Provider<UserProfileProvider> userProfileProvider) {
    this.rpcApiProvider = rpcApiProvider;
    this.keenHelperProvider = keenHelperProvider;
    this.userProfileProvider = userProfileProvider;
  }

  public static MembersInjector<RecommendationsSettingsFragment> create(
      Provider<RpcApi> rpcApiProvider, Provider<KeenHelper> keenHelperProvider,
      Provider<UserProfileProvider> userProfileProvider) {
    return new RecommendationsSettingsFragment_MembersInjector(rpcApiProvider, keenHelperProvider, userProfileProvider);
  }

  @Override
  public void injectMembers(RecommendationsSettingsFragment instance) {
    injectRpcApi(instance, rpcApiProvider.get());
    injectKeenHelper(instance, keenHelperProvider.get());
    injectUserProfileProvider(instance, userProfileProvider.get());
  }

  public static void injectRpcApi(RecommendationsSettingsFragment instance, RpcApi rpcApi) {
    instance.rpcApi = rpcApi;
  }

  public static void injectKeenHelper(RecommendationsSettingsFragment instance,
      KeenHelper keenHelper) {
    instance.keenHelper = keenHelper;
  }

  public static void injectUserProfileProvider(RecommendationsSettingsFragment instance,
      UserProfileProvider userProfileProvider) {
    instance.userProfileProvider = userProfileProvider;
  }
}
