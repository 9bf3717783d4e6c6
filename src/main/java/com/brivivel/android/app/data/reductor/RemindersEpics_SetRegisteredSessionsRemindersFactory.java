/*
 * Builds the setRegisteredSessionsReminders epic from RemindersEpics, given a Dispatcher, an app
 * id and a briefcase event id. get() delegates to provideInstance, which resolves all three
 * providers on each call and passes them to proxySetRegisteredSessionsReminders. That proxy calls
 * the module and rejects a null result. The static methods allow the same construction without a
 * factory instance.
 */
package com.brivivel.android.app.data.reductor;

import com.yheriatovych.reductor.Dispatcher;

import java.util.Objects;

import javax.inject.Provider;

public final class RemindersEpics_SetRegisteredSessionsRemindersFactory implements Provider {
  private final RemindersEpics module;

  private final Provider<Dispatcher> dispatcherProvider;

  private final Provider<String> appIdProvider;

  /**
   * Shares the type Provider<String> with appIdProvider, so argument order alone keeps the two ids
   * apart; swapping them compiles but swaps the values.
   */
  private final Provider<String> briefcaseEventIdProvider;

  public RemindersEpics_SetRegisteredSessionsRemindersFactory(RemindersEpics module,
      Provider<Dispatcher> dispatcherProvider, Provider<String> appIdProvider,
      Provider<String> briefcaseEventIdProvider) {
    this.module = module;
    this.dispatcherProvider = dispatcherProvider;
    this.appIdProvider = appIdProvider;
    this.briefcaseEventIdProvider = briefcaseEventIdProvider;
  }

  @Override
  public AppStageEpic get() {
    return provideInstance(module, dispatcherProvider, appIdProvider, briefcaseEventIdProvider);
  }

  public static RemindersEpics_SetRegisteredSessionsRemindersFactory create(RemindersEpics module,
      Provider<Dispatcher> dispatcherProvider, Provider<String> appIdProvider,
      Provider<String> briefcaseEventIdProvider) {
    return new RemindersEpics_SetRegisteredSessionsRemindersFactory(module, dispatcherProvider, appIdProvider, briefcaseEventIdProvider);
  }

  public static AppStageEpic provideInstance(RemindersEpics module,
      Provider<Dispatcher> dispatcherProvider, Provider<String> appIdProvider,
      Provider<String> briefcaseEventIdProvider) {
    // Providers are asked left to right, dispatcher first; an exception stops the later lookups.
    return proxySetRegisteredSessionsReminders(module, dispatcherProvider.get(), appIdProvider.get(), briefcaseEventIdProvider.get());
  }

  public static AppStageEpic proxySetRegisteredSessionsReminders(RemindersEpics instance,
      Dispatcher dispatcher, String appId, String briefcaseEventId) {
    // A null epic from the module throws NullPointerException with this message.
    return Objects.requireNonNull(instance.setRegisteredSessionsReminders(dispatcher, appId, briefcaseEventId), "Cannot return null from a non-@Nullable @Provides method");
  }
}
