/*
 * Builds WebPlayerProvider objects from an Android Context and a Jackson ObjectMapper. Providers
 * stored via create are looked up only when get() or the static provideInstance runs.
 * newWebPlayerProvider takes values that are already resolved.
 */
package com.brivivel.android.app.providers.players;

import android.content.Context;

import com.fasterxml.jackson.databind.ObjectMapper;

import javax.inject.Provider;

public final class WebPlayerProvider_Factory implements Provider {
  private final Provider<Context> contextProvider;

  /**
   * Whether the ObjectMapper is shared with the other factories in this package depends on what
   * this provider returns.
   */
  private final Provider<ObjectMapper> jsonMapperProvider;

  public WebPlayerProvider_Factory(
      Provider<Context> contextProvider,
      Provider<ObjectMapper> jsonMapperProvider) {
    this.contextProvider = contextProvider;
    this.jsonMapperProvider = jsonMapperProvider;
  }

  @Override
  public WebPlayerProvider get() {
    return provideInstance(contextProvider, jsonMapperProvider);
  }

  public static WebPlayerProvider_Factory create(
      Provider<Context> contextProvider,
      Provider<ObjectMapper> jsonMapperProvider) {
    return new WebPlayerProvider_Factory(contextProvider, jsonMapperProvider);
  }

  public static WebPlayerProvider newWebPlayerProvider(
      Context context,
      ObjectMapper mapper) {
    return new WebPlayerProvider(context, mapper);
  }

  public static WebPlayerProvider provideInstance(
      Provider<Context> contextProvider,
      Provider<ObjectMapper> jsonMapperProvider) {
    // The Context is looked up first, then the mapper; each call produces a new WebPlayerProvider.
    return new WebPlayerProvider(contextProvider.get(), jsonMapperProvider.get());
  }
}
