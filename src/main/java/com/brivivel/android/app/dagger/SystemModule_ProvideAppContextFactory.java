/*
 * Adapts SystemModule.provideAppContext to a javax.inject Provider. get goes through
 * provideInstance to proxyProvideAppContext, which calls the held module on each call.
 */
package com.brivivel.android.app.dagger;

import android.content.Context;

import java.util.Objects;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SystemModule_ProvideAppContextFactory implements Provider {
  private final SystemModule module;

  public SystemModule_ProvideAppContextFactory(SystemModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideInstance(module);
  }

  public static Context provideInstance(SystemModule module) {
    return proxyProvideAppContext(module);
  }

  public static SystemModule_ProvideAppContextFactory create(SystemModule module) {
    return new SystemModule_ProvideAppContextFactory(module);
  }

  public static Context proxyProvideAppContext(SystemModule instance) {
    // Objects.requireNonNull makes a null context fail right here with a NullPointerException,
    // rather than later in a consumer.
    return Objects.requireNonNull(instance.provideAppContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
