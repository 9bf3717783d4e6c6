/*
 * Builds ParticipantListPresenterImpl objects for dependency injection from three stored
 * providers. On each get(), every provider is asked for a value, and the results go to the
 * presenter constructor in user-profile, conversation, participant-list order. create() wraps
 * providers in a new factory, and newParticipantListPresenterImpl() takes ready objects instead.
 */
package com.brivivel.android.app.mvp.chat;

import com.brivivel.android.app.providers.datasets.ConversationProvider;
import com.brivivel.android.app.providers.datasets.ParticipantListProvider;
import com.brivivel.android.app.providers.datasets.UserProfileProvider;

import javax.inject.Provider;

public final class ParticipantListPresenterImpl_Factory implements Provider<ParticipantListPresenterImpl> {
  private final Provider<UserProfileProvider> userProfileProvider;

  private final Provider<ConversationProvider> conversationProvider;

  private final Provider<ParticipantListProvider> participantListProvider;

  /**
   * Only stores the providers, so no dependency is resolved until get() runs.
   */
  public ParticipantListPresenterImpl_Factory(Provider<UserProfileProvider> userProfileProvider,
      Provider<ConversationProvider> conversationProvider,
      Provider<ParticipantListProvider> participantListProvider) {
    this.userProfileProvider = userProfileProvider;
    this.conversationProvider = conversationProvider;
    this.participantListProvider = participantListProvider;
  }

  @Override
  public ParticipantListPresenterImpl get() {
    return provideInstance(userProfileProvider, conversationProvider, participantListProvider);
  }

  /**
   * Each call resolves all three providers again and returns a new presenter. Whether the
   * dependencies are shared between presenters depends on the providers passed in.
   */
  public static ParticipantListPresenterImpl provideInstance(
      Provider<UserProfileProvider> userProfileProvider,
      Provider<ConversationProvider> conversationProvider,
      Provider<ParticipantListProvider> participantListProvider) {
    return new ParticipantListPresenterImpl(userProfileProvider.get(), conversationProvider.get(), participantListProvider.get());
  }

  public static ParticipantListPresenterImpl_Factory create(
      Provider<UserProfileProvider> userProfileProvider,
      Provider<ConversationProvider> conversationProvider,
      Provider<ParticipantListProvider> participantListProvider) {
    return new ParticipantListPresenterImpl_Factory(userProfileProvider, conversationProvider, participantListProvider);
  }

  /**
   * Skips providers entirely, for callers that already hold the three dependencies.
   */
  public static ParticipantListPresenterImpl newParticipantListPresenterImpl(
      UserProfileProvider userProfileProvider,
      ConversationProvider conversationProvider,
      ParticipantListProvider participantListProvider) {
    return new ParticipantListPresenterImpl(userProfileProvider, conversationProvider, participantListProvider);
  }
}
