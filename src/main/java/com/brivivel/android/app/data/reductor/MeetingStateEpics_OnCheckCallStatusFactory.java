/*
 * Wraps MeetingStateEpics.onCheckCallStatus as a Provider of AppStageEpic. get, provideInstance
 * and proxyOnCheckCallStatus form a chain: the first passes the stored fields, the second resolves
 * the RpcApi and the third calls the module.
 */
package com.brivivel.android.app.data.reductor;

import com.brivivel.android.app.providers.retroapi.RpcApi;

import java.util.Objects;

import javax.inject.Provider;

public final class MeetingStateEpics_OnCheckCallStatusFactory implements Provider<AppStageEpic> {
  private final MeetingStateEpics module;

  private final Provider<RpcApi> rpcApiProvider;

  public MeetingStateEpics_OnCheckCallStatusFactory(MeetingStateEpics module,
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
    return proxyOnCheckCallStatus(module, rpcApiProvider.get());
  }

  /**
   * Static factory that builds the provider without new, taking the same two arguments as the
   * constructor.
   */
  public static MeetingStateEpics_OnCheckCallStatusFactory create(MeetingStateEpics module,
      Provider<RpcApi> rpcApiProvider) {
    return new MeetingStateEpics_OnCheckCallStatusFactory(module, rpcApiProvider);
  }

  public static AppStageEpic proxyOnCheckCallStatus(MeetingStateEpics instance, RpcApi rpcApi) {
    // Fails with NullPointerException and this message when onCheckCallStatus yields null.
    return Objects.requireNonNull(instance.onCheckCallStatus(rpcApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
