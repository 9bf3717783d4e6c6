/*
 * Builds KeenHelper instances from three providers: the app id, the event id and a Persister. get
 * delegates to provideInstance, which pulls a fresh value from each provider on every call, so
 * nothing is cached here. create wraps existing providers in a factory, while newKeenHelper skips
 * providers and takes ready values.
 */
package com.brivivel.android.app.analytics.keen;

import com.brivivel.android.app.persistance.Persister;

import javax.inject.Provider;

public final class KeenHelper_Factory implements Provider<KeenHelper> {
  private final Provider<String> appIdProvider;

  private final Provider<String> eventIdProvider;

  private final Provider<Persister> persisterProvider;

  public KeenHelper_Factory(Provider<String> appIdProvider, Provider<String> eventIdProvider,
      Provider<Persister> persisterProvider) {
    this.appIdProvider = appIdProvider;
    this.eventIdProvider = eventIdProvider;
    this.persisterProvider = persisterProvider;
  }

  @Override
  public KeenHelper get() {
    return provideInstance(appIdProvider, eventIdProvider, persisterProvider);
  }

  public static KeenHelper provideInstance(Provider<String> appIdProvider,
      Provider<String> eventIdProvider, Provider<Persister> persisterProvider) {
    // Values are fetched in constructor order: app id, event id, persister. Both ids are Strings,
    // so swapping their providers would still compile but pass each id into the wrong slot.
    return new KeenHelper(appIdProvider.get(), eventIdProvider.get(), persisterProvider.get());
  }

  public static KeenHelper_Factory create(Provider<String> appIdProvider,
      Provider<String> eventIdProvider, Provider<Persister> persisterProvider) {
    return new KeenHelper_Factory(appIdProvider, eventIdProvider, persisterProvider);
  }

  public static KeenHelper newKeenHelper(String appId, String eventId, Persister persister) {
    return new KeenHelper(appId, eventId, persister);
  }
}
