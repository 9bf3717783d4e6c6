/*
 * Builds ChatProvider objects through the javax.inject Provider contract from a Dispatcher, two
 * cursors (ChatState and ChatListState) and a UserProfileProvider. Nothing is resolved when the
 * factory is built. Each get() resolves all four dependencies and constructs a fresh ChatProvider.
 */
package com.brivivel.android.app.providers.datasets;

import com.brivivel.android.app.data.reductor.ChatState;
import com.brivivel.android.app.data.reductor.meta.ChatListState;
import com.yheriatovych.reductor.Cursor;
import com.yheriatovych.reductor.Dispatcher;

import javax.inject.Provider;

public final class ChatProvider_Factory implements Provider<ChatProvider> {
  private final Provider<Dispatcher> dispatcherProvider;

  /**
   * The two cursor fields differ only in their generic state type. Because of that, the compiler
   * rejects an accidental swap in the constructor call.
   */
  private final Provider<Cursor<ChatState>> chatCursorProvider;

  private final Provider<Cursor<ChatListState>> chatListCursorProvider;

  /**
   * Despite its name, this field is a javax.inject Provider that yields a UserProfileProvider, not
   * a UserProfileProvider itself. It must be unwrapped with get() before it is handed to
   * ChatProvider.
   */
  private final Provider<UserProfileProvider> userProfileProvider;

  public ChatProvider_Factory(Provider<Dispatcher> dispatcherProvider,
      Provider<Cursor<ChatState>> chatCursorProvider,
      Provider<Cursor<ChatListState>> chatListCursorProvider,
      Provider<UserProfileProvider> userProfileProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.chatCursorProvider = chatCursorProvider;
    this.chatListCursorProvider = chatListCursorProvider;
    this.userProfileProvider = userProfileProvider;
  }

  @Override
  public ChatProvider get() {
    return provideInstance(dispatcherProvider, chatCursorProvider, chatListCursorProvider, userProfileProvider);
  }

  public static ChatProvider_Factory create(Provider<Dispatcher> dispatcherProvider,
      Provider<Cursor<ChatState>> chatCursorProvider,
      Provider<Cursor<ChatListState>> chatListCursorProvider,
      Provider<UserProfileProvider> userProfileProvider) {
    return new ChatProvider_Factory(dispatcherProvider, chatCursorProvider, chatListCursorProvider, userProfileProvider);
  }

  /**
   * Use this when all four dependencies already exist. Here userProfileProvider is the resolved
   * object, not a Provider.
   */
  public static ChatProvider newChatProvider(Dispatcher dispatcher, Cursor<ChatState> chatCursor,
      Cursor<ChatListState> chatListCursor, UserProfileProvider userProfileProvider) {
    return new ChatProvider(dispatcher, chatCursor, chatListCursor, userProfileProvider);
  }

  /**
   * Calls get() four times in argument order: dispatcher, chat cursor, chat list cursor, user
   * profile. Any exception stops construction.
   */
  public static ChatProvider provideInstance(Provider<Dispatcher> dispatcherProvider,
      Provider<Cursor<ChatState>> chatCursorProvider,
      Provider<Cursor<ChatListState>> chatListCursorProvider,
      Provider<UserProfileProvider> userProfileProvider) {
    return new ChatProvider(dispatcherProvider.get(), chatCursorProvider.get(), chatListCursorProvider.get(), userProfileProvider.get());
  }
}
