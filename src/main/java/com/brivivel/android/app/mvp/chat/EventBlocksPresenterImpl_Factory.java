/*
 * Builds EventBlocksPresenterImpl from a single Provider of ConversationsBlocksProvider. get() and
 * provideInstance resolve that Provider on each call and construct a new presenter. create wraps
 * the Provider unresolved, and newEventBlocksPresenterImpl takes an already built blocks provider.
 */
package com.brivivel.android.app.mvp.chat;

import com.brivivel.android.app.providers.datasets.ConversationsBlocksProvider;

import javax.inject.Provider;

public final class EventBlocksPresenterImpl_Factory implements Provider<EventBlocksPresenterImpl> {
  private final Provider<ConversationsBlocksProvider> blocksProvider;

  public EventBlocksPresenterImpl_Factory(Provider<ConversationsBlocksProvider> blocksProvider) {
    this.blocksProvider = blocksProvider;
  }

  @Override
  public EventBlocksPresenterImpl get() {
    return provideInstance(blocksProvider);
  }

  public static EventBlocksPresenterImpl provideInstance(
      Provider<ConversationsBlocksProvider> blocksProvider) {
    return new EventBlocksPresenterImpl(blocksProvider.get());
  }

  public static EventBlocksPresenterImpl_Factory create(
      Provider<ConversationsBlocksProvider> blocksProvider) {
    return new EventBlocksPresenterImpl_Factory(blocksProvider);
  }

  public static EventBlocksPresenterImpl newEventBlocksPresenterImpl(
      ConversationsBlocksProvider blocksProvider) {
    return new EventBlocksPresenterImpl(blocksProvider);
  }
}
