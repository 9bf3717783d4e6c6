/*
 * Builds PostActionPresenterImpl instances from four javax.inject providers: a context, the RPC
 * API, the app metadata helper and the briefcase helper. get() delegates to provideInstance. The
 * static helpers build a factory or a presenter directly from providers or from plain values.
 */
package com.brivivel.android.app.mvp.timeline;

import android.content.Context;

import com.brivivel.android.app.persistance.BriefcaseHelper;
import com.brivivel.android.app.providers.retroapi.RpcApi;
import com.brivivel.android.app.utils.AppMetadataHelper;

import javax.inject.Provider;

public final class PostActionPresenterImpl_Factory implements Provider<PostActionPresenterImpl> {
  /**
   * Each provider is stored as given and queried only when an instance is requested.
   */
  private final Provider<Context> contextProvider;

  private final Provider<RpcApi> rpcApiProvider;

  private final Provider<AppMetadataHelper> metadataHelperProvider;

  private final Provider<BriefcaseHelper> briefcaseHelperProvider;

  public PostActionPresenterImpl_Factory(Provider<Context> contextProvider,
      Provider<RpcApi> rpcApiProvider, Provider<AppMetadataHelper> metadataHelperProvider,
      Provider<BriefcaseHelper> briefcaseHelperProvider) {
    this.contextProvider = contextProvider;
    this.rpcApiProvider = rpcApiProvider;
    this.metadataHelperProvider = metadataHelperProvider;
    this.briefcaseHelperProvider = briefcaseHelperProvider;
  }

  @Override
  public PostActionPresenterImpl get() {
    // Returns a new presenter on every call and never caches one, so each caller gets its own
    // action state.
    return provideInstance(contextProvider, rpcApiProvider, metadataHelperProvider, briefcaseHelperProvider);
  }

  /**
   * Convenience equivalent of calling the constructor.
   */
  public static PostActionPresenterImpl_Factory create(Provider<Context> contextProvider,
      Provider<RpcApi> rpcApiProvider, Provider<AppMetadataHelper> metadataHelperProvider,
      Provider<BriefcaseHelper> briefcaseHelperProvider) {
    return new PostActionPresenterImpl_Factory(contextProvider, rpcApiProvider, metadataHelperProvider, briefcaseHelperProvider);
  }

  /**
   * Calls get() on each of the four providers once, in constructor order, and passes the results
   * straight to the presenter constructor.
   */
  public static PostActionPresenterImpl provideInstance(Provider<Context> contextProvider,
      Provider<RpcApi> rpcApiProvider, Provider<AppMetadataHelper> metadataHelperProvider,
      Provider<BriefcaseHelper> briefcaseHelperProvider) {
    return new PostActionPresenterImpl(contextProvider.get(), rpcApiProvider.get(), metadataHelperProvider.get(), briefcaseHelperProvider.get());
  }

  /**
   * Builds a presenter from values already resolved, with no providers involved.
   */
  public static PostActionPresenterImpl newPostActionPresenterImpl(Context context, RpcApi rpcApi,
      AppMetadataHelper metadataHelper, BriefcaseHelper briefcaseHelper) {
    return new PostActionPresenterImpl(context, rpcApi, metadataHelper, briefcaseHelper);
  }
}
