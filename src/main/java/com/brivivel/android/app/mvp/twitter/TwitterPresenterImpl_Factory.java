/*
 * Builds TwitterPresenterImpl instances for dependency injection. Each get() call resolves a
 * TwitterProvider from the held provider and constructs a fresh presenter, so calls never share a
 * presenter.
 */
package com.brivivel.android.app.mvp.twitter;

import com.brivivel.android.app.providers.datasets.TwitterProvider;

import javax.inject.Provider;

public final class TwitterPresenterImpl_Factory implements Provider<TwitterPresenterImpl> {
  private final Provider<TwitterProvider> twitterProvider;

  public TwitterPresenterImpl_Factory(Provider<TwitterProvider> twitterProvider) {
    this.twitterProvider = twitterProvider;
  }

  @Override
  public TwitterPresenterImpl get() {
    return provideInstance(twitterProvider);
  }

  public static TwitterPresenterImpl_Factory create(Provider<TwitterProvider> twitterProvider) {
    return new TwitterPresenterImpl_Factory(twitterProvider);
  }

  /**
   * Direct construction path for callers that already hold a resolved TwitterProvider instead of a
   * Provider.
   */
  public static TwitterPresenterImpl newTwitterPresenterImpl(TwitterProvider twitterProvider) {
    return new TwitterPresenterImpl(twitterProvider);
  }

  public static TwitterPresenterImpl provideInstance(Provider<TwitterProvider> twitterProvider) {
    return new TwitterPresenterImpl(twitterProvider.get());
  }
}
