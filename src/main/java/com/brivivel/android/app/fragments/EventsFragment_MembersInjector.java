/*
 * Dagger members injector for EventsFragment. It keeps one Provider per injected field.
 * injectMembers calls each provider once and writes the results straight into the fragment's
 * fields, in this order: appId, colorsPresenter, eventsListPresenter, mGlobalPrefs, keenHelper.
 * The static inject methods set a single field each, which is why those fields on EventsFragment
 * cannot be private.
 */
package com.brivivel.android.app.fragments;

import android.content.SharedPreferences;

import com.brivivel.android.app.analytics.keen.KeenHelper;
import com.brivivel.android.app.mvp.ColorsPresenter;
import com.brivivel.android.app.mvp.events.EventsLocalListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EventsFragment_MembersInjector implements MembersInjector<EventsFragment> {
  private final Provider<String> appIdProvider;

  private final Provider<ColorsPresenter> colorsPresenterProvider;

  private final Provider<EventsLocalListPresenter> eventsListPresenterProvider;

  private final Provider<SharedPreferences> mGlobalPrefsProvider;

  private final Provider<KeenHelper> keenHelperProvider;

  public EventsFragment_MembersInjector(
      Provider<String> appIdProvider,
      Provider<ColorsPresenter> colorsPresenterProvider,
      Provider<EventsLocalListPresenter> eventsListPresenterProvider,
      Provider<SharedPreferences> mGlobalPrefsProvider,
      Provider<KeenHelper> keenHelperProvider) {
    this.appIdProvider = appIdProvider;
    this.colorsPresenterProvider = colorsPresenterProvider;
    this.eventsListPresenterProvider = eventsListPresenterProvider;
    this.mGlobalPrefsProvider = mGlobalPrefsProvider;
    this.keenHelperProvider = keenHelperProvider;
  }

  /**
   * Static factory that is equivalent to the constructor, with the providers in the same order.
   */
  public static MembersInjector<EventsFragment> create(
      Provider<String> appIdProvider,
      Provider<ColorsPresenter> colorsPresenterProvider,
      Provider<EventsLocalListPresenter> eventsListPresenterProvider,
      Provider<SharedPreferences> mGlobalPrefsProvider,
      Provider<KeenHelper> keenHelperProvider) {
    return new EventsFragment_MembersInjector(
        appIdProvider,
        colorsPresenterProvider,
        eventsListPresenterProvider,
        mGlobalPrefsProvider,
        keenHelperProvider);
  }

  @Override
  public void injectMembers(EventsFragment instance) {
    // Each get() is called once per injection; whether it returns a new or a shared instance
    // depends on how the binding is scoped in the component.
    injectAppId(instance, appIdProvider.get());
    injectColorsPresenter(instance, colorsPresenterProvider.get());
    injectEventsListPresenter(instance, eventsListPresenterProvider.get());
    injectMGlobalPrefs(instance, mGlobalPrefsProvider.get());
    injectKeenHelper(instance, keenHelperProvider.get());
  }

  /**
   * Writes directly to the field, so it overwrites any earlier value, including one set by a
   * previous injection.
   */
  public static void injectAppId(EventsFragment instance, String appId) {
    instance.appId = appId;
  }

  public static void injectColorsPresenter(EventsFragment instance,
      ColorsPresenter colorsPresenter) {
    instance.colorsPresenter = colorsPresenter;
  }

  public static void injectEventsListPresenter(EventsFragment instance,
      EventsLocalListPresenter eventsListPresenter) {
    instance.eventsListPresenter = eventsListPresenter;
  }

  public static void injectMGlobalPrefs(EventsFragment instance, SharedPreferences mGlobalPrefs) {
    instance.mGlobalPrefs = mGlobalPrefs;
  }

  public static void injectKeenHelper(EventsFragment instance, KeenHelper keenHelper) {
    instance.keenHelper = keenHelper;
  }
}
