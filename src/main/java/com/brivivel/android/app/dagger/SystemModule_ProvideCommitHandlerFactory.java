/*
 * Adapts SystemModule.provideCommitHandler to a javax.inject Provider. get goes through
 * provideInstance to proxyProvideCommitHandler, which calls the held module on each call.
 */
package com.brivivel.android.app.dagger;

import android.os.Handler;

import java.util.Objects;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SystemModule_ProvideCommitHandlerFactory implements Provider {
  private final SystemModule module;

  public SystemModule_ProvideCommitHandlerFactory(SystemModule module) {
    this.module = module;
  }

  @Override
  public Handler get() {
    return provideInstance(module);
  }

  public static Handler provideInstance(SystemModule module) {
    return proxyProvideCommitHandler(module);
  }

  public static SystemModule_ProvideCommitHandlerFactory create(SystemModule module) {
    return new SystemModule_ProvideCommitHandlerFactory(module);
  }

  public static Handler proxyProvideCommitHandler(SystemModule instance) {
    // Objects.requireNonNull makes a null Handler fail right here with a NullPointerException,
    // rather than later in a consumer.
    return Objects.requireNonNull(instance.provideCommitHandler(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
