/*
 * Builds ConversationsBlocksProvider objects through the javax.inject Provider contract from a
 * Dispatcher, a cursor over ChatBlocks.State and an RpcApi. The factory only records the
 * providers. Each get() resolves all three and constructs a fresh ConversationsBlocksProvider,
 * with no caching between calls.
 */
package com.brivivel.android.app.providers.datasets;

import com.brivivel.android.app.data.reductor.meta.ChatBlocks;
import com.brivivel.android.app.providers.retroapi.RpcApi;
import com.yheriatovych.reductor.Cursor;
import com.yheriatovych.reductor.Dispatcher;

import javax.inject.Provider;

public final class ConversationsBlocksProvider_Factory implements Provider<ConversationsBlocksProvider> {
  private final Provider<Dispatcher> dispatcherProvider;

  /**
   * Typed to the nested ChatBlocks.State, not to ChatBlocks itself, so it must stay in step with
   * the constructor's cursor type.
   */
  private final Provider<Cursor<ChatBlocks.State>> stateCursorProvider;

  /**
   * The RpcApi is looked up on every get(), so each new ConversationsBlocksProvider receives
   * whatever instance that provider returns at that moment.
   */
  private final Provider<RpcApi> rpcApiProvider;

  public ConversationsBlocksProvider_Factory(Provider<Dispatcher> dispatcherProvider,
      Provider<Cursor<ChatBlocks.State>> stateCursorProvider,
      Provider<RpcApi> rpcApiProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.stateCursorProvider = stateCursorProvider;
    this.rpcApiProvider = rpcApiProvider;
  }

  @Override
  public ConversationsBlocksProvider get() {
    return provideInstance(dispatcherProvider, stateCursorProvider, rpcApiProvider);
  }

  public static ConversationsBlocksProvider_Factory create(
      Provider<Dispatcher> dispatcherProvider,
      Provider<Cursor<ChatBlocks.State>> stateCursorProvider,
      Provider<RpcApi> rpcApiProvider) {
    return new ConversationsBlocksProvider_Factory(dispatcherProvider, stateCursorProvider, rpcApiProvider);
  }

  /**
   * For callers holding the three dependencies already. No Provider is queried.
   */
  public static ConversationsBlocksProvider newConversationsBlocksProvider(Dispatcher dispatcher,
      Cursor<ChatBlocks.State> stateCursor, RpcApi rpcApi) {
    return new ConversationsBlocksProvider(dispatcher, stateCursor, rpcApi);
  }

  /**
   * Calls get() on dispatcher, state cursor and RpcApi providers in argument order. An exception
   * from any of them aborts construction.
   */
  public static ConversationsBlocksProvider provideInstance(
      Provider<Dispatcher> dispatcherProvider,
      Provider<Cursor<ChatBlocks.State>> stateCursorProvider,
      Provider<RpcApi> rpcApiProvider) {
    return new ConversationsBlocksProvider(dispatcherProvider.get(), stateCursorProvider.get(), rpcApiProvider.get());
  }
}
