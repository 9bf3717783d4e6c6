/*
 * Supplies the stage SharedPreferences by resolving a Context and the app id and passing them to
 * AppStageModule.providePreferences. That method combines them with the module's own event id into
 * a private file name. The event id is not a parameter here; it comes from the module instance
 * fixed at construction.
 */
package com.brivivel.android.app.dagger;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Objects;

import javax.inject.Provider;

public final class AppStageModule_ProvidePreferencesFactory implements
    Provider<SharedPreferences> {
  private final AppStageModule module;

  private final Provider<Context> contextProvider;

  private final Provider<String> appIdProvider;

  public AppStageModule_ProvidePreferencesFactory(AppStageModule module,
      Provider<Context> contextProvider, Provider<String> appIdProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.appIdProvider = appIdProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideInstance(module, contextProvider, appIdProvider);
  }

  public static SharedPreferences provideInstance(AppStageModule module,
      Provider<Context> contextProvider, Provider<String> appIdProvider) {
    // Both providers are queried on every get, and nothing is cached here.
    return proxyProvidePreferences(module, contextProvider.get(), appIdProvider.get());
  }

  public static AppStageModule_ProvidePreferencesFactory create(AppStageModule module,
      Provider<Context> contextProvider, Provider<String> appIdProvider) {
    return new AppStageModule_ProvidePreferencesFactory(module, contextProvider, appIdProvider);
  }

  public static SharedPreferences proxyProvidePreferences(AppStageModule instance, Context context,
      String appId) {
    SharedPreferences provided = instance.providePreferences(context, appId);
    // A null from the module is turned into a NullPointerException here instead of being handed to
    // callers.
    Objects.requireNonNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
