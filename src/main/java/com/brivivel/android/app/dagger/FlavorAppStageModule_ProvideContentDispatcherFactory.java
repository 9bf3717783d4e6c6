/*
 * Returns the module's ContentDispatcher on each get(), with no other dependencies and no instance
 * kept here. get() and provideInstance both lead to the same module call.
 */
package com.brivivel.android.app.dagger;

import com.brivivel.android.app.ui.navigation.ContentDispatcher;

import java.util.Objects;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class FlavorAppStageModule_ProvideContentDispatcherFactory implements Provider {
  private final FlavorAppStageModule module;

  public FlavorAppStageModule_ProvideContentDispatcherFactory(FlavorAppStageModule module) {
    this.module = module;
  }

  @Override
  public ContentDispatcher get() {
    return provideInstance(module);
  }

  public static ContentDispatcher provideInstance(FlavorAppStageModule module) {
    return proxyProvideContentDispatcher(module);
  }

  public static FlavorAppStageModule_ProvideContentDispatcherFactory create(
      FlavorAppStageModule module) {
    return new FlavorAppStageModule_ProvideContentDispatcherFactory(module);
  }

  public static ContentDispatcher proxyProvideContentDispatcher(FlavorAppStageModule instance) {
    // A null return from provideContentDispatcher throws NullPointerException here, so callers
    // never receive null.
    return Objects.requireNonNull(
        instance.provideContentDispatcher(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
