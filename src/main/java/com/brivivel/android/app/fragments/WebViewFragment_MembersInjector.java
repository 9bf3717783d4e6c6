/*
 * A Dagger injector that fills the fragment's userProfileProvider field from a Provider, asking
 * the Provider for a value on each injectMembers call.
 */
package com.brivivel.android.app.fragments;

import com.brivivel.android.app.providers.datasets.UserProfileProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebViewFragment_MembersInjector implements MembersInjector<WebViewFragment> {
  private final Provider<UserProfileProvider> userProfileProvider;

  public WebViewFragment_MembersInjector(Provider<UserProfileProvider> userProfileProvider) {
    this.userProfileProvider = userProfileProvider;
  }

  public static MembersInjector<WebViewFragment> create(
      Provider<UserProfileProvider> userProfileProvider) {
    return new WebViewFragment_MembersInjector(userProfileProvider);
  }

  @Override
  public void injectMembers(WebViewFragment instance) {
    injectUserProfileProvider(instance, userProfileProvider.get());
  }

  public static void injectUserProfileProvider(WebViewFragment instance,
      UserProfileProvider userProfileProvider) {
    // Assigns the public field directly, so a given value can be injected without any Provider.
    instance.userProfileProvider = userProfileProvider;
  }
}
