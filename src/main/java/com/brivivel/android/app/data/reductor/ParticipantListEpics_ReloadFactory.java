/*
 * Builds the participant-list reload epic from a ParticipantListEpics instance and an RpcApi.
 * get() hands the stored RpcApi provider to provideInstance, which resolves it and passes the
 * result to reload through the proxy method. Nothing is cached between calls, so each get()
 * produces whatever reload returns at that moment.
 */
package com.brivivel.android.app.data.reductor;

import com.brivivel.android.app.providers.retroapi.RpcApi;

import java.util.Objects;

import javax.inject.Provider;

public final class ParticipantListEpics_ReloadFactory implements Provider {
  private final ParticipantListEpics module;

  private final Provider<RpcApi> rpcApiProvider;

  public ParticipantListEpics_ReloadFactory(ParticipantListEpics module,
      Provider<RpcApi> rpcApiProvider) {
    this.module = module;
    this.rpcApiProvider = rpcApiProvider;
  }

  @Override
  public AppStageEpic get() {
    return provideInstance(module, rpcApiProvider);
  }

  public static ParticipantListEpics_ReloadFactory create(ParticipantListEpics module,
      Provider<RpcApi> rpcApiProvider) {
    return new ParticipantListEpics_ReloadFactory(module, rpcApiProvider);
  }

  public static AppStageEpic provideInstance(ParticipantListEpics module,
      Provider<RpcApi> rpcApiProvider) {
    // The RpcApi is looked up on every call, so the scope of its binding decides whether the same
    // object is reused across epics.
    return proxyReload(module, rpcApiProvider.get());
  }

  public static AppStageEpic proxyReload(ParticipantListEpics instance, RpcApi rpcApi) {
    // Fails fast with a NullPointerException carrying this message if reload returns null.
    return Objects.requireNonNull(instance.reload(rpcApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
