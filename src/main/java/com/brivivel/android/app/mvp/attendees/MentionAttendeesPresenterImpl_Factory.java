/*
 * Builds MentionAttendeesPresenterImpl for dependency injection. create stores the two providers,
 * and get resolves both on each call and constructs a new presenter.
 * newMentionAttendeesPresenterImpl takes dependencies that are already resolved. Every path passes
 * the settings provider first, then the RPC API.
 */
package com.brivivel.android.app.mvp.attendees;

import com.brivivel.android.app.providers.datasets.AppSettingsProvider;
import com.brivivel.android.app.providers.retroapi.RpcApi;

import javax.inject.Provider;

public final class MentionAttendeesPresenterImpl_Factory implements Provider<MentionAttendeesPresenterImpl> {
  private final Provider<AppSettingsProvider> appSettingsProvider;

  private final Provider<RpcApi> rpcApiProvider;

  public MentionAttendeesPresenterImpl_Factory(Provider<AppSettingsProvider> appSettingsProvider,
      Provider<RpcApi> rpcApiProvider) {
    this.appSettingsProvider = appSettingsProvider;
    this.rpcApiProvider = rpcApiProvider;
  }

  @Override
  public MentionAttendeesPresenterImpl get() {
    // Each get asks the providers again, so each call yields a separate presenter.
    return provideInstance(appSettingsProvider, rpcApiProvider);
  }

  public static MentionAttendeesPresenterImpl_Factory create(
      Provider<AppSettingsProvider> appSettingsProvider, Provider<RpcApi> rpcApiProvider) {
    return new MentionAttendeesPresenterImpl_Factory(appSettingsProvider, rpcApiProvider);
  }

  public static MentionAttendeesPresenterImpl provideInstance(
      Provider<AppSettingsProvider> appSettingsProvider, Provider<RpcApi> rpcApiProvider) {
    return new MentionAttendeesPresenterImpl(
        appSettingsProvider.get(), rpcApiProvider.get());
  }

  /**
   * For callers that already hold resolved instances; no Provider is consulted.
   */
  public static MentionAttendeesPresenterImpl newMentionAttendeesPresenterImpl(
      AppSettingsProvider appSettingsProvider, RpcApi rpcApi) {
    return new MentionAttendeesPresenterImpl(appSettingsProvider, rpcApi);
  }
}
