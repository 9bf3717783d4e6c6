/*
 * Supplies Rpcfit instances through javax.inject providers. get pulls an event id and a
 * RequestManager from the two providers and builds a new Rpcfit each time, so an instance is
 * shared only if the caller caches it. The static helpers build the factory, or build an Rpcfit
 * directly, and newRpcfit uses no provider at all.
 */
package com.brivivel.android.app.providers.retroapi;

import com.brivivel.android.app.providers.retroapi.management.RequestManager;

import javax.inject.Provider;

public final class Rpcfit_Factory implements Provider<Rpcfit> {
  private final Provider<String> eventIdProvider;

  private final Provider<RequestManager> requestManagerProvider;

  public Rpcfit_Factory(
      Provider<String> eventIdProvider, Provider<RequestManager> requestManagerProvider) {
    this.eventIdProvider = eventIdProvider;
    this.requestManagerProvider = requestManagerProvider;
  }

  @Override
  public Rpcfit get() {
    return provideInstance(eventIdProvider, requestManagerProvider);
  }

  public static Rpcfit_Factory create(
      Provider<String> eventIdProvider, Provider<RequestManager> requestManagerProvider) {
    return new Rpcfit_Factory(eventIdProvider, requestManagerProvider);
  }

  public static Rpcfit provideInstance(
      Provider<String> eventIdProvider, Provider<RequestManager> requestManagerProvider) {
    return new Rpcfit(eventIdProvider.get(), requestManagerProvider.get());
  }

  public static Rpcfit newRpcfit(String eventId, RequestManager rm) {
    return new Rpcfit(eventId, rm);
  }
}
