/*
 * Supplies LikesListPresenterImpl objects from three injected providers: the user attendee source,
 * app settings and the RPC API. get() delegates to provideInstance, which resolves each provider
 * once per call and builds a new presenter, so no presenter is shared between calls.
 * newLikesListPresenterImpl covers callers that already hold resolved dependencies.
 */
package com.brivivel.android.app.mvp.post;

import com.brivivel.android.app.providers.datasets.AppSettingsProvider;
import com.brivivel.android.app.providers.datasets.UserAttendeeProvider;
import com.brivivel.android.app.providers.retroapi.RpcApi;

import javax.inject.Provider;

public final class LikesListPresenterImpl_Factory implements Provider<LikesListPresenterImpl> {
  /**
   * Stored as a provider so resolution is deferred until each get() call.
   */
  private final Provider<UserAttendeeProvider> userAttendeeProvider;

  private final Provider<AppSettingsProvider> appSettingsProvider;

  private final Provider<RpcApi> rpcApiProvider;

  public LikesListPresenterImpl_Factory(
      Provider<UserAttendeeProvider> userAttendeeProvider,
      Provider<AppSettingsProvider> appSettingsProvider,
      Provider<RpcApi> rpcApiProvider) {
    this.userAttendeeProvider = userAttendeeProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.rpcApiProvider = rpcApiProvider;
  }

  @Override
  public LikesListPresenterImpl get() {
    return provideInstance(userAttendeeProvider, appSettingsProvider, rpcApiProvider);
  }

  public static LikesListPresenterImpl_Factory create(
      Provider<UserAttendeeProvider> userAttendeeProvider,
      Provider<AppSettingsProvider> appSettingsProvider,
      Provider<RpcApi> rpcApiProvider) {
    // Behaves the same as calling the constructor with the same three providers in the same order.
    return new LikesListPresenterImpl_Factory(userAttendeeProvider, appSettingsProvider, rpcApiProvider);
  }

  public static LikesListPresenterImpl newLikesListPresenterImpl(
      UserAttendeeProvider userAttendeeProvider,
      AppSettingsProvider appSettingsProvider,
      RpcApi rpcApi) {
    return new LikesListPresenterImpl(userAttendeeProvider, appSettingsProvider, rpcApi);
  }

  public static LikesListPresenterImpl provideInstance(
      Provider<UserAttendeeProvider> userAttendeeProvider,
      Provider<AppSettingsProvider> appSettingsProvider,
      Provider<RpcApi> rpcApiProvider) {
    // Arguments are resolved left to right, in the presenter's constructor order: attendee source,
    // then settings, then API. If one provider throws, no presenter is built.
    return new LikesListPresenterImpl(userAttendeeProvider.get(), appSettingsProvider.get(), rpcApiProvider.get());
  }
}
