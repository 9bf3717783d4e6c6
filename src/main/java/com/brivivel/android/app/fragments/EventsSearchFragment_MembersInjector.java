/*
 * Dagger MembersInjector that fills the fragment's two @Inject fields, the presenter and the
 * analytics helper, from providers supplied at construction. Each injectMembers call asks each
 * provider once, in a fixed order, and assigns the result through the public static helpers. Those
 * helpers can also be called on their own to set one field.
 */
package com.brivivel.android.app.fragments;

import com.brivivel.android.app.analytics.keen.KeenHelper;
import com.brivivel.android.app.mvp.events.EventsSearchPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EventsSearchFragment_MembersInjector implements MembersInjector<EventsSearchFragment> {
  private final Provider<EventsSearchPresenter> eventsSearchPresenterProvider;

  private final Provider<KeenHelper> keenHelperProvider;

  public EventsSearchFragment_MembersInjector(
      Provider<EventsSearchPresenter> eventsSearchPresenterProvider,
      Provider<KeenHelper> keenHelperProvider) {
    this.eventsSearchPresenterProvider = eventsSearchPresenterProvider;
    this.keenHelperProvider = keenHelperProvider;
  }

  /**
   * Static factory that does the same as calling the constructor.
   */
  public static MembersInjector<EventsSearchFragment> create(
      Provider<EventsSearchPresenter> eventsSearchPresenterProvider,
      Provider<KeenHelper> keenHelperProvider) {
    return new EventsSearchFragment_MembersInjector(
        eventsSearchPresenterProvider, keenHelperProvider);
  }

  @Override
  public void injectMembers(EventsSearchFragment instance) {
    // The presenter is requested before the analytics helper, and each injectMembers call requests
    // each of them again.
    injectEventsSearchPresenter(instance, eventsSearchPresenterProvider.get());
    injectKeenHelper(instance, keenHelperProvider.get());
  }

  public static void injectEventsSearchPresenter(
      EventsSearchFragment instance, EventsSearchPresenter eventsSearchPresenter) {
    instance.eventsSearchPresenter = eventsSearchPresenter;
  }

  public static void injectKeenHelper(EventsSearchFragment instance, KeenHelper keenHelper) {
    instance.keenHelper = keenHelper;
  }
}
