/*
 * Supplies an AppStageEpic from ActivityStreamEpics.loadMore, passing it the RpcApi that the
 * provider returns at call time. get() delegates to provideInstance, which resolves the provider,
 * and then to proxyLoadMore, which calls the module and throws NullPointerException if the module
 * returns null. Nothing is kept between calls.
 */
package com.brivivel.android.app.data.reductor;

import com.brivivel.android.app.providers.retroapi.RpcApi;

import java.util.Objects;

import javax.inject.Provider;

public final class ActivityStreamEpics_LoadMoreFactory implements Provider {
  private final ActivityStreamEpics module;

  private final Provider<RpcApi> rpcApiProvider;

  public ActivityStreamEpics_LoadMoreFactory(ActivityStreamEpics module,
      Provider<RpcApi> rpcApiProvider) {
    this.module = module;
    this.rpcApiProvider = rpcApiProvider;
  }

  public static ActivityStreamEpics_LoadMoreFactory create(ActivityStreamEpics module,
      Provider<RpcApi> rpcApiProvider) {
    return new ActivityStreamEpics_LoadMoreFactory(module, rpcApiProvider);
  }

  public static AppStageEpic provideInstance(ActivityStreamEpics module,
      Provider<RpcApi> rpcApiProvider) {
    // Because the method is static, callers can build the epic without a factory instance.
    return proxyLoadMore(module, rpcApiProvider.get());
  }

  public static AppStageEpic proxyLoadMore(ActivityStreamEpics module, RpcApi rpcApi) {
    return Objects.requireNonNull(module.loadMore(rpcApi), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AppStageEpic get() {
    return provideInstance(module, rpcApiProvider);
  }
}
