/*
 * Exposes the onCallExhibitor epic of a MeetingStateEpics module as a javax.inject Provider. Each
 * get call goes through provideInstance, pulls an RpcApi from its provider at that moment and asks
 * the module for a new epic.
 */
package com.brivivel.android.app.data.reductor;

import com.brivivel.android.app.providers.retroapi.RpcApi;

import java.util.Objects;

import javax.inject.Provider;

public final class MeetingStateEpics_OnCallExhibitorFactory implements Provider<AppStageEpic> {
  /**
   * The same module instance serves every get call for the factory's lifetime.
   */
  private final MeetingStateEpics module;

  private final Provider<RpcApi> rpcApiProvider;

  public MeetingStateEpics_OnCallExhibitorFactory(MeetingStateEpics module,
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
    return proxyOnCallExhibitor(module, rpcApiProvider.get());
  }

  public static MeetingStateEpics_OnCallExhibitorFactory create(MeetingStateEpics module,
      Provider<RpcApi> rpcApiProvider) {
    return new MeetingStateEpics_OnCallExhibitorFactory(module, rpcApiProvider);
  }

  public static AppStageEpic proxyOnCallExhibitor(MeetingStateEpics instance, RpcApi rpcApi) {
    // A null result from onCallExhibitor becomes a NullPointerException with this message, so get
    // never returns null.
    return Objects.requireNonNull(instance.onCallExhibitor(rpcApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
