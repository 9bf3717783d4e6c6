/*
 * Builds ChatPresenterImpl from four javax.inject Providers: an Android Context, the user profile
 * provider, the conversation provider and the chat provider. get() passes the stored Providers to
 * provideInstance, which resolves each of them on every call, so each get() produces a new
 * presenter. create holds Providers without resolving them, and newChatPresenterImpl takes already
 * built dependencies.
 */
package com.brivivel.android.app.mvp.chat;

import android.content.Context;

import com.brivivel.android.app.providers.datasets.ChatProvider;
import com.brivivel.android.app.providers.datasets.ConversationProvider;
import com.brivivel.android.app.providers.datasets.UserProfileProvider;

import javax.inject.Provider;

public final class ChatPresenterImpl_Factory implements Provider<ChatPresenterImpl> {
  /**
   * Whichever Context this Provider returns is handed unchanged to the presenter's constructor.
   */
  private final Provider<Context> contextProvider;

  private final Provider<UserProfileProvider> userProvider;

  private final Provider<ConversationProvider> conversationProvider;

  private final Provider<ChatProvider> chatProvider;

  public ChatPresenterImpl_Factory(
      Provider<Context> contextProvider,
      Provider<UserProfileProvider> userProvider,
      Provider<ConversationProvider> conversationProvider,
      Provider<ChatProvider> chatProvider) {
    this.contextProvider = contextProvider;
    this.userProvider = userProvider;
    this.conversationProvider = conversationProvider;
    this.chatProvider = chatProvider;
  }

  @Override
  public ChatPresenterImpl get() {
    return provideInstance(contextProvider, userProvider, conversationProvider, chatProvider);
  }

  public static ChatPresenterImpl provideInstance(
      Provider<Context> contextProvider,
      Provider<UserProfileProvider> userProvider,
      Provider<ConversationProvider> conversationProvider,
      Provider<ChatProvider> chatProvider) {
    // The Providers are resolved left to right in constructor order: context, user, conversation,
    // chat. A change to the constructor has to be copied here and in newChatPresenterImpl.
    return new ChatPresenterImpl(
        contextProvider.get(), userProvider.get(), conversationProvider.get(), chatProvider.get());
  }

  public static ChatPresenterImpl_Factory create(
      Provider<Context> contextProvider,
      Provider<UserProfileProvider> userProvider,
      Provider<ConversationProvider> conversationProvider,
      Provider<ChatProvider> chatProvider) {
    return new ChatPresenterImpl_Factory(
        contextProvider, userProvider, conversationProvider, chatProvider);
  }

  public static ChatPresenterImpl newChatPresenterImpl(
      Context context,
      UserProfileProvider userProvider,
      ConversationProvider conversationProvider,
      ChatProvider chatProvider) {
    return new ChatPresenterImpl(context, userProvider, conversationProvider, chatProvider);
  }
}
