package com.brivivel.android.app.data.reductor.meta;

import java.util.Objects;

import javax.inject.Provider;

/** Provider for the chat-restore epic, which needs no dependency. */
public final class ChatListEpics_OnChatRestoreFactory implements Provider<GlobalAppEpic> {
  private final ChatListEpics module;

  public ChatListEpics_OnChatRestoreFactory(ChatListEpics module) {
    this.module = module;
  }

  public static ChatListEpics_OnChatRestoreFactory create(ChatListEpics module) {
    return new ChatListEpics_OnChatRestoreFactory(module);
  }

  public static GlobalAppEpic provideInstance(ChatListEpics module) {
    return proxyOnChatRestore(module);
  }

  public static GlobalAppEpic proxyOnChatRestore(ChatListEpics instance) {
    return Objects.requireNonNull(instance.onChatRestore(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public GlobalAppEpic get() {
    return provideInstance(module);
  }
}
