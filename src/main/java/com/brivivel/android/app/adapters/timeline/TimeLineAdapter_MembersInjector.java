/*
 * Sets the five injected dependencies of a TimeLineAdapter. Each provider is stored at
 * construction. injectMembers asks every provider for an instance and passes it to the matching
 * static setter of BaseSocialContentAdapter_MembersInjector, so every field it sets belongs to the
 * base adapter class. Whether get returns a new object or a shared one depends on how each binding
 * is scoped, which this class does not decide.
 */
package com.brivivel.android.app.adapters.timeline;

import com.brivivel.android.app.providers.datasets.AppSettingsProvider;
import com.brivivel.android.app.providers.retroapi.RpcApi;
import com.brivivel.android.app.providers.timeline.LocalTimelineManager;
import com.brivivel.android.app.utils.AppMetadataHelper;
import com.brivivel.android.app.utils.FlowUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TimeLineAdapter_MembersInjector implements MembersInjector<TimeLineAdapter> {
  private final Provider<FlowUtils> mFlowUtilsProvider;

  private final Provider<RpcApi> rpcApiProvider;

  private final Provider<AppSettingsProvider> appSettingsProvider;

  private final Provider<AppMetadataHelper> mAppMetadataHelperProvider;

  private final Provider<LocalTimelineManager> mLocalTimelineManagerProvider;

  public TimeLineAdapter_MembersInjector(
      Provider<FlowUtils> mFlowUtilsProvider,
      Provider<RpcApi> rpcApiProvider,
      Provider<AppSettingsProvider> appSettingsProvider,
      Provider<AppMetadataHelper> mAppMetadataHelperProvider,
      Provider<LocalTimelineManager> mLocalTimelineManagerProvider) {
    this.mFlowUtilsProvider = mFlowUtilsProvider;
    this.rpcApiProvider = rpcApiProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.mAppMetadataHelperProvider = mAppMetadataHelperProvider;
    this.mLocalTimelineManagerProvider = mLocalTimelineManagerProvider;
  }

  /**
   * Static factory that gives the same result as calling the constructor with these providers.
   */
  public static MembersInjector<TimeLineAdapter> create(
      Provider<FlowUtils> mFlowUtilsProvider,
      Provider<RpcApi> rpcApiProvider,
      Provider<AppSettingsProvider> appSettingsProvider,
      Provider<AppMetadataHelper> mAppMetadataHelperProvider,
      Provider<LocalTimelineManager> mLocalTimelineManagerProvider) {
    return new TimeLineAdapter_MembersInjector(
        mFlowUtilsProvider,
        rpcApiProvider,
        appSettingsProvider,
        mAppMetadataHelperProvider,
        mLocalTimelineManagerProvider);
  }

  /**
   * Calls get once per provider on each injection, in the order the providers are declared above.
   */
  @Override
  public void injectMembers(TimeLineAdapter instance) {
    BaseSocialContentAdapter_MembersInjector.injectMFlowUtils(instance, mFlowUtilsProvider.get());
    BaseSocialContentAdapter_MembersInjector.injectRpcApi(instance, rpcApiProvider.get());
    BaseSocialContentAdapter_MembersInjector.injectAppSettingsProvider(
        instance, appSettingsProvider.get());
    BaseSocialContentAdapter_MembersInjector.injectMAppMetadataHelper(
        instance, mAppMetadataHelperProvider.get());
    BaseSocialContentAdapter_MembersInjector.injectMLocalTimelineManager(
        instance, mLocalTimelineManagerProvider.get());
  }
}
