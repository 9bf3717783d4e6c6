/*
 * Supplies SocialNetworkConnectorPresenterImpl objects that depend only on a UserProfileProvider.
 * get() resolves that provider and builds a new presenter on every call, while
 * newSocialNetworkConnectorPresenterImpl takes an already resolved instance.
 */
package com.brivivel.android.app.mvp.settings;

import com.brivivel.android.app.providers.datasets.UserProfileProvider;

import javax.inject.Provider;

public final class SocialNetworkConnectorPresenterImpl_Factory
    implements Provider<SocialNetworkConnectorPresenterImpl> {
  private final Provider<UserProfileProvider> userProfileProvider;

  public SocialNetworkConnectorPresenterImpl_Factory(
      Provider<UserProfileProvider> userProfileProvider) {
    this.userProfileProvider = userProfileProvider;
  }

  @Override
  public SocialNetworkConnectorPresenterImpl get() {
    return provideInstance(userProfileProvider);
  }

  public static SocialNetworkConnectorPresenterImpl_Factory create(
      Provider<UserProfileProvider> userProfileProvider) {
    return new SocialNetworkConnectorPresenterImpl_Factory(userProfileProvider);
  }

  public static SocialNetworkConnectorPresenterImpl newSocialNetworkConnectorPresenterImpl(
      UserProfileProvider userProfileProvider) {
    return new SocialNetworkConnectorPresenterImpl(userProfileProvider);
  }

  public static SocialNetworkConnectorPresenterImpl provideInstance(
      Provider<UserProfileProvider> userProfileProvider) {
    // userProfileProvider.get() is called once per presenter, so a provider that returns fresh
    // objects gives each presenter its own UserProfileProvider.
    return new SocialNetworkConnectorPresenterImpl(userProfileProvider.get());
  }
}
