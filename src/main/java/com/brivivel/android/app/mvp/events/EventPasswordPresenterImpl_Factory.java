/*
 * Creates EventPasswordPresenterImpl instances by resolving the single EventsProvider from a
 * stored Provider on each get(), so every call returns a new presenter. create() wraps a provider,
 * and newEventPasswordPresenterImpl() takes the dependency directly.
 */
package com.brivivel.android.app.mvp.events;

import com.brivivel.android.app.providers.datasets.EventsProvider;

import javax.inject.Provider;

public final class EventPasswordPresenterImpl_Factory implements Provider<EventPasswordPresenterImpl> {
  private final Provider<EventsProvider> eventsProvider;

  /**
   * Stores the provider without resolving it.
   */
  public EventPasswordPresenterImpl_Factory(Provider<EventsProvider> eventsProvider) {
    this.eventsProvider = eventsProvider;
  }

  @Override
  public EventPasswordPresenterImpl get() {
    return provideInstance(eventsProvider);
  }

  public static EventPasswordPresenterImpl provideInstance(
      Provider<EventsProvider> eventsProvider) {
    return new EventPasswordPresenterImpl(eventsProvider.get());
  }

  public static EventPasswordPresenterImpl_Factory create(
      Provider<EventsProvider> eventsProvider) {
    return new EventPasswordPresenterImpl_Factory(eventsProvider);
  }

  public static EventPasswordPresenterImpl newEventPasswordPresenterImpl(
      EventsProvider eventsProvider) {
    return new EventPasswordPresenterImpl(eventsProvider);
  }
}
