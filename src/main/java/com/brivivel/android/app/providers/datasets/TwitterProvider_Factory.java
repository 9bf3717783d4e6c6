/*
 * Creates TwitterProvider objects from a reductor Cursor over TwitterState and a Dispatcher. get()
 * delegates to the static provideInstance, which looks up both providers on every call.
 * newTwitterProvider performs the same construction from values the caller has already resolved.
 */
package com.brivivel.android.app.providers.datasets;

import com.brivivel.android.app.data.reductor.TwitterState;
import com.yheriatovych.reductor.Cursor;
import com.yheriatovych.reductor.Dispatcher;

import javax.inject.Provider;

public final class TwitterProvider_Factory implements Provider {
  private final Provider<Cursor<TwitterState>> twitterStateCursorProvider;

  private final Provider<Dispatcher> dispatcherProvider;

  public TwitterProvider_Factory(
      Provider<Cursor<TwitterState>> twitterStateCursorProvider,
      Provider<Dispatcher> dispatcherProvider) {
    this.twitterStateCursorProvider = twitterStateCursorProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public TwitterProvider get() {
    // Nothing is cached here, so two get() calls produce two separate TwitterProvider objects.
    return provideInstance(twitterStateCursorProvider, dispatcherProvider);
  }

  public static TwitterProvider_Factory create(
      Provider<Cursor<TwitterState>> twitterStateCursorProvider,
      Provider<Dispatcher> dispatcherProvider) {
    return new TwitterProvider_Factory(twitterStateCursorProvider, dispatcherProvider);
  }

  public static TwitterProvider newTwitterProvider(
      Cursor<TwitterState> cursor,
      Dispatcher dispatcher) {
    return new TwitterProvider(cursor, dispatcher);
  }

  public static TwitterProvider provideInstance(
      Provider<Cursor<TwitterState>> twitterStateCursorProvider,
      Provider<Dispatcher> dispatcherProvider) {
    // The cursor comes first and the dispatcher second, which is the reverse of the user-attendee
    // and meetings factories.
    return new TwitterProvider(twitterStateCursorProvider.get(), dispatcherProvider.get());
  }
}
