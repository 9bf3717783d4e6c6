/*
 * Supplies NewsProvider instances from a news-state cursor Provider and a dispatcher Provider.
 * get() resolves both through provideInstance, while newNewsProvider takes values the caller has
 * already resolved.
 */
package com.brivivel.android.app.providers.datasets;

import com.brivivel.android.app.data.reductor.NewsState;
import com.yheriatovych.reductor.Cursor;
import com.yheriatovych.reductor.Dispatcher;

import javax.inject.Provider;

public final class NewsProvider_Factory implements Provider<NewsProvider> {
  private final Provider<Cursor<NewsState>> newsStateCursorProvider;

  private final Provider<Dispatcher> dispatcherProvider;

  public NewsProvider_Factory(
      Provider<Cursor<NewsState>> newsStateCursorProvider,
      Provider<Dispatcher> dispatcherProvider) {
    this.newsStateCursorProvider = newsStateCursorProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Builds a new NewsProvider on each call. The cursor Provider is asked before the dispatcher
   * Provider.
   */
  @Override
  public NewsProvider get() {
    return provideInstance(newsStateCursorProvider, dispatcherProvider);
  }

  public static NewsProvider_Factory create(
      Provider<Cursor<NewsState>> newsStateCursorProvider,
      Provider<Dispatcher> dispatcherProvider) {
    return new NewsProvider_Factory(newsStateCursorProvider, dispatcherProvider);
  }

  /**
   * Arguments come cursor first, then dispatcher, the reverse of the order the notifications and
   * participant-list factories use.
   */
  public static NewsProvider newNewsProvider(
      Cursor<NewsState> newsStateCursor, Dispatcher dispatcher) {
    return new NewsProvider(newsStateCursor, dispatcher);
  }

  public static NewsProvider provideInstance(
      Provider<Cursor<NewsState>> newsStateCursorProvider,
      Provider<Dispatcher> dispatcherProvider) {
    return new NewsProvider(newsStateCursorProvider.get(), dispatcherProvider.get());
  }
}
