/*
 * Builds the onNorlarixUpdated epic from RemindersEpics using an app id and an event id, each
 * taken from a Provider<String>. get() goes through provideInstance, which resolves both strings
 * on every call, and then through proxyOnNorlarixUpdated, which calls the module. No epic is
 * cached.
 */
package com.brivivel.android.app.data.reductor;

import java.util.Objects;

import javax.inject.Provider;

public final class RemindersEpics_OnNorlarixUpdatedFactory implements Provider {
  private final RemindersEpics module;

  /**
   * Both id providers have the same type, so only their position keeps appId and eventId apart;
   * reordering them compiles but swaps the values.
   */
  private final Provider<String> appIdProvider;

  private final Provider<String> eventIdProvider;

  public RemindersEpics_OnNorlarixUpdatedFactory(RemindersEpics module,
      Provider<String> appIdProvider, Provider<String> eventIdProvider) {
    this.module = module;
    this.appIdProvider = appIdProvider;
    this.eventIdProvider = eventIdProvider;
  }

  @Override
  public AppStageEpic get() {
    return provideInstance(module, appIdProvider, eventIdProvider);
  }

  public static RemindersEpics_OnNorlarixUpdatedFactory create(RemindersEpics module,
      Provider<String> appIdProvider, Provider<String> eventIdProvider) {
    return new RemindersEpics_OnNorlarixUpdatedFactory(module, appIdProvider, eventIdProvider);
  }

  public static AppStageEpic provideInstance(RemindersEpics module, Provider<String> appIdProvider,
      Provider<String> eventIdProvider) {
    // appIdProvider is asked before eventIdProvider, because Java evaluates arguments left to
    // right.
    return proxyOnNorlarixUpdated(module, appIdProvider.get(), eventIdProvider.get());
  }

  public static AppStageEpic proxyOnNorlarixUpdated(RemindersEpics instance, String appId,
      String eventId) {
    // A null epic from onNorlarixUpdated fails fast here with NullPointerException.
    return Objects.requireNonNull(instance.onNorlarixUpdated(appId, eventId), "Cannot return null from a non-@Nullable @Provides method");
  }
}
