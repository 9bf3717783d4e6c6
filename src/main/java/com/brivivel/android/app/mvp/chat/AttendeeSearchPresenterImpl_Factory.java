/*
 * Creates AttendeeSearchPresenterImpl from injected providers of the RPC API and the user profile
 * source, passed in that constructor order. get calls provideInstance, which resolves both
 * providers each time, so each presenter is new and holds its own search state.
 * newAttendeeSearchPresenterImpl builds one from resolved values.
 */
package com.brivivel.android.app.mvp.chat;

import com.brivivel.android.app.providers.datasets.UserProfileProvider;
import com.brivivel.android.app.providers.retroapi.RpcApi;

import javax.inject.Provider;

public final class AttendeeSearchPresenterImpl_Factory implements Provider<AttendeeSearchPresenterImpl> {
  private final Provider<RpcApi> rpcApiProvider;

  private final Provider<UserProfileProvider> profileProvider;

  public AttendeeSearchPresenterImpl_Factory(Provider<RpcApi> rpcApiProvider,
      Provider<UserProfileProvider> profileProvider) {
    this.rpcApiProvider = rpcApiProvider;
    this.profileProvider = profileProvider;
  }

  @Override
  public AttendeeSearchPresenterImpl get() {
    return provideInstance(rpcApiProvider, profileProvider);
  }

  /**
   * create only wraps the providers; nothing is resolved until get.
   */
  public static AttendeeSearchPresenterImpl_Factory create(Provider<RpcApi> rpcApiProvider,
      Provider<UserProfileProvider> profileProvider) {
    return new AttendeeSearchPresenterImpl_Factory(rpcApiProvider, profileProvider);
  }

  public static AttendeeSearchPresenterImpl provideInstance(Provider<RpcApi> rpcApiProvider,
      Provider<UserProfileProvider> profileProvider) {
    return new AttendeeSearchPresenterImpl(
        rpcApiProvider.get(), profileProvider.get());
  }

  public static AttendeeSearchPresenterImpl newAttendeeSearchPresenterImpl(RpcApi rpcApi,
      UserProfileProvider profileProvider) {
    return new AttendeeSearchPresenterImpl(rpcApi, profileProvider);
  }
}
