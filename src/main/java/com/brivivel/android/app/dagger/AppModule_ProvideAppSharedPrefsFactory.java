/*
 * Supplies the application SharedPreferences by resolving a Context and the app id and passing
 * them to AppModule. The module opens a private "storate_<appId>" file. Every get reaches the
 * module again, and nothing is stored here.
 */
package com.brivivel.android.app.dagger;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Objects;

import javax.inject.Provider;

public final class AppModule_ProvideAppSharedPrefsFactory implements
    Provider<SharedPreferences> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<String> appIdProvider;

  public AppModule_ProvideAppSharedPrefsFactory(AppModule module,
      Provider<Context> contextProvider, Provider<String> appIdProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.appIdProvider = appIdProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideInstance(module, contextProvider, appIdProvider);
  }

  public static SharedPreferences provideInstance(AppModule module,
      Provider<Context> contextProvider, Provider<String> appIdProvider) {
    // The Context is resolved before the app id, and both come from their providers on each call.
    return proxyProvideAppSharedPrefs(module, contextProvider.get(), appIdProvider.get());
  }

  public static AppModule_ProvideAppSharedPrefsFactory create(AppModule module,
      Provider<Context> contextProvider, Provider<String> appIdProvider) {
    return new AppModule_ProvideAppSharedPrefsFactory(module, contextProvider, appIdProvider);
  }

  public static SharedPreferences proxyProvideAppSharedPrefs(AppModule instance, Context context,
      String appId) {
    SharedPreferences provided = instance.provideAppSharedPrefs(context, appId);
    // A null result from the module stops here with a NullPointerException carrying the given
    // message, rather than being returned.
    Objects.requireNonNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
