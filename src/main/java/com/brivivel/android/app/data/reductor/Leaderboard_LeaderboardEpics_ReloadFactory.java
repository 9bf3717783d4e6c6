/*
 * Provides the leaderboard reload epic by calling Leaderboard.LeaderboardEpics.reload with an
 * RpcApi. The constructor and create() store the module and API provider. Each get() runs
 * provideInstance, which resolves the provider and delegates to proxyReload, so a new
 * LeaderboardReloadEpic is built on every call.
 */
package com.brivivel.android.app.data.reductor;

import com.brivivel.android.app.providers.retroapi.RpcApi;

import java.util.Objects;

import javax.inject.Provider;

public final class Leaderboard_LeaderboardEpics_ReloadFactory implements Provider {
  private final Leaderboard.LeaderboardEpics module;

  private final Provider<RpcApi> rpcApiProvider;

  public Leaderboard_LeaderboardEpics_ReloadFactory(
      Leaderboard.LeaderboardEpics module, Provider<RpcApi> rpcApiProvider) {
    this.module = module;
    this.rpcApiProvider = rpcApiProvider;
  }

  @Override
  public AppStageEpic get() {
    return provideInstance(module, rpcApiProvider);
  }

  public static AppStageEpic provideInstance(
      Leaderboard.LeaderboardEpics module, Provider<RpcApi> rpcApiProvider) {
    // The RpcApi is resolved only now, when an epic is actually requested.
    return proxyReload(module, rpcApiProvider.get());
  }

  public static Leaderboard_LeaderboardEpics_ReloadFactory create(
      Leaderboard.LeaderboardEpics module, Provider<RpcApi> rpcApiProvider) {
    return new Leaderboard_LeaderboardEpics_ReloadFactory(module, rpcApiProvider);
  }

  public static AppStageEpic proxyReload(Leaderboard.LeaderboardEpics instance, RpcApi api) {
    // A null epic from reload is rejected with a NullPointerException instead of being returned.
    return Objects.requireNonNull(
        instance.reload(api), "Cannot return null from a non-@Nullable @Provides method");
  }
}
