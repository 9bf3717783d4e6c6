/*
 * A javax.inject Provider that builds the chat restore epic from a ChatEpics module and a provider
 * of a cursor on the chat list state.
 */
package com.brivivel.android.app.data.reductor;

import com.brivivel.android.app.data.reductor.meta.ChatListState;
import com.yheriatovych.reductor.Cursor;

import java.util.Objects;

import javax.inject.Provider;

/** Factory for the chat-restore epic, like the other chat epic factories. */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChatEpics_RestoreFactory implements Provider {
  private final ChatEpics module;

  private final Provider<Cursor<ChatListState>> chatListCursorProvider;

  public ChatEpics_RestoreFactory(ChatEpics module, Provider<Cursor<ChatListState>> chatListCursorProvider) {
    this.module = module;
    this.chatListCursorProvider = chatListCursorProvider;
  }

  @Override
  public AppStageEpic get() {
    // Each get resolves the cursor provider and calls module.restore again. A null result throws
    // NullPointerException with the message below instead of being returned.
    return Objects.requireNonNull(module.restore(chatListCursorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  // Static factory that takes the same arguments as the constructor.
  public static ChatEpics_RestoreFactory create(ChatEpics module,
      Provider<Cursor<ChatListState>> chatListCursorProvider) {
    return new ChatEpics_RestoreFactory(module, chatListCursorProvider);
  }
}
