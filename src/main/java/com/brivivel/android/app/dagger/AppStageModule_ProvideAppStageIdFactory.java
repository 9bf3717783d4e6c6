/*
 * Supplies the stage id by resolving the app id and passing it to
 * AppStageModule.provideAppStageId. That method returns the event id, or the app id when no event
 * id is set. Every get repeats the call.
 */
package com.brivivel.android.app.dagger;

import java.util.Objects;

import javax.inject.Provider;

public final class AppStageModule_ProvideAppStageIdFactory implements Provider<String> {
  private final AppStageModule module;

  private final Provider<String> appIdProvider;

  public AppStageModule_ProvideAppStageIdFactory(AppStageModule module,
      Provider<String> appIdProvider) {
    this.module = module;
    this.appIdProvider = appIdProvider;
  }

  @Override
  public String get() {
    return provideInstance(module, appIdProvider);
  }

  public static String provideInstance(AppStageModule module, Provider<String> appIdProvider) {
    return proxyProvideAppStageId(module, appIdProvider.get());
  }

  public static AppStageModule_ProvideAppStageIdFactory create(AppStageModule module,
      Provider<String> appIdProvider) {
    return new AppStageModule_ProvideAppStageIdFactory(module, appIdProvider);
  }

  public static String proxyProvideAppStageId(AppStageModule instance, String appId) {
    String provided = instance.provideAppStageId(appId);
    // The result is null only if both the event id and the app id are null, and that case fails
    // here with a NullPointerException.
    Objects.requireNonNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
