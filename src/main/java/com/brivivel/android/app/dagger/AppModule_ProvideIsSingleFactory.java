/*
 * Exposes AppModule's single-app flag as a boxed Boolean provider, reading it through
 * AppMetadataHelper on each get.
 */
package com.brivivel.android.app.dagger;

import com.brivivel.android.app.utils.AppMetadataHelper;

import javax.inject.Provider;

public final class AppModule_ProvideIsSingleFactory implements Provider<Boolean> {
  private final AppModule module;

  private final Provider<AppMetadataHelper> appMetadataHelperProvider;

  public AppModule_ProvideIsSingleFactory(AppModule module,
      Provider<AppMetadataHelper> appMetadataHelperProvider) {
    this.module = module;
    this.appMetadataHelperProvider = appMetadataHelperProvider;
  }

  @Override
  public Boolean get() {
    return provideInstance(module, appMetadataHelperProvider);
  }

  public static Boolean provideInstance(AppModule module,
      Provider<AppMetadataHelper> appMetadataHelperProvider) {
    // The primitive boolean from proxyProvideIsSingle is autoboxed to Boolean for the Provider
    // return type. No null check is needed because a primitive cannot be null.
    return proxyProvideIsSingle(module, appMetadataHelperProvider.get());
  }

  public static AppModule_ProvideIsSingleFactory create(AppModule module,
      Provider<AppMetadataHelper> appMetadataHelperProvider) {
    return new AppModule_ProvideIsSingleFactory(module, appMetadataHelperProvider);
  }

  public static boolean proxyProvideIsSingle(AppModule instance, AppMetadataHelper appMetadataHelper) {
    // The value is whatever AppMetadataHelper.isSingle returns at the moment of the call.
    return instance.provideIsSingle(appMetadataHelper);
  }
}
