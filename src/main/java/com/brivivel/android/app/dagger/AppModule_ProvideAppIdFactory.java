/*
 * Supplies the module's app id through the Provider interface, reading it from AppModule on every
 * get.
 */
package com.brivivel.android.app.dagger;

import java.util.Objects;

import javax.inject.Provider;

public final class AppModule_ProvideAppIdFactory implements Provider<String> {
  private final AppModule module;

  public AppModule_ProvideAppIdFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideInstance(module);
  }

  public static String provideInstance(AppModule module) {
    return proxyProvideAppId(module);
  }

  public static AppModule_ProvideAppIdFactory create(AppModule module) {
    return new AppModule_ProvideAppIdFactory(module);
  }

  public static String proxyProvideAppId(AppModule instance) {
    String provided = instance.getAppId();
    // A null app id fails here with a NullPointerException at injection time. It never reaches
    // dependents such as the preferences file name.
    Objects.requireNonNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
