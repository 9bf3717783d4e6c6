/*
 * Creates SuggestedConversationsPresenterImpl instances by resolving one ConversationListProvider
 * from a stored Provider and handing it to the presenter constructor. create() wraps a provider in
 * a new factory, and newSuggestedConversationsPresenterImpl() takes the dependency directly.
 */
package com.brivivel.android.app.mvp.chat;

import com.brivivel.android.app.providers.datasets.ConversationListProvider;

import javax.inject.Provider;

public final class SuggestedConversationsPresenterImpl_Factory implements Provider<SuggestedConversationsPresenterImpl> {
  private final Provider<ConversationListProvider> conversationListProvider;

  public SuggestedConversationsPresenterImpl_Factory(
      Provider<ConversationListProvider> conversationListProvider) {
    this.conversationListProvider = conversationListProvider;
  }

  @Override
  public SuggestedConversationsPresenterImpl get() {
    return provideInstance(conversationListProvider);
  }

  /**
   * The provider is queried on each call, so each returned presenter is a new object built from
   * whatever the provider yields at that moment.
   */
  public static SuggestedConversationsPresenterImpl provideInstance(
      Provider<ConversationListProvider> conversationListProvider) {
    return new SuggestedConversationsPresenterImpl(conversationListProvider.get());
  }

  public static SuggestedConversationsPresenterImpl_Factory create(
      Provider<ConversationListProvider> conversationListProvider) {
    return new SuggestedConversationsPresenterImpl_Factory(conversationListProvider);
  }

  public static SuggestedConversationsPresenterImpl newSuggestedConversationsPresenterImpl(
      ConversationListProvider conversationListProvider) {
    return new SuggestedConversationsPresenterImpl(conversationListProvider);
  }
}
