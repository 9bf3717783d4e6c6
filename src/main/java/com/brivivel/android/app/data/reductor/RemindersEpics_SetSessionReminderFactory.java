/*
 * Builds the setSessionReminder epic from RemindersEpics, given a Dispatcher, an app id and a
 * briefcase event id. get() passes through provideInstance, which resolves the three providers on
 * every call, into proxySetSessionReminder, which calls the module and refuses null. Each get()
 * therefore builds a new epic.
 */
package com.brivivel.android.app.data.reductor;

import com.yheriatovych.reductor.Dispatcher;

import java.util.Objects;

import javax.inject.Provider;

public final class RemindersEpics_SetSessionReminderFactory implements Provider {
  private final RemindersEpics module;

  private final Provider<Dispatcher> dispatcherProvider;

  private final Provider<String> appIdProvider;

  /**
   * Has the same type as appIdProvider, so the two are told apart only by position in the
   * constructor and create.
   */
  private final Provider<String> briefcaseEventIdProvider;

  public RemindersEpics_SetSessionReminderFactory(RemindersEpics module,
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

  public static RemindersEpics_SetSessionReminderFactory create(RemindersEpics module,
      Provider<Dispatcher> dispatcherProvider, Provider<String> appIdProvider,
      Provider<String> briefcaseEventIdProvider) {
    return new RemindersEpics_SetSessionReminderFactory(module, dispatcherProvider, appIdProvider, briefcaseEventIdProvider);
  }

  public static AppStageEpic provideInstance(RemindersEpics module,
      Provider<Dispatcher> dispatcherProvider, Provider<String> appIdProvider,
      Provider<String> briefcaseEventIdProvider) {
    // Providers are resolved left to right; a failing provider prevents the ones after it from
    // being asked.
    return proxySetSessionReminder(module, dispatcherProvider.get(), appIdProvider.get(), briefcaseEventIdProvider.get());
  }

  public static AppStageEpic proxySetSessionReminder(RemindersEpics instance, Dispatcher dispatcher,
      String appId, String briefcaseEventId) {
    // A null epic from the module throws NullPointerException here.
    return Objects.requireNonNull(instance.setSessionReminder(dispatcher, appId, briefcaseEventId), "Cannot return null from a non-@Nullable @Provides method");
  }
}
