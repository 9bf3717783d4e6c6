/*
 * Builds a SystemComponent from one SystemModule. The Builder must receive a non-null module
 * before build is called. The initialize method then wraps the ObjectMapper, Handler and
 * OkHttpClient factories in DoubleCheck, so each value is created on its first request and the
 * same instance is returned afterwards. The app Context is not cached and is fetched from the
 * module on every call.
 */
package com.brivivel.android.app.dagger.components;

import android.content.Context;
import android.os.Handler;

import com.brivivel.android.app.dagger.SystemModule;
import com.brivivel.android.app.dagger.SystemModule_ProvideAppContextFactory;
import com.brivivel.android.app.dagger.SystemModule_ProvideCommitHandlerFactory;
import com.brivivel.android.app.dagger.SystemModule_ProvideJacksonObjectMapperFactory;
import com.brivivel.android.app.dagger.SystemModule_ProvideOkHttpClientFactory;
import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.Objects;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DaggerSystemComponent implements SystemComponent {
  /**
   * Kept only for getAppContext, because the other three values reach the module through their
   * factories.
   */
  private SystemModule systemModule;

  private Provider<ObjectMapper> provideJacksonObjectMapperProvider;

  private Provider<Handler> provideCommitHandlerProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private DaggerSystemComponent(Builder builder) {
    this.systemModule = builder.systemModule;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The three assignments are independent of one another, so their order does not matter, and each
   * factory holds the same module reference.
   */
  private void initialize(final Builder builder) {

    this.provideJacksonObjectMapperProvider =
        DoubleCheck.provider(
            SystemModule_ProvideJacksonObjectMapperFactory.create(builder.systemModule));

    this.provideCommitHandlerProvider =
        DoubleCheck.provider(
            SystemModule_ProvideCommitHandlerFactory.create(builder.systemModule));

    this.provideOkHttpClientProvider =
        DoubleCheck.provider(SystemModule_ProvideOkHttpClientFactory.create(builder.systemModule));
  }

  @Override
  public ObjectMapper getObjectMapper() {
    return provideJacksonObjectMapperProvider.get();
  }

  @Override
  public Handler getCommitHandler() {
    return provideCommitHandlerProvider.get();
  }

  @Override
  public OkHttpClient getOkHttpClient() {
    return provideOkHttpClientProvider.get();
  }

  @Override
  public Context getAppContext() {
    return SystemModule_ProvideAppContextFactory.proxyProvideAppContext(systemModule);
  }

  public static final class Builder {
    private SystemModule systemModule;

    private Builder() {}

    public SystemComponent build() {
      // Fails at build time if systemModule() was never called, so initialize never works with a
      // missing module.
      Preconditions.checkBuilderRequirement(systemModule, SystemModule.class);
      return new DaggerSystemComponent(this);
    }

    public Builder systemModule(SystemModule systemModule) {
      // Rejects null here, so a null module fails at this call rather than later.
      this.systemModule = Objects.requireNonNull(systemModule);
      return this;
    }
  }
}
