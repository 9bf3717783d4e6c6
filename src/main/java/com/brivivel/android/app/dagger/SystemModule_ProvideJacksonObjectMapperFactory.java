/*
 * Exposes the module's Jackson ObjectMapper as a Provider. Both get and provideInstance lead to
 * the static proxy method, so every request calls the module again and nothing is cached here.
 */
package com.brivivel.android.app.dagger;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.Objects;

import javax.inject.Provider;

public final class SystemModule_ProvideJacksonObjectMapperFactory
    implements Provider<ObjectMapper> {
  private final SystemModule module;

  public SystemModule_ProvideJacksonObjectMapperFactory(SystemModule module) {
    this.module = module;
  }

  @Override
  public ObjectMapper get() {
    return provideInstance(module);
  }

  public static SystemModule_ProvideJacksonObjectMapperFactory create(SystemModule module) {
    return new SystemModule_ProvideJacksonObjectMapperFactory(module);
  }

  public static ObjectMapper provideInstance(SystemModule module) {
    return proxyProvideJacksonObjectMapper(module);
  }

  /**
   * Throws NullPointerException with the fixed message if the module returns null instead of a
   * mapper.
   */
  public static ObjectMapper proxyProvideJacksonObjectMapper(SystemModule instance) {
    return Objects.requireNonNull(
        instance.provideJacksonObjectMapper(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
