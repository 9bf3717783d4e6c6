/*
 * Provider for the block-participant epic. Each get() fetches an RpcApi from rpcApiProvider,
 * passes it to ParticipantListEpics.blockParticipant, and throws NullPointerException through
 * Objects.requireNonNull if that returns null. create and the static provideInstance and
 * proxyBlockParticipant give the same result without keeping an instance.
 */
package com.brivivel.android.app.data.reductor;

import com.brivivel.android.app.providers.retroapi.RpcApi;

import java.util.Objects;

import javax.inject.Provider;

/**
 * A {@link Provider} for {@link AppStageEpic} instances
 * returned by {@link ParticipantListEpics#blockParticipant(RpcApi)}.
 */
public final class ParticipantListEpics_BlockParticipantFactory implements Provider<AppStageEpic> {
  private final ParticipantListEpics module;

  /**
   * Consulted on every get(); the factory holds no RpcApi itself.
   */
  private final Provider<RpcApi> rpcApiProvider;

  public ParticipantListEpics_BlockParticipantFactory(ParticipantListEpics module,
      Provider<RpcApi> rpcApiProvider) {
    this.module = module;
    this.rpcApiProvider = rpcApiProvider;
  }

  @Override
  public AppStageEpic get() {
    return provideInstance(module, rpcApiProvider);
  }

  public static ParticipantListEpics_BlockParticipantFactory create(ParticipantListEpics module,
      Provider<RpcApi> rpcApiProvider) {
    return new ParticipantListEpics_BlockParticipantFactory(module, rpcApiProvider);
  }

  public static AppStageEpic provideInstance(ParticipantListEpics module,
      Provider<RpcApi> rpcApiProvider) {
    return proxyBlockParticipant(module, rpcApiProvider.get());
  }

  public static AppStageEpic proxyBlockParticipant(ParticipantListEpics instance, RpcApi rpcApi) {
    return Objects.requireNonNull(instance.blockParticipant(rpcApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
