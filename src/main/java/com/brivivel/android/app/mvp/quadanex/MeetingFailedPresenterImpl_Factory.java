/*
 * Builds MeetingFailedPresenterImpl from a provider of ConversationListProvider. get() routes
 * through provideInstance, which resolves that provider each time and constructs a new presenter.
 * create() wraps the provider into a factory, and newMeetingFailedPresenterImpl() builds from an
 * already-resolved ConversationListProvider without touching any provider.
 */
package com.brivivel.android.app.mvp.quadanex;

import com.brivivel.android.app.providers.datasets.ConversationListProvider;

import javax.inject.Provider;

public final class MeetingFailedPresenterImpl_Factory implements Provider<MeetingFailedPresenterImpl> {
  private final Provider<ConversationListProvider> conversationsProvider;

  public MeetingFailedPresenterImpl_Factory(
      Provider<ConversationListProvider> conversationsProvider) {
    this.conversationsProvider = conversationsProvider;
  }

  @Override
  public MeetingFailedPresenterImpl get() {
    return provideInstance(conversationsProvider);
  }

  public static MeetingFailedPresenterImpl_Factory create(
      Provider<ConversationListProvider> conversationsProvider) {
    return new MeetingFailedPresenterImpl_Factory(conversationsProvider);
  }

  public static MeetingFailedPresenterImpl newMeetingFailedPresenterImpl(
      ConversationListProvider conversationsProvider) {
    return new MeetingFailedPresenterImpl(conversationsProvider);
  }

  public static MeetingFailedPresenterImpl provideInstance(
      Provider<ConversationListProvider> conversationsProvider) {
    // The factory stores no instance, so two get() calls give two distinct presenters.
    return new MeetingFailedPresenterImpl(conversationsProvider.get());
  }
}
