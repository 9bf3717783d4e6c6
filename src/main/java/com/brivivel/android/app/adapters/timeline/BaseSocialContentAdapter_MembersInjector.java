/*
 * Fills the dependency fields of a BaseSocialContentAdapter from Dagger providers. The
 * constructor, or create, stores one Provider per dependency. injectMembers then calls get on each
 * provider and writes the result straight into the adapter's fields. It must therefore run before
 * anything reads those fields; ContentViewHolder, for example, copies mLocalTimelineManager in its
 * constructor. The static inject methods each assign a single field from a value that is already
 * built, with no provider involved.
 */
package com.brivivel.android.app.adapters.timeline;

import com.brivivel.android.app.providers.datasets.AppSettingsProvider;
import com.brivivel.android.app.providers.retroapi.RpcApi;
import com.brivivel.android.app.providers.timeline.LocalTimelineManager;
import com.brivivel.android.app.utils.AppMetadataHelper;
import com.brivivel.android.app.utils.FlowUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseSocialContentAdapter_MembersInjector implements MembersInjector<BaseSocialContentAdapter> {
  private final Provider<FlowUtils> mFlowUtilsProvider;

  private final Provider<RpcApi> rpcApiProvider;

  private final Provider<AppSettingsProvider> appSettingsProvider;

  private final Provider<AppMetadataHelper> mAppMetadataHelperProvider;

  private final Provider<LocalTimelineManager> mLocalTimelineManagerProvider;

  public BaseSocialContentAdapter_MembersInjector(Provider<FlowUtils> mFlowUtilsProvider,
      Provider<RpcApi> rpcApiProvider, Provider<AppSettingsProvider> appSettingsProvider,
      Provider<AppMetadataHelper> mAppMetadataHelperProvider,
      Provider<LocalTimelineManager> mLocalTimelineManagerProvider) {
    this.mFlowUtilsProvider = mFlowUtilsProvider;
    this.rpcApiProvider = rpcApiProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.mAppMetadataHelperProvider = mAppMetadataHelperProvider;
    this.mLocalTimelineManagerProvider = mLocalTimelineManagerProvider;
  }

  /**
   * Returns a new injector over the same five providers, typed as the MembersInjector interface
   * rather than the concrete class.
   */
  public static MembersInjector<BaseSocialContentAdapter> create(
      Provider<FlowUtils> mFlowUtilsProvider,
      Provider<RpcApi> rpcApiProvider,
      Provider<AppSettingsProvider> appSettingsProvider,
      Provider<AppMetadataHelper> mAppMetadataHelperProvider,
      Provider<LocalTimelineManager> mLocalTimelineManagerProvider) {
    return new BaseSocialContentAdapter_MembersInjector(
        mFlowUtilsProvider,
        rpcApiProvider,
        appSettingsProvider,
        mAppMetadataHelperProvider,
        mLocalTimelineManagerProvider);
  }

  /**
   * Calls get once per provider on every injection. Whether two adapters end up sharing an
   * instance therefore depends on how each provider was bound, not on this class.
   */
  @Override
  public void injectMembers(BaseSocialContentAdapter instance) {
    instance.mFlowUtils = mFlowUtilsProvider.get();
    instance.rpcApi = rpcApiProvider.get();
    instance.appSettingsProvider = appSettingsProvider.get();
    instance.mAppMetadataHelper = mAppMetadataHelperProvider.get();
    instance.mLocalTimelineManager = mLocalTimelineManagerProvider.get();
  }

  /**
   * Sets only appSettingsProvider and leaves the other four fields as they were. The other static
   * inject methods below follow the same one-field rule.
   */
  public static void injectAppSettingsProvider(BaseSocialContentAdapter instance,
      AppSettingsProvider appSettingsProvider) {
    instance.appSettingsProvider = appSettingsProvider;
  }

  public static void injectMAppMetadataHelper(BaseSocialContentAdapter instance,
      AppMetadataHelper mAppMetadataHelper) {
    instance.mAppMetadataHelper = mAppMetadataHelper;
  }

  public static void injectMFlowUtils(BaseSocialContentAdapter instance,
      FlowUtils mFlowUtils) {
    instance.mFlowUtils = mFlowUtils;
  }

  public static void injectMLocalTimelineManager(BaseSocialContentAdapter instance,
      LocalTimelineManager mLocalTimelineManager) {
    instance.mLocalTimelineManager = mLocalTimelineManager;
  }

  public static void injectRpcApi(BaseSocialContentAdapter instance,
      RpcApi rpcApi) {
    instance.rpcApi = rpcApi;
  }
}
