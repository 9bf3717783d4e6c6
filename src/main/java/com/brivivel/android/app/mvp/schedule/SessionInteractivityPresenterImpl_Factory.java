/*
 * Produces SessionInteractivityPresenterImpl instances as a javax.inject.Provider from an Android
 * Context, an AppSettingsProvider and an RpcApi. The providers are stored at construction and read
 * only inside provideInstance, so creating the factory does no work and each get() builds a
 * separate presenter. create is a static equivalent of the constructor, and
 * newSessionInteractivityPresenterImpl builds directly from resolved values.
 */
package com.brivivel.android.app.mvp.schedule;

import android.content.Context;

import com.brivivel.android.app.providers.datasets.AppSettingsProvider;
import com.brivivel.android.app.providers.retroapi.RpcApi;

import javax.inject.Provider;

public final class SessionInteractivityPresenterImpl_Factory implements Provider<SessionInteractivityPresenterImpl> {
  /**
   * The factory keeps only this provider, not a Context, so no Context is held until get()
   * resolves one for a presenter.
   */
  private final Provider<Context> contextProvider;

  private final Provider<AppSettingsProvider> appSettingsProvider;

  private final Provider<RpcApi> rpcApiProvider;

  public SessionInteractivityPresenterImpl_Factory(
      Provider<Context> contextProvider,
      Provider<AppSettingsProvider> appSettingsProvider,
      Provider<RpcApi> rpcApiProvider) {  
    this.contextProvider = contextProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.rpcApiProvider = rpcApiProvider;
  }

  @Override
  public SessionInteractivityPresenterImpl get() {  
    return provideInstance(
        contextProvider, appSettingsProvider, rpcApiProvider);
  }

  public static SessionInteractivityPresenterImpl_Factory create(
      Provider<Context> contextProvider,
      Provider<AppSettingsProvider> appSettingsProvider,
      Provider<RpcApi> rpcApiProvider) {  
    return new SessionInteractivityPresenterImpl_Factory(
        contextProvider, appSettingsProvider, rpcApiProvider);
  }

  public static SessionInteractivityPresenterImpl newSessionInteractivityPresenterImpl(
      Context context,
      AppSettingsProvider appSettings,
      RpcApi rpcApi) {  
    return new SessionInteractivityPresenterImpl(
        context, appSettings, rpcApi);
  }

  public static SessionInteractivityPresenterImpl provideInstance(
      Provider<Context> contextProvider,
      Provider<AppSettingsProvider> appSettingsProvider,
      Provider<RpcApi> rpcApiProvider) {  
    // Nothing here caches the result, so two get() calls return two distinct presenters, each with
    // freshly requested dependencies.
    return new SessionInteractivityPresenterImpl(
        contextProvider.get(), appSettingsProvider.get(), rpcApiProvider.get());
  }
}
