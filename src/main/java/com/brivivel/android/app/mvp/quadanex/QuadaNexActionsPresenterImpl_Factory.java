/*
 * Wires QuadaNexActionsPresenterImpl to a conversation-list provider and an attendees provider.
 * get() delegates to the static provideInstance, which resolves the conversation list first and
 * the attendees second before calling the constructor. create() only wraps the two providers, and
 * newQuadaNexActionsPresenterImpl() accepts resolved values for use where providers are not at
 * hand.
 */
package com.brivivel.android.app.mvp.quadanex;

import com.brivivel.android.app.providers.datasets.AttendeesProvider;
import com.brivivel.android.app.providers.datasets.ConversationListProvider;

import javax.inject.Provider;

/**
 * Provider for QuadaNexActionsPresenterImpl. Each get() builds a new presenter from the current
 * provider values.
 */
public final class QuadaNexActionsPresenterImpl_Factory implements Provider<QuadaNexActionsPresenterImpl> {
  private final Provider<ConversationListProvider> conversationsProvider;

  private final Provider<AttendeesProvider> attendeesProvider;

  /**
   * Only stores the providers; nothing is resolved until get() or provideInstance runs.
   */
  public QuadaNexActionsPresenterImpl_Factory(
      Provider<ConversationListProvider> conversationsProvider,
      Provider<AttendeesProvider> attendeesProvider) {
    this.conversationsProvider = conversationsProvider;
    this.attendeesProvider = attendeesProvider;
  }

  @Override
  public QuadaNexActionsPresenterImpl get() {
    return provideInstance(conversationsProvider, attendeesProvider);
  }

  public static QuadaNexActionsPresenterImpl_Factory create(
      Provider<ConversationListProvider> conversationsProvider,
      Provider<AttendeesProvider> attendeesProvider) {
    return new QuadaNexActionsPresenterImpl_Factory(conversationsProvider, attendeesProvider);
  }

  public static QuadaNexActionsPresenterImpl newQuadaNexActionsPresenterImpl(
      ConversationListProvider conversationsProvider, AttendeesProvider attendeesProvider) {
    return new QuadaNexActionsPresenterImpl(conversationsProvider, attendeesProvider);
  }

  public static QuadaNexActionsPresenterImpl provideInstance(
      Provider<ConversationListProvider> conversationsProvider,
      Provider<AttendeesProvider> attendeesProvider) {
    // A failure from conversationsProvider.get() stops the call before attendeesProvider is asked.
    return new QuadaNexActionsPresenterImpl(conversationsProvider.get(), attendeesProvider.get());
  }
}
