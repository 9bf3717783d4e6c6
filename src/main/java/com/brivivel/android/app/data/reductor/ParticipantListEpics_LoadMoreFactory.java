/*
 * Provider for the participant list's load-more epic. get() pulls an RpcApi from rpcApiProvider on
 * each call, hands it to ParticipantListEpics.loadMore, and turns a null result into a
 * NullPointerException via Objects.requireNonNull. The static helpers let callers obtain the epic
 * without an instance of this class.
 */
package com.brivivel.android.app.data.reductor;

import com.brivivel.android.app.providers.retroapi.RpcApi;

import java.util.Objects;

import javax.inject.Provider;

/**
 * A {@link Provider} for {@link AppStageEpic} instances
 * returned by {@link ParticipantListEpics#loadMore(RpcApi)}.
 */
public final class ParticipantListEpics_LoadMoreFactory implements Provider<AppStageEpic> {
  /**
   * Set once by the constructor; its loadMore(RpcApi) decides which epic comes back.
   */
  private final ParticipantListEpics module;

  private final Provider<RpcApi> rpcApiProvider;

  public ParticipantListEpics_LoadMoreFactory(ParticipantListEpics module,
      Provider<RpcApi> rpcApiProvider) {
    this.module = module;
    this.rpcApiProvider = rpcApiProvider;
  }

  @Override
  public AppStageEpic get() {
    return provideInstance(module, rpcApiProvider);
  }

  public static ParticipantListEpics_LoadMoreFactory create(ParticipantListEpics module,
      Provider<RpcApi> rpcApiProvider) {
    return new ParticipantListEpics_LoadMoreFactory(module, rpcApiProvider);
  }

  public static AppStageEpic provideInstance(ParticipantListEpics module,
      Provider<RpcApi> rpcApiProvider) {
    return proxyLoadMore(module, rpcApiProvider.get());
  }

  public static AppStageEpic proxyLoadMore(ParticipantListEpics instance, RpcApi rpcApi) {
    return Objects.requireNonNull(instance.loadMore(rpcApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
