/*
 * Builds the epic that unblocks a participant by passing an RpcApi to
 * ParticipantListEpics.unblockParticipant. The RpcApi comes from a provider resolved inside
 * provideInstance, so construction only stores references and the real lookup happens when get()
 * or provideInstance runs.
 */
package com.brivivel.android.app.data.reductor;

import com.brivivel.android.app.providers.retroapi.RpcApi;

import java.util.Objects;

import javax.inject.Provider;

public final class ParticipantListEpics_UnblockParticipantFactory implements Provider {
  private final ParticipantListEpics module;

  /**
   * Kept as a provider, not a resolved RpcApi, so resolution is deferred to each get() call.
   */
  private final Provider<RpcApi> rpcApiProvider;

  public ParticipantListEpics_UnblockParticipantFactory(ParticipantListEpics module,
      Provider<RpcApi> rpcApiProvider) {
    this.module = module;
    this.rpcApiProvider = rpcApiProvider;
  }

  @Override
  public AppStageEpic get() {
    return provideInstance(module, rpcApiProvider);
  }

  public static ParticipantListEpics_UnblockParticipantFactory create(ParticipantListEpics module,
      Provider<RpcApi> rpcApiProvider) {
    return new ParticipantListEpics_UnblockParticipantFactory(module, rpcApiProvider);
  }

  public static AppStageEpic provideInstance(ParticipantListEpics module,
      Provider<RpcApi> rpcApiProvider) {
    // Resolves the RpcApi anew on each call; the module receives the object without this class
    // holding it.
    return proxyUnblockParticipant(module, rpcApiProvider.get());
  }

  public static AppStageEpic proxyUnblockParticipant(ParticipantListEpics instance, RpcApi rpcApi) {
    // A null result from unblockParticipant raises a NullPointerException with this message.
    return Objects.requireNonNull(instance.unblockParticipant(rpcApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
