/*
 * Fills NotificationSettingsFragment's three injectable fields from providers. injectMembers calls
 * get on each provider once per injection, in the order RPC API, profile provider, shared
 * preferences. The results are assigned directly to the fragment's public fields, and the static
 * inject methods let each field be set on its own.
 */
package com.brivivel.android.app.fragments.settings;

import android.content.SharedPreferences;

import com.brivivel.android.app.providers.datasets.UserProfileProvider;
import com.brivivel.android.app.providers.retroapi.RpcApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationSettingsFragment_MembersInjector implements MembersInjector<NotificationSettingsFragment> {
  private final Provider<RpcApi> rpcApiProvider;

  private final Provider<UserProfileProvider> userProfileProvider;

  /**
   * Supplies the preferences assigned to mSharedPreferences.
   */
  private final Provider<SharedPreferences> mSharedPreferencesProvider;

  public NotificationSettingsFragment_MembersInjector(Provider<RpcApi> rpcApiProvider,
      Provider<UserProfileProvider> userProfileProvider,
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    this.rpcApiProvider = rpcApiProvider;
    this.userProfileProvider = userProfileProvider;
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
  }

  /**
   * Static factory equivalent to the constructor.
   */
  public static MembersInjector<NotificationSettingsFragment> create(
      Provider<RpcApi> rpcApiProvider, Provider<UserProfileProvider> userProfileProvider,
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    return new NotificationSettingsFragment_MembersInjector(rpcApiProvider, userProfileProvider, mSharedPreferencesProvider);
  }

  /**
   * Each call obtains fresh values from the providers, so a provider that is not scoped may hand
   * out a new instance on every injection.
   */
  @Override
  public void injectMembers(NotificationSettingsFragment instance) {
    injectRpcApi(instance, rpcApiProvider.get());
    injectUserProfileProvider(instance, userProfileProvider.get());
    injectMSharedPreferences(instance, mSharedPreferencesProvider.get());
  }

  public static void injectRpcApi(NotificationSettingsFragment instance, RpcApi rpcApi) {
    instance.rpcApi = rpcApi;
  }

  public static void injectUserProfileProvider(NotificationSettingsFragment instance,
      UserProfileProvider userProfileProvider) {
    instance.userProfileProvider = userProfileProvider;
  }

  public static void injectMSharedPreferences(NotificationSettingsFragment instance,
      SharedPreferences mSharedPreferences) {
    instance.mSharedPreferences = mSharedPreferences;
  }
}
