/*
 * Provider that builds an AppStageDispatcher from an AppDispatcher and two String ids, resolving
 * all three providers on each get().
 */
package com.brivivel.android.app.data.reductor.meta;

import javax.inject.Provider;

public final class AppStageDispatcher_Factory implements Provider<AppStageDispatcher> {
  private final Provider<AppDispatcher> appDispatcherProvider;

  /**
   * appId and eventId are both Provider<String>, so passing them in the wrong order still compiles
   * but swaps the ids; the constructor order is dispatcher, appId, eventId.
   */
  private final Provider<String> appIdProvider;

  private final Provider<String> eventIdProvider;

  public AppStageDispatcher_Factory(
      Provider<AppDispatcher> appDispatcherProvider,
      Provider<String> appIdProvider,
      Provider<String> eventIdProvider) {
    this.appDispatcherProvider = appDispatcherProvider;
    this.appIdProvider = appIdProvider;
    this.eventIdProvider = eventIdProvider;
  }

  @Override
  public AppStageDispatcher get() {
    return provideInstance(appDispatcherProvider, appIdProvider, eventIdProvider);
  }

  public static AppStageDispatcher provideInstance(
      Provider<AppDispatcher> appDispatcherProvider,
      Provider<String> appIdProvider,
      Provider<String> eventIdProvider) {
    // The three providers are resolved in argument order, and each call yields a new dispatcher.
    return new AppStageDispatcher(appDispatcherProvider.get(), appIdProvider.get(), eventIdProvider.get());
  }

  public static AppStageDispatcher_Factory create(
      Provider<AppDispatcher> appDispatcherProvider,
      Provider<String> appIdProvider,
      Provider<String> eventIdProvider) {
    return new AppStageDispatcher_Factory(appDispatcherProvider, appIdProvider, eventIdProvider);
  }

  /**
   * Same construction as provideInstance, but from values that are already resolved.
   */
  public static AppStageDispatcher newAppStageDispatcher(AppDispatcher appDispatcher,
      String appId, String eventId) {
    return new AppStageDispatcher(appDispatcher, appId, eventId);
  }
}
