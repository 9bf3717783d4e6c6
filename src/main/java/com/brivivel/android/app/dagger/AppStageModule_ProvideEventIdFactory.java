/*
 * Supplies the event id from AppStageModule.provideEventId, using the single flag and app id
 * resolved on each get.
 */
package com.brivivel.android.app.dagger;

import javax.inject.Provider;

public final class AppStageModule_ProvideEventIdFactory implements Provider<String> {
  private final AppStageModule module;

  private final Provider<Boolean> isSingleProvider;

  private final Provider<String> appIdProvider;

  public AppStageModule_ProvideEventIdFactory(AppStageModule module,
      Provider<Boolean> isSingleProvider, Provider<String> appIdProvider) {
    this.module = module;
    this.isSingleProvider = isSingleProvider;
    this.appIdProvider = appIdProvider;
  }

  @Override
  public String get() {
    return provideInstance(module, isSingleProvider, appIdProvider);
  }

  public static String provideInstance(AppStageModule module, Provider<Boolean> isSingleProvider,
      Provider<String> appIdProvider) {
    // The Boolean from isSingleProvider is unboxed before the call, so that provider must not
    // return null.
    return proxyProvideEventId(module, isSingleProvider.get().booleanValue(), appIdProvider.get());
  }

  public static AppStageModule_ProvideEventIdFactory create(AppStageModule module,
      Provider<Boolean> isSingleProvider, Provider<String> appIdProvider) {
    return new AppStageModule_ProvideEventIdFactory(module, isSingleProvider, appIdProvider);
  }

  public static String proxyProvideEventId(AppStageModule instance, boolean isSingle, String appId) {
    // Unlike the String factories for the app id, stage id and briefcase event id, this returns
    // the result without a null check. Outside single mode, a null constructor event id therefore
    // reaches callers as null.
    return instance.provideEventId(isSingle, appId);
  }
}
