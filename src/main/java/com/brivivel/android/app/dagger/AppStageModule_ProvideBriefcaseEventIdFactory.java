/*
 * Supplies the briefcase event id by resolving the stage id, the app id and the single flag from
 * providers. It hands them to AppStageModule.provideBriefcaseEventId. In single mode the result is
 * "s_" plus the app id; otherwise it is the stage id. Each get resolves all three again.
 */
package com.brivivel.android.app.dagger;

import java.util.Objects;

import javax.inject.Provider;

public final class AppStageModule_ProvideBriefcaseEventIdFactory implements Provider<String> {
  private final AppStageModule module;

  private final Provider<String> appStageIdProvider;

  private final Provider<String> appIdProvider;

  private final Provider<Boolean> isSingleProvider;

  public AppStageModule_ProvideBriefcaseEventIdFactory(AppStageModule module,
      Provider<String> appStageIdProvider, Provider<String> appIdProvider,
      Provider<Boolean> isSingleProvider) {
    this.module = module;
    this.appStageIdProvider = appStageIdProvider;
    this.appIdProvider = appIdProvider;
    this.isSingleProvider = isSingleProvider;
  }

  @Override
  public String get() {
    return provideInstance(module, appStageIdProvider, appIdProvider, isSingleProvider);
  }

  public static String provideInstance(AppStageModule module, Provider<String> appStageIdProvider,
      Provider<String> appIdProvider, Provider<Boolean> isSingleProvider) {
    // Providers are resolved in argument order: stage id, app id, then the flag. The flag's
    // Boolean is unboxed with booleanValue, so a null Boolean would throw a NullPointerException
    // there.
    return proxyProvideBriefcaseEventId(
        module, appStageIdProvider.get(), appIdProvider.get(), isSingleProvider.get().booleanValue());
  }

  public static AppStageModule_ProvideBriefcaseEventIdFactory create(AppStageModule module,
      Provider<String> appStageIdProvider, Provider<String> appIdProvider,
      Provider<Boolean> isSingleProvider) {
    return new AppStageModule_ProvideBriefcaseEventIdFactory(module, appStageIdProvider,
        appIdProvider, isSingleProvider);
  }

  public static String proxyProvideBriefcaseEventId(AppStageModule instance, String appStageId,
                                                    String appId, boolean isSingle) {
    String provided = instance.provideBriefcaseEventId(appStageId, appId, isSingle);
    // A non-null result is required. With app id "abc", single mode gives "s_abc", and non-single
    // mode passes the stage id through.
    Objects.requireNonNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
