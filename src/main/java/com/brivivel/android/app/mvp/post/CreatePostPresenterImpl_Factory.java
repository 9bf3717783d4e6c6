/*
 * Supplies CreatePostPresenterImpl objects built from a single UserProfileProvider. Each get()
 * goes through provideInstance, so the dependency is resolved again and a new presenter is created
 * on every call.
 */
package com.brivivel.android.app.mvp.post;

import com.brivivel.android.app.providers.datasets.UserProfileProvider;

import javax.inject.Provider;

public final class CreatePostPresenterImpl_Factory implements Provider<CreatePostPresenterImpl> {
  private final Provider<UserProfileProvider> userProfileProvider;

  public CreatePostPresenterImpl_Factory(Provider<UserProfileProvider> userProfileProvider) {
    this.userProfileProvider = userProfileProvider;
  }

  @Override
  public CreatePostPresenterImpl get() {
    return provideInstance(userProfileProvider);
  }

  public static CreatePostPresenterImpl_Factory create(
      Provider<UserProfileProvider> userProfileProvider) {
    return new CreatePostPresenterImpl_Factory(userProfileProvider);
  }

  public static CreatePostPresenterImpl newCreatePostPresenterImpl(
      UserProfileProvider userProfileProvider) {
    return new CreatePostPresenterImpl(userProfileProvider);
  }

  public static CreatePostPresenterImpl provideInstance(
      Provider<UserProfileProvider> userProfileProvider) {
    // The profile provider is resolved at this call, so the presenter gets whatever instance the
    // provider returns at that moment.
    return new CreatePostPresenterImpl(userProfileProvider.get());
  }
}
