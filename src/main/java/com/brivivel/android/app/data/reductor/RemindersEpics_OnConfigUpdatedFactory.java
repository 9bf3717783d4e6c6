/*
 * Builds the onConfigUpdated epic from RemindersEpics using four injected inputs: a Dispatcher, an
 * app id, an event id and a Persister. get() delegates to provideInstance, which calls each
 * provider once per invocation and passes the results to proxyOnConfigUpdated. That proxy is the
 * only place the module is called, and it refuses a null epic. The static create and
 * provideInstance methods let the same wiring run with or without a factory instance.
 */
package com.brivivel.android.app.data.reductor;

import com.brivivel.android.app.persistance.Persister;
import com.yheriatovych.reductor.Dispatcher;

import java.util.Objects;

import javax.inject.Provider;

public final class RemindersEpics_OnConfigUpdatedFactory implements Provider {
  private final RemindersEpics module;

  private final Provider<Dispatcher> dispatcherProvider;

  /**
   * appIdProvider and eventIdProvider share the type Provider<String>, so constructor and create
   * argument order alone decides which string becomes appId; swapping them compiles but swaps the
   * ids.
   */
  private final Provider<String> appIdProvider;

  private final Provider<String> eventIdProvider;

  private final Provider<Persister> persisterProvider;

  public RemindersEpics_OnConfigUpdatedFactory(RemindersEpics module,
      Provider<Dispatcher> dispatcherProvider, Provider<String> appIdProvider,
      Provider<String> eventIdProvider, Provider<Persister> persisterProvider) {
    this.module = module;
    this.dispatcherProvider = dispatcherProvider;
    this.appIdProvider = appIdProvider;
    this.eventIdProvider = eventIdProvider;
    this.persisterProvider = persisterProvider;
  }

  @Override
  public AppStageEpic get() {
    return provideInstance(module, dispatcherProvider, appIdProvider, eventIdProvider, persisterProvider);
  }

  public static RemindersEpics_OnConfigUpdatedFactory create(RemindersEpics module,
      Provider<Dispatcher> dispatcherProvider, Provider<String> appIdProvider,
      Provider<String> eventIdProvider, Provider<Persister> persisterProvider) {
    return new RemindersEpics_OnConfigUpdatedFactory(module, dispatcherProvider, appIdProvider, eventIdProvider, persisterProvider);
  }

  public static AppStageEpic provideInstance(RemindersEpics module,
      Provider<Dispatcher> dispatcherProvider, Provider<String> appIdProvider,
      Provider<String> eventIdProvider, Provider<Persister> persisterProvider) {
    // Providers are resolved left to right, in the order dispatcher, appId, eventId, persister; if
    // one throws, the rest are not asked.
    return proxyOnConfigUpdated(module, dispatcherProvider.get(), appIdProvider.get(), eventIdProvider.get(), persisterProvider.get());
  }

  public static AppStageEpic proxyOnConfigUpdated(RemindersEpics instance, Dispatcher dispatcher,
      String appId, String eventId, Persister persister) {
    // A null epic from the module throws NullPointerException here.
    return Objects.requireNonNull(instance.onConfigUpdated(dispatcher, appId, eventId, persister), "Cannot return null from a non-@Nullable @Provides method");
  }
}
