/*
 * Provides the onEndCall epic from a MeetingStateEpics module, fetching an RpcApi from its
 * provider each time get runs. The static provideInstance and proxyOnEndCall let callers get the
 * epic without an instance of this factory.
 */
package com.brivivel.android.app.data.reductor;

import com.brivivel.android.app.providers.retroapi.RpcApi;

import java.util.Objects;

import javax.inject.Provider;

public final class MeetingStateEpics_OnEndCallFactory implements Provider<AppStageEpic> {
  private final MeetingStateEpics module;

  private final Provider<RpcApi> rpcApiProvider;

  public MeetingStateEpics_OnEndCallFactory(MeetingStateEpics module,
      Provider<RpcApi> rpcApiProvider) {
    this.module = module;
    this.rpcApiProvider = rpcApiProvider;
  }

  @Override
  public AppStageEpic get() {
    return provideInstance(module, rpcApiProvider);
  }

  public static AppStageEpic provideInstance(MeetingStateEpics module,
      Provider<RpcApi> rpcApiProvider) {
    return proxyOnEndCall(module, rpcApiProvider.get());
  }

  public static MeetingStateEpics_OnEndCallFactory create(MeetingStateEpics module,
      Provider<RpcApi> rpcApiProvider) {
    return new MeetingStateEpics_OnEndCallFactory(module, rpcApiProvider);
  }

  public static AppStageEpic proxyOnEndCall(MeetingStateEpics instance, RpcApi rpcApi) {
    // A null from onEndCall is rejected with NullPointerException carrying this message, so
    // callers of get never receive null.
    return Objects.requireNonNull(instance.onEndCall(rpcApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
