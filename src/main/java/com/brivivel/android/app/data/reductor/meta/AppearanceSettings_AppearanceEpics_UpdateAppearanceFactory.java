/*
 * Provider that builds the update epic from AppearanceEpics.updateAppearance, drawing a Context
 * from its provider on every get().
 */
package com.brivivel.android.app.data.reductor.meta;

import android.content.Context;

import java.util.Objects;

import javax.inject.Provider;

public final class AppearanceSettings_AppearanceEpics_UpdateAppearanceFactory implements Provider<GlobalAppEpic> {
  private final AppearanceSettings.AppearanceEpics module;

  private final Provider<Context> contextProvider;

  public AppearanceSettings_AppearanceEpics_UpdateAppearanceFactory(
      AppearanceSettings.AppearanceEpics module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public GlobalAppEpic get() {
    // Each call resolves the Context and asks the module again, so two calls give two epics.
    return provideInstance(module, contextProvider);
  }

  public static GlobalAppEpic provideInstance(
      AppearanceSettings.AppearanceEpics module, Provider<Context> contextProvider) {
    // The Context comes from its provider here, not at construction time.
    return proxyUpdateAppearance(module, contextProvider.get());
  }

  public static AppearanceSettings_AppearanceEpics_UpdateAppearanceFactory create(
      AppearanceSettings.AppearanceEpics module, Provider<Context> contextProvider) {
    return new AppearanceSettings_AppearanceEpics_UpdateAppearanceFactory(module, contextProvider);
  }

  /**
   * requireNonNull turns a null from updateAppearance into a NullPointerException with the message
   * below.
   */
  public static GlobalAppEpic proxyUpdateAppearance(AppearanceSettings.AppearanceEpics instance,
      Context context) {
    return Objects.requireNonNull(
        instance.updateAppearance(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
