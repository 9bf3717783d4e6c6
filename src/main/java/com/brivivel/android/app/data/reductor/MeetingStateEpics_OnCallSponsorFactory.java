/*
 * Exposes the onCallSponsor epic of a MeetingStateEpics module as a Provider. A get call delegates
 * to the static provideInstance, which fetches an RpcApi and hands it to proxyOnCallSponsor.
 */
package com.brivivel.android.app.data.reductor;

import com.brivivel.android.app.providers.retroapi.RpcApi;

import java.util.Objects;

import javax.inject.Provider;

public final class MeetingStateEpics_OnCallSponsorFactory implements Provider<AppStageEpic> {
  private final MeetingStateEpics module;

  private final Provider<RpcApi> rpcApiProvider;

  public MeetingStateEpics_OnCallSponsorFactory(MeetingStateEpics module,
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
    // The RpcApi is resolved here on each call rather than once in the constructor.
    return proxyOnCallSponsor(module, rpcApiProvider.get());
  }

  public static MeetingStateEpics_OnCallSponsorFactory create(MeetingStateEpics module,
      Provider<RpcApi> rpcApiProvider) {
    return new MeetingStateEpics_OnCallSponsorFactory(module, rpcApiProvider);
  }

  public static AppStageEpic proxyOnCallSponsor(MeetingStateEpics instance, RpcApi rpcApi) {
    // requireNonNull throws NullPointerException with this message if onCallSponsor returns null,
    // keeping get's result non-null.
    return Objects.requireNonNull(instance.onCallSponsor(rpcApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
