/*
 * Sets LogoutHelper's public injected fields from six providers. injectMembers takes one value
 * from each provider and writes it into the matching field. Each static injectX method writes a
 * single field and can be called without an injector instance. create is a static alternative to
 * the constructor.
 */
package com.brivivel.android.app.utils.helpers;

import android.content.Context;
import android.content.SharedPreferences;

import com.brivivel.android.app.persistance.Persister;
import com.brivivel.android.app.providers.datasets.EventsProvider;
import com.yheriatovych.reductor.Dispatcher;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LogoutHelper_MembersInjector implements MembersInjector<LogoutHelper> {
  /**
   * Supplies the value for LogoutHelper.appId, which is bound under the AppId qualifier.
   */
  private final Provider<String> appIdProvider;

  private final Provider<Dispatcher> dispatcherProvider;

  private final Provider<Persister> persisterProvider;

  /**
   * Named like the field, but it holds the Provider of the EventsProvider.
   */
  private final Provider<EventsProvider> eventsProvider;

  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferences> appPrefsProvider;

  public LogoutHelper_MembersInjector(
      Provider<String> appIdProvider,
      Provider<Dispatcher> dispatcherProvider,
      Provider<Persister> persisterProvider,
      Provider<EventsProvider> eventsProvider,
      Provider<Context> contextProvider,
      Provider<SharedPreferences> appPrefsProvider) {
    this.appIdProvider = appIdProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.persisterProvider = persisterProvider;
    this.eventsProvider = eventsProvider;
    this.contextProvider = contextProvider;
    this.appPrefsProvider = appPrefsProvider;
  }

  @Override
  public void injectMembers(LogoutHelper instance) {
    // Each injection calls get() on all six providers in this order. If one provider throws, the
    // fields written before it stay set and the later fields stay unset.
    injectAppId(instance, appIdProvider.get());
    injectDispatcher(instance, dispatcherProvider.get());
    injectPersister(instance, persisterProvider.get());
    injectEventsProvider(instance, eventsProvider.get());
    injectContext(instance, contextProvider.get());
    injectAppPrefs(instance, appPrefsProvider.get());
  }

  public static MembersInjector<LogoutHelper> create(
      Provider<String> appIdProvider,
      Provider<Dispatcher> dispatcherProvider,
      Provider<Persister> persisterProvider,
      Provider<EventsProvider> eventsProvider,
      Provider<Context> contextProvider,
      Provider<SharedPreferences> appPrefsProvider) {
    return new LogoutHelper_MembersInjector(
        appIdProvider,
        dispatcherProvider,
        persisterProvider,
        eventsProvider,
        contextProvider,
        appPrefsProvider);
  }

  /**
   * A plain field write with no null check, so a null argument leaves the field null.
   */
  public static void injectAppId(LogoutHelper instance, String appId) {
    instance.appId = appId;
  }

  public static void injectDispatcher(LogoutHelper instance, Dispatcher dispatcher) {
    instance.dispatcher = dispatcher;
  }

  public static void injectPersister(LogoutHelper instance, Persister persister) {
    instance.persister = persister;
  }

  public static void injectEventsProvider(LogoutHelper instance, EventsProvider eventsProvider) {
    instance.eventsProvider = eventsProvider;
  }

  public static void injectContext(LogoutHelper instance, Context context) {
    instance.context = context;
  }

  public static void injectAppPrefs(LogoutHelper instance, SharedPreferences appPrefs) {
    instance.appPrefs = appPrefs;
  }
}
