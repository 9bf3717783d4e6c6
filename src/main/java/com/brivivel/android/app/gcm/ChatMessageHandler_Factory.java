/*
 * Builds ChatMessageHandler instances from seven providers: a Context, the app SharedPreferences
 * and five data-set providers. The constructor and create only store the providers. Nothing is
 * resolved until get() runs, which hands them to provideInstance; that method calls each get() and
 * passes the results to the ChatMessageHandler constructor in a fixed order. newChatMessageHandler
 * skips the providers and takes values that are already resolved. The factory keeps no handler of
 * its own, so each get() yields a new handler unless the supplied providers cache.
 */
package com.brivivel.android.app.gcm;

import android.content.Context;
import android.content.SharedPreferences;

import com.brivivel.android.app.providers.datasets.ChannelListProvider;
import com.brivivel.android.app.providers.datasets.ChatProvider;
import com.brivivel.android.app.providers.datasets.ConversationListProvider;
import com.brivivel.android.app.providers.datasets.ConversationProvider;
import com.brivivel.android.app.providers.datasets.UserProfileProvider;

import javax.inject.Provider;

public final class ChatMessageHandler_Factory implements Provider<ChatMessageHandler> {
  /**
   * Each field keeps a provider rather than a value, so the dependencies are looked up again on
   * every get().
   */
  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferences> appPreferencesProvider;

  private final Provider<UserProfileProvider> userProfileProvider;

  private final Provider<ConversationListProvider> conversationListProvider;

  private final Provider<ChannelListProvider> channelListProvider;

  private final Provider<ConversationProvider> conversationProvider;

  private final Provider<ChatProvider> chatProvider;

  public ChatMessageHandler_Factory(
      Provider<Context> contextProvider,
      Provider<SharedPreferences> appPreferencesProvider,
      Provider<UserProfileProvider> userProfileProvider,
      Provider<ConversationListProvider> conversationListProvider,
      Provider<ChannelListProvider> channelListProvider,
      Provider<ConversationProvider> conversationProvider,
      Provider<ChatProvider> chatProvider) {
    this.contextProvider = contextProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.userProfileProvider = userProfileProvider;
    this.conversationListProvider = conversationListProvider;
    this.channelListProvider = channelListProvider;
    this.conversationProvider = conversationProvider;
    this.chatProvider = chatProvider;
  }

  @Override
  public ChatMessageHandler get() {
    return provideInstance(
        contextProvider,
        appPreferencesProvider,
        userProfileProvider,
        conversationListProvider,
        channelListProvider,
        conversationProvider,
        chatProvider);
  }

  /**
   * Static counterpart of the constructor; it returns a fresh factory that shares the given
   * providers.
   */
  public static ChatMessageHandler_Factory create(
      Provider<Context> contextProvider,
      Provider<SharedPreferences> appPreferencesProvider,
      Provider<UserProfileProvider> userProfileProvider,
      Provider<ConversationListProvider> conversationListProvider,
      Provider<ChannelListProvider> channelListProvider,
      Provider<ConversationProvider> conversationProvider,
      Provider<ChatProvider> chatProvider) {
    return new ChatMessageHandler_Factory(
        contextProvider,
        appPreferencesProvider,
        userProfileProvider,
        conversationListProvider,
        channelListProvider,
        conversationProvider,
        chatProvider);
  }

  /**
   * Takes resolved values, so a caller that already holds the dependencies can build a handler
   * without wrapping them in providers.
   */
  public static ChatMessageHandler newChatMessageHandler(Context context,
      SharedPreferences appPreferences, UserProfileProvider userProfileProvider,
      ConversationListProvider conversationListProvider,
      ChannelListProvider channelListProvider, ConversationProvider conversationProvider,
      ChatProvider chatProvider) {
    return new ChatMessageHandler(context, appPreferences, userProfileProvider,
        conversationListProvider, channelListProvider, conversationProvider, chatProvider);
  }

  public static ChatMessageHandler provideInstance(
      Provider<Context> contextProvider,
      Provider<SharedPreferences> appPreferencesProvider,
      Provider<UserProfileProvider> userProfileProvider,
      Provider<ConversationListProvider> conversationListProvider,
      Provider<ChannelListProvider> channelListProvider,
      Provider<ConversationProvider> conversationProvider,
      Provider<ChatProvider> chatProvider) {
    // Calls get() on each provider once, in parameter order, and passes the results by position.
    // If a provider throws, construction stops before a ChatMessageHandler is created and the
    // later providers are not queried.
    return new ChatMessageHandler(
        contextProvider.get(),
        appPreferencesProvider.get(),
        userProfileProvider.get(),
        conversationListProvider.get(),
        channelListProvider.get(),
        conversationProvider.get(),
        chatProvider.get());
  }
}
