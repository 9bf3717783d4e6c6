/*
 * Injects the presenter into SocialNetworkConnectFragment. injectMembers takes one instance from
 * the provider per call and assigns it straight to the fragment's presenter field, so that field
 * must be accessible from this package.
 */
package com.brivivel.android.app.fragments.settings;

import com.brivivel.android.app.mvp.settings.SocialNetworkConnectorPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SocialNetworkConnectFragment_MembersInjector implements MembersInjector<SocialNetworkConnectFragment> {
  private final Provider<SocialNetworkConnectorPresenter> presenterProvider;

  public SocialNetworkConnectFragment_MembersInjector(
      Provider<SocialNetworkConnectorPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SocialNetworkConnectFragment> create(
      Provider<SocialNetworkConnectorPresenter> presenterProvider) {
    return new SocialNetworkConnectFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SocialNetworkConnectFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Sets the field on its own, for callers that already hold a presenter instance.
   */
  public static void injectPresenter(SocialNetworkConnectFragment instance,
      SocialNetworkConnectorPresenter presenter) {
    instance.presenter = presenter;
  }
}
