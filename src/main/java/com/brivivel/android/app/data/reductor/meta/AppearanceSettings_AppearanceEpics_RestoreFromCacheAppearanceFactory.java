/*
 * Provider that builds the restore epic from AppearanceEpics.restoreFromCacheAppearance, drawing a
 * Context from its provider on every get().
 */
package com.brivivel.android.app.data.reductor.meta;

import android.content.Context;

import java.util.Objects;

import javax.inject.Provider;

public final class AppearanceSettings_AppearanceEpics_RestoreFromCacheAppearanceFactory implements Provider<GlobalAppEpic> {
  private final AppearanceSettings.AppearanceEpics module;

  private final Provider<Context> contextProvider;

  public AppearanceSettings_AppearanceEpics_RestoreFromCacheAppearanceFactory(
      AppearanceSettings.AppearanceEpics module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public GlobalAppEpic get() {
    // Nothing is cached, so each get() gives a new epic bound to this module instance.
    return provideInstance(module, contextProvider);
  }

  public static GlobalAppEpic provideInstance(
      AppearanceSettings.AppearanceEpics module, Provider<Context> contextProvider) {
    // The Context is resolved at this point, once per requested instance.
    return proxyRestoreFromCacheAppearance(module, contextProvider.get());
  }

  public static AppearanceSettings_AppearanceEpics_RestoreFromCacheAppearanceFactory create(
      AppearanceSettings.AppearanceEpics module, Provider<Context> contextProvider) {
    return new AppearanceSettings_AppearanceEpics_RestoreFromCacheAppearanceFactory(module, contextProvider);
  }

  /**
   * A null from restoreFromCacheAppearance becomes a NullPointerException carrying this message.
   */
  public static GlobalAppEpic proxyRestoreFromCacheAppearance(AppearanceSettings.AppearanceEpics instance,
      Context context) {
    return Objects.requireNonNull(
        instance.restoreFromCacheAppearance(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
