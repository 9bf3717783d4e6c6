/*
 * Javax Provider that supplies the GlobalAppEpic built by ChatListEpics.onChatUpdated(). Both
 * get() and the static provideInstance funnel into proxyOnChatUpdated, which calls the module the
 * factory holds.
 */
package com.brivivel.android.app.data.reductor.meta;

import java.util.Objects;

import javax.inject.Provider;

public final class ChatListEpics_OnChatUpdatedFactory implements Provider<GlobalAppEpic> {
  private final ChatListEpics module;


  public ChatListEpics_OnChatUpdatedFactory(ChatListEpics module) {

    this.module = module;
  }


  public static ChatListEpics_OnChatUpdatedFactory create(ChatListEpics module) {
      return new ChatListEpics_OnChatUpdatedFactory(module);
  }


  public static GlobalAppEpic provideInstance(ChatListEpics module) {
    return proxyOnChatUpdated(module);
  }


  public static GlobalAppEpic proxyOnChatUpdated(ChatListEpics instance) {
    // If the module returns a null epic, this fails with a NullPointerException rather than
    // handing null to the store.
    return Objects.requireNonNull(instance.onChatUpdated(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public GlobalAppEpic get() {
    return provideInstance(module);
  }

}
