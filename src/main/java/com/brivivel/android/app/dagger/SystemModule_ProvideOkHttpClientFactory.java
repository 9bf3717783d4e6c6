/*
 * Exposes the module's OkHttpClient as a Provider. The get method goes through provideInstance to
 * the static proxy, which calls the module on each request and keeps no cache of its own.
 */
package com.brivivel.android.app.dagger;

import java.util.Objects;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class SystemModule_ProvideOkHttpClientFactory implements Provider<OkHttpClient> {
  private final SystemModule module;

  public SystemModule_ProvideOkHttpClientFactory(SystemModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    return provideInstance(module);
  }

  public static SystemModule_ProvideOkHttpClientFactory create(SystemModule module) {
    return new SystemModule_ProvideOkHttpClientFactory(module);
  }

  public static OkHttpClient provideInstance(SystemModule module) {
    return proxyProvideOkHttpClient(module);
  }

  /**
   * A null client from the module raises NullPointerException carrying the fixed message.
   */
  public static OkHttpClient proxyProvideOkHttpClient(SystemModule instance) {
    return Objects.requireNonNull(
        instance.provideOkHttpClient(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
