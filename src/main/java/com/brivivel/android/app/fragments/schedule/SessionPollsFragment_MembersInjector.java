/*
 * Fills three fields of a SessionPollsFragment: an RpcApi, a KeenHelper and a
 * TimelinePollsReactiveDataset. The providers are fixed when the injector is built through create
 * or the constructor. injectMembers asks each provider for a value, in field order, and passes it
 * to a static setter that assigns the field directly. The static setters can also be called alone
 * with a value that is already in hand.
 */
package com.brivivel.android.app.fragments.schedule;

import com.brivivel.android.app.analytics.keen.KeenHelper;
import com.brivivel.android.app.providers.datasets.TimelinePollsReactiveDataset;
import com.brivivel.android.app.providers.retroapi.RpcApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SessionPollsFragment_MembersInjector implements MembersInjector<SessionPollsFragment> {
  private final Provider<RpcApi> rpcApiProvider;

  private final Provider<KeenHelper> mKeenHelperProvider;

  private final Provider<TimelinePollsReactiveDataset> mPollsReactiveDatasetProvider;

  public SessionPollsFragment_MembersInjector(Provider<RpcApi> rpcApiProvider,
      Provider<KeenHelper> mKeenHelperProvider,
      Provider<TimelinePollsReactiveDataset> mPollsReactiveDatasetProvider) {
    this.rpcApiProvider = rpcApiProvider;
    this.mKeenHelperProvider = mKeenHelperProvider;
    this.mPollsReactiveDatasetProvider = mPollsReactiveDatasetProvider;
  }

  public static MembersInjector<SessionPollsFragment> create(Provider<RpcApi> rpcApiProvider,
      Provider<KeenHelper> mKeenHelperProvider,
      Provider<TimelinePollsReactiveDataset> mPollsReactiveDatasetProvider) {
    return new SessionPollsFragment_MembersInjector(rpcApiProvider, mKeenHelperProvider, mPollsReactiveDatasetProvider);
  }

  /**
   * Each call invokes get() on all three providers again, so whether a fragment gets a shared or a
   * new instance depends only on the Provider that was passed in.
   */
  @Override
  public void injectMembers(SessionPollsFragment instance) {
    injectRpcApi(instance, rpcApiProvider.get());
    injectMKeenHelper(instance, mKeenHelperProvider.get());
    injectMPollsReactiveDataset(instance, mPollsReactiveDatasetProvider.get());
  }

  /**
   * Plain field assignment with no check, so whatever value is passed, including null, is stored
   * as is.
   */
  public static void injectRpcApi(SessionPollsFragment instance, RpcApi rpcApi) {
    instance.rpcApi = rpcApi;
  }

  public static void injectMKeenHelper(SessionPollsFragment instance, KeenHelper mKeenHelper) {
    instance.mKeenHelper = mKeenHelper;
  }

  public static void injectMPollsReactiveDataset(SessionPollsFragment instance,
      TimelinePollsReactiveDataset mPollsReactiveDataset) {
    instance.mPollsReactiveDataset = mPollsReactiveDataset;
  }
}
