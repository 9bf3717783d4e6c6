/*
 * Builds ConversationListProvider objects through the javax.inject Provider contract. A new
 * provider combines a Dispatcher with three separate state cursors: the conversation list, chat
 * permissions and conversation search. The factory only stores the four providers. Each get() call
 * resolves all of them in a fixed order and returns a newly constructed ConversationListProvider,
 * so two get() calls yield two distinct objects.
 */
package com.brivivel.android.app.providers.datasets;

import com.brivivel.android.app.data.reductor.ChatPermissionsState;
import com.brivivel.android.app.data.reductor.ConversationSearchState;
import com.brivivel.android.app.data.reductor.meta.ConversationListState;
import com.yheriatovych.reductor.Cursor;
import com.yheriatovych.reductor.Dispatcher;

import javax.inject.Provider;

public final class ConversationListProvider_Factory implements Provider<ConversationListProvider> {
  private final Provider<Dispatcher> dispatcherProvider;

  private final Provider<Cursor<ConversationListState>> conversationListStateCursorProvider;

  /**
   * The field name says permissions, while the constructor parameter of ConversationListProvider
   * it feeds is the third argument. Keep the positional order identical in create, the constructor
   * and provideInstance.
   */
  private final Provider<Cursor<ChatPermissionsState>> permissionsStateCursorProvider;

  private final Provider<Cursor<ConversationSearchState>> conversationSearchStateCursorProvider;

  /**
   * Stores the providers without calling them. A provider that cannot yet supply a value fails
   * only later, when get() runs.
   */
  public ConversationListProvider_Factory(Provider<Dispatcher> dispatcherProvider,
      Provider<Cursor<ConversationListState>> conversationListStateCursorProvider,
      Provider<Cursor<ChatPermissionsState>> permissionsStateCursorProvider,
      Provider<Cursor<ConversationSearchState>> conversationSearchStateCursorProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.conversationListStateCursorProvider = conversationListStateCursorProvider;
    this.permissionsStateCursorProvider = permissionsStateCursorProvider;
    this.conversationSearchStateCursorProvider = conversationSearchStateCursorProvider;
  }

  /**
   * Delegates to the static provideInstance so that both instance and static paths share one
   * construction sequence.
   */
  @Override
  public ConversationListProvider get() {
    return provideInstance(dispatcherProvider, conversationListStateCursorProvider, permissionsStateCursorProvider, conversationSearchStateCursorProvider);
  }

  public static ConversationListProvider_Factory create(
      Provider<Dispatcher> dispatcherProvider,
      Provider<Cursor<ConversationListState>> conversationListStateCursorProvider,
      Provider<Cursor<ChatPermissionsState>> permissionsStateCursorProvider,
      Provider<Cursor<ConversationSearchState>> conversationSearchStateCursorProvider) {
    return new ConversationListProvider_Factory(dispatcherProvider, conversationListStateCursorProvider, permissionsStateCursorProvider, conversationSearchStateCursorProvider);
  }

  /**
   * Accepts already-resolved dependencies. Since each cursor has a distinct generic type, passing
   * them in the wrong order fails at compile time rather than at run time.
   */
  public static ConversationListProvider newConversationListProvider(Dispatcher dispatcher,
      Cursor<ConversationListState> conversationListStateCursor,
      Cursor<ChatPermissionsState> permissionsStateCursor,
      Cursor<ConversationSearchState> conversationSearchStateCursor) {
    return new ConversationListProvider(dispatcher, conversationListStateCursor, permissionsStateCursor, conversationSearchStateCursor);
  }

  /**
   * Resolution order follows the arguments: dispatcher, conversation list cursor, permissions
   * cursor, search cursor. If, for example, the search cursor's get() throws, the first three
   * get() calls have already run and their results are discarded.
   */
  public static ConversationListProvider provideInstance(
      Provider<Dispatcher> dispatcherProvider,
      Provider<Cursor<ConversationListState>> conversationListStateCursorProvider,
      Provider<Cursor<ChatPermissionsState>> permissionsStateCursorProvider,
      Provider<Cursor<ConversationSearchState>> conversationSearchStateCursorProvider) {
    return new ConversationListProvider(dispatcherProvider.get(), conversationListStateCursorProvider.get(), permissionsStateCursorProvider.get(), conversationSearchStateCursorProvider.get());
  }
}
