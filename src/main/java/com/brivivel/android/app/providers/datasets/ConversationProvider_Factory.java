/*
 * Builds ConversationProvider objects through the javax.inject Provider contract from a
 * Dispatcher, a cursor over ConversationsState and a UserProfileProvider. The factory defers every
 * lookup. Each get() call resolves the three dependencies and constructs a new
 * ConversationProvider.
 */
package com.brivivel.android.app.providers.datasets;

import com.brivivel.android.app.data.reductor.ConversationsState;
import com.yheriatovych.reductor.Cursor;
import com.yheriatovych.reductor.Dispatcher;

import javax.inject.Provider;

public final class ConversationProvider_Factory implements Provider<ConversationProvider> {
  private final Provider<Dispatcher> dispatcherProvider;

  private final Provider<Cursor<ConversationsState>> conversationCursorProvider;

  /**
   * This holds a Provider of UserProfileProvider, so provideInstance must call get() on it.
   * Passing the wrapper itself would not type-check against the ConversationProvider constructor.
   */
  private final Provider<UserProfileProvider> userProfileProvider;

  public ConversationProvider_Factory(Provider<Dispatcher> dispatcherProvider,
      Provider<Cursor<ConversationsState>> conversationCursorProvider,
      Provider<UserProfileProvider> userProfileProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.conversationCursorProvider = conversationCursorProvider;
    this.userProfileProvider = userProfileProvider;
  }

  @Override
  public ConversationProvider get() {
    return provideInstance(dispatcherProvider, conversationCursorProvider, userProfileProvider);
  }

  /**
   * Wraps the three providers without invoking any of them.
   */
  public static ConversationProvider_Factory create(Provider<Dispatcher> dispatcherProvider,
      Provider<Cursor<ConversationsState>> conversationCursorProvider,
      Provider<UserProfileProvider> userProfileProvider) {
    return new ConversationProvider_Factory(dispatcherProvider, conversationCursorProvider, userProfileProvider);
  }

  /**
   * Direct construction from resolved dependencies, bypassing every Provider.
   */
  public static ConversationProvider newConversationProvider(Dispatcher dispatcher,
      Cursor<ConversationsState> conversationCursor, UserProfileProvider userProfileProvider) {
    return new ConversationProvider(dispatcher, conversationCursor, userProfileProvider);
  }

  /**
   * Resolves dispatcher, conversation cursor and user profile provider in that order. A failure in
   * any get() propagates to the caller.
   */
  public static ConversationProvider provideInstance(Provider<Dispatcher> dispatcherProvider,
      Provider<Cursor<ConversationsState>> conversationCursorProvider,
      Provider<UserProfileProvider> userProfileProvider) {
    return new ConversationProvider(dispatcherProvider.get(), conversationCursorProvider.get(), userProfileProvider.get());
  }
}
