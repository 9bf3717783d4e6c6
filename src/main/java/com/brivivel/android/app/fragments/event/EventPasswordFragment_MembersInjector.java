/*
 * Fills both injected fields of EventPasswordFragment: the color cursor declared on
 * EventCodeFragment and the presenter declared here. Each injectMembers call asks both providers
 * for a value, base-class field first. The inherited field is set through
 * EventCodeFragment_MembersInjector's static setter.
 */
package com.brivivel.android.app.fragments.event;

import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.mvp.events.EventCodePresenter;
import com.yheriatovych.reductor.Cursor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EventPasswordFragment_MembersInjector implements MembersInjector<EventPasswordFragment> {
  private final Provider<Cursor<AppearanceSettings.Colors>> appColorsCursorProvider;

  private final Provider<EventCodePresenter.EventPasswordPresenter> eventPasswordPresenterProvider;

  public EventPasswordFragment_MembersInjector(
      Provider<Cursor<AppearanceSettings.Colors>> appColorsCursorProvider, 
      Provider<EventCodePresenter.EventPasswordPresenter> eventPasswordPresenterProvider) {
    this.appColorsCursorProvider = appColorsCursorProvider;
    this.eventPasswordPresenterProvider = eventPasswordPresenterProvider;
  }

  /**
   * Static factory, equivalent to calling the constructor with the same two providers.
   */
  public static MembersInjector<EventPasswordFragment> create(
      Provider<Cursor<AppearanceSettings.Colors>> appColorsCursorProvider, 
      Provider<EventCodePresenter.EventPasswordPresenter> eventPasswordPresenterProvider) {
    return new EventPasswordFragment_MembersInjector(appColorsCursorProvider, eventPasswordPresenterProvider);
  }

  @Override
  public void injectMembers(EventPasswordFragment instance) {
    EventCodeFragment_MembersInjector.injectAppColorsCursor(instance, appColorsCursorProvider.get());
    // The presenter has to be in place before the fragment's onStart, because presenter() returns
    // this field and attachView is called on it there.
    injectEventPasswordPresenter(instance, eventPasswordPresenterProvider.get());
  }

  public static void injectEventPasswordPresenter(EventPasswordFragment instance,
      EventCodePresenter.EventPasswordPresenter eventPasswordPresenter) {
    instance.eventPasswordPresenter = eventPasswordPresenter;
  }
}
