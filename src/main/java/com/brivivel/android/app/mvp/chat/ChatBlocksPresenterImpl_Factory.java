/*
 * Builds ChatBlocksPresenterImpl from three javax.inject Providers, supplying the blocks provider,
 * the conversation provider and the user profile provider. get() delegates to provideInstance,
 * which resolves each Provider again on every call and passes the results to the constructor, so
 * each get() yields a new presenter. create only wraps the Providers without resolving them.
 * newChatBlocksPresenterImpl takes dependencies that are already built and skips the Providers
 * entirely.
 */
package com.brivivel.android.app.mvp.chat;

import com.brivivel.android.app.providers.datasets.ConversationProvider;
import com.brivivel.android.app.providers.datasets.ConversationsBlocksProvider;
import com.brivivel.android.app.providers.datasets.UserProfileProvider;

import javax.inject.Provider;

public final class ChatBlocksPresenterImpl_Factory implements Provider<ChatBlocksPresenterImpl> {
  private final Provider<ConversationsBlocksProvider> blocksProvider;

  private final Provider<ConversationProvider> conversationProvider;

  private final Provider<UserProfileProvider> userProfileProvider;

  public ChatBlocksPresenterImpl_Factory(
      Provider<ConversationsBlocksProvider> blocksProvider,
      Provider<ConversationProvider> conversationProvider,
      Provider<UserProfileProvider> userProfileProvider) {
    this.blocksProvider = blocksProvider;
    this.conversationProvider = conversationProvider;
    this.userProfileProvider = userProfileProvider;
  }

  @Override
  public ChatBlocksPresenterImpl get() {
    return provideInstance(blocksProvider, conversationProvider, userProfileProvider);
  }

  public static ChatBlocksPresenterImpl provideInstance(
      Provider<ConversationsBlocksProvider> blocksProvider,
      Provider<ConversationProvider> conversationProvider,
      Provider<UserProfileProvider> userProfileProvider) {
    // The Providers are resolved in constructor order: blocks, conversation, then user profile.
    // Any change to the presenter's constructor has to be mirrored here and in
    // newChatBlocksPresenterImpl, since both call it positionally.
    return new ChatBlocksPresenterImpl(
        blocksProvider.get(), conversationProvider.get(), userProfileProvider.get());
  }

  public static ChatBlocksPresenterImpl_Factory create(
      Provider<ConversationsBlocksProvider> blocksProvider,
      Provider<ConversationProvider> conversationProvider,
      Provider<UserProfileProvider> userProfileProvider) {
    return new ChatBlocksPresenterImpl_Factory(
        blocksProvider, conversationProvider, userProfileProvider);
  }

  public static ChatBlocksPresenterImpl newChatBlocksPresenterImpl(
      ConversationsBlocksProvider blocksProvider,
      ConversationProvider conversationProvider,
      UserProfileProvider userProfileProvider) {
    return new ChatBlocksPresenterImpl(blocksProvider, conversationProvider, userProfileProvider);
  }
}
