/*
 * Builds ChannelListProvider objects through the javax.inject Provider contract from a Dispatcher
 * and a cursor over ChannelListState. The factory stores providers rather than values, so it
 * defers resolution. Every get() call fetches both dependencies anew and returns a newly
 * constructed ChannelListProvider.
 */
package com.brivivel.android.app.providers.datasets;

import com.brivivel.android.app.data.reductor.ChannelListState;
import com.yheriatovych.reductor.Cursor;
import com.yheriatovych.reductor.Dispatcher;

import javax.inject.Provider;

public final class ChannelListProvider_Factory implements Provider<ChannelListProvider> {
  private final Provider<Dispatcher> dispatcherProvider;

  /**
   * Resolution is deferred. The cursor is obtained only when get() or provideInstance runs, not
   * when the factory is created.
   */
  private final Provider<Cursor<ChannelListState>> channelListStateCursorProvider;

  public ChannelListProvider_Factory(Provider<Dispatcher> dispatcherProvider,
      Provider<Cursor<ChannelListState>> channelListStateCursorProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.channelListStateCursorProvider = channelListStateCursorProvider;
  }

  @Override
  public ChannelListProvider get() {
    return provideInstance(dispatcherProvider, channelListStateCursorProvider);
  }

  public static ChannelListProvider_Factory create(Provider<Dispatcher> dispatcherProvider,
      Provider<Cursor<ChannelListState>> channelListStateCursorProvider) {
    return new ChannelListProvider_Factory(dispatcherProvider, channelListStateCursorProvider);
  }

  /**
   * Skips the providers and passes the given dispatcher and cursor straight to the constructor.
   */
  public static ChannelListProvider newChannelListProvider(Dispatcher dispatcher,
      Cursor<ChannelListState> channelListStateCursor) {
    return new ChannelListProvider(dispatcher, channelListStateCursor);
  }

  /**
   * Dependencies are fetched in parameter order: dispatcher first, then cursor. If the second
   * get() throws, the first one has already run.
   */
  public static ChannelListProvider provideInstance(
      Provider<Dispatcher> dispatcherProvider,
      Provider<Cursor<ChannelListState>> channelListStateCursorProvider) {
    return new ChannelListProvider(
        dispatcherProvider.get(),
        channelListStateCursorProvider.get());
  }
}
