/*
 * Supplies the AppStageEpic from ActivityStreamEpics.reload, using the RpcApi that the provider
 * yields when get() runs. provideInstance resolves that dependency and proxyReload calls the
 * module, failing with NullPointerException if the module returns null.
 */
package com.brivivel.android.app.data.reductor;

import com.brivivel.android.app.providers.retroapi.RpcApi;

import java.util.Objects;

import javax.inject.Provider;

public final class ActivityStreamEpics_ReloadFactory implements Provider {
  private final ActivityStreamEpics module;

  private final Provider<RpcApi> rpcApiProvider;

  public ActivityStreamEpics_ReloadFactory(ActivityStreamEpics module,
      Provider<RpcApi> rpcApiProvider) {
    this.module = module;
    this.rpcApiProvider = rpcApiProvider;
  }

  public static ActivityStreamEpics_ReloadFactory create(ActivityStreamEpics module,
      Provider<RpcApi> rpcApiProvider) {
    return new ActivityStreamEpics_ReloadFactory(module, rpcApiProvider);
  }

  public static AppStageEpic provideInstance(ActivityStreamEpics module,
      Provider<RpcApi> rpcApiProvider) {
    return proxyReload(module, rpcApiProvider.get());
  }

  public static AppStageEpic proxyReload(ActivityStreamEpics module, RpcApi rpcApi) {
    // Once the module's epic is known to be non-null, it is returned unchanged; no fallback epic
    // is ever substituted.
    return Objects.requireNonNull(module.reload(rpcApi), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AppStageEpic get() {
    return provideInstance(module, rpcApiProvider);
  }
}
