/*
 * Builds ChatDetailsPresenterImpl from four javax.inject Providers: user profile, conversation,
 * conversation list and participant list. get() forwards the stored Providers to the static
 * provideInstance, which calls get() on each one and hands the results to the constructor. create
 * stores Providers without resolving any of them. newChatDetailsPresenterImpl accepts ready-made
 * dependencies instead. The same four-argument order runs through the constructor, get,
 * provideInstance, create and newChatDetailsPresenterImpl.
 */
package com.brivivel.android.app.mvp.chat;

import com.brivivel.android.app.providers.datasets.ConversationListProvider;
import com.brivivel.android.app.providers.datasets.ConversationProvider;
import com.brivivel.android.app.providers.datasets.ParticipantListProvider;
import com.brivivel.android.app.providers.datasets.UserProfileProvider;

import javax.inject.Provider;

public final class ChatDetailsPresenterImpl_Factory implements Provider<ChatDetailsPresenterImpl> {
  private final Provider<UserProfileProvider> userProfileProvider;

  private final Provider<ConversationProvider> conversationProvider;

  private final Provider<ConversationListProvider> conversationListProvider;

  private final Provider<ParticipantListProvider> participantsProvider;

  public ChatDetailsPresenterImpl_Factory(
      Provider<UserProfileProvider> userProfileProvider,
      Provider<ConversationProvider> conversationProvider,
      Provider<ConversationListProvider> conversationListProvider,
      Provider<ParticipantListProvider> participantsProvider) {
    this.userProfileProvider = userProfileProvider;
    this.conversationProvider = conversationProvider;
    this.conversationListProvider = conversationListProvider;
    this.participantsProvider = participantsProvider;
  }

  @Override
  public ChatDetailsPresenterImpl get() {
    // Each call resolves all four Providers again, so two get() calls give two separate
    // presenters. Whether those presenters share dependency instances depends on what the
    // Providers return.
    return provideInstance(
        userProfileProvider, conversationProvider, conversationListProvider, participantsProvider);
  }

  public static ChatDetailsPresenterImpl provideInstance(
      Provider<UserProfileProvider> userProfileProvider,
      Provider<ConversationProvider> conversationProvider,
      Provider<ConversationListProvider> conversationListProvider,
      Provider<ParticipantListProvider> participantsProvider) {
    // The arguments are positional and have distinct types. A reordering in the presenter's
    // constructor therefore shows up as a compile error here rather than as a silent swap.
    return new ChatDetailsPresenterImpl(
        userProfileProvider.get(),
        conversationProvider.get(),
        conversationListProvider.get(),
        participantsProvider.get());
  }

  public static ChatDetailsPresenterImpl_Factory create(
      Provider<UserProfileProvider> userProfileProvider,
      Provider<ConversationProvider> conversationProvider,
      Provider<ConversationListProvider> conversationListProvider,
      Provider<ParticipantListProvider> participantsProvider) {
    return new ChatDetailsPresenterImpl_Factory(
        userProfileProvider, conversationProvider, conversationListProvider, participantsProvider);
  }

  public static ChatDetailsPresenterImpl newChatDetailsPresenterImpl(
      UserProfileProvider userProfileProvider,
      ConversationProvider conversationProvider,
      ConversationListProvider conversationListProvider,
      ParticipantListProvider participantsProvider) {
    return new ChatDetailsPresenterImpl(
        userProfileProvider, conversationProvider, conversationListProvider, participantsProvider);
  }
}
