/*
 * Fills the seven @Inject fields of PostDetailsFragment. It keeps one Provider per field, and on
 * injectMembers it asks each provider for a value and writes it straight into the matching field,
 * in the order the providers were given. The static inject methods each set one field and can be
 * called alone, for example to set a single dependency by hand.
 */
package com.brivivel.android.app.fragments;

import com.brivivel.android.app.analytics.keen.KeenHelper;
import com.brivivel.android.app.providers.datasets.AppSettingsProvider;
import com.brivivel.android.app.providers.datasets.TimelineReactiveDataset;
import com.brivivel.android.app.providers.datasets.UserAttendeeProvider;
import com.brivivel.android.app.providers.retroapi.RpcApi;
import com.brivivel.android.app.providers.timeline.LocalTimelineManager;
import com.brivivel.android.app.utils.FlowUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PostDetailsFragment_MembersInjector implements MembersInjector<PostDetailsFragment> {
  private final Provider<RpcApi> rpcApiProvider;

  private final Provider<UserAttendeeProvider> userAttendeeProvider;

  private final Provider<AppSettingsProvider> appSettingsProvider;

  private final Provider<TimelineReactiveDataset> timelineDatasetProvider;

  private final Provider<KeenHelper> mKeenHelperProvider;

  private final Provider<FlowUtils> mFlowUtilsProvider;

  private final Provider<LocalTimelineManager> mLocalTimelineManagerProvider;

  /**
   * Only stores the providers; no dependency is resolved until injectMembers runs.
   */
  public PostDetailsFragment_MembersInjector(
      Provider<RpcApi> rpcApiProvider,
      Provider<UserAttendeeProvider> userAttendeeProvider,
      Provider<AppSettingsProvider> appSettingsProvider,
      Provider<TimelineReactiveDataset> timelineDatasetProvider,
      Provider<KeenHelper> mKeenHelperProvider,
      Provider<FlowUtils> mFlowUtilsProvider,
      Provider<LocalTimelineManager> mLocalTimelineManagerProvider) {
    this.rpcApiProvider = rpcApiProvider;
    this.userAttendeeProvider = userAttendeeProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.timelineDatasetProvider = timelineDatasetProvider;
    this.mKeenHelperProvider = mKeenHelperProvider;
    this.mFlowUtilsProvider = mFlowUtilsProvider;
    this.mLocalTimelineManagerProvider = mLocalTimelineManagerProvider;
  }

  /**
   * Does the same as the constructor. The parameter order must match the constructor's, since all
   * seven are passed through by position.
   */
  public static MembersInjector<PostDetailsFragment> create(Provider<RpcApi> rpcApiProvider,
      Provider<UserAttendeeProvider> userAttendeeProvider,
      Provider<AppSettingsProvider> appSettingsProvider,
      Provider<TimelineReactiveDataset> timelineDatasetProvider,
      Provider<KeenHelper> mKeenHelperProvider, Provider<FlowUtils> mFlowUtilsProvider,
      Provider<LocalTimelineManager> mLocalTimelineManagerProvider) {
    return new PostDetailsFragment_MembersInjector(rpcApiProvider, userAttendeeProvider, appSettingsProvider, timelineDatasetProvider, mKeenHelperProvider, mFlowUtilsProvider, mLocalTimelineManagerProvider);
  }

  /**
   * Every injection calls get() on each provider again, so repeated injection may give new
   * instances, depending on each provider's scope.
   */
  @Override
  public void injectMembers(PostDetailsFragment instance) {
    // The calls run in a fixed order, but each one only assigns a field, so no field depends on
    // another being set first.
    injectRpcApi(instance, rpcApiProvider.get());
    injectUserAttendeeProvider(instance, userAttendeeProvider.get());
    injectAppSettingsProvider(instance, appSettingsProvider.get());
    injectTimelineDataset(instance, timelineDatasetProvider.get());
    injectMKeenHelper(instance, mKeenHelperProvider.get());
    injectMFlowUtils(instance, mFlowUtilsProvider.get());
    injectMLocalTimelineManager(instance, mLocalTimelineManagerProvider.get());
  }

  /**
   * Writes the field directly; the field must be visible from this package.
   */
  public static void injectRpcApi(PostDetailsFragment instance, RpcApi rpcApi) {
    instance.rpcApi = rpcApi;
  }

  /**
   * The provider field and the parameter share the same name, userAttendeeProvider.
   */
  public static void injectUserAttendeeProvider(PostDetailsFragment instance,
      UserAttendeeProvider userAttendeeProvider) {
    instance.userAttendeeProvider = userAttendeeProvider;
  }

  public static void injectAppSettingsProvider(PostDetailsFragment instance,
      AppSettingsProvider appSettingsProvider) {
    instance.appSettingsProvider = appSettingsProvider;
  }

  /**
   * The field it sets is named timelineDataset, without the Provider suffix.
   */
  public static void injectTimelineDataset(PostDetailsFragment instance,
      TimelineReactiveDataset timelineDataset) {
    instance.timelineDataset = timelineDataset;
  }

  /**
   * Overwrites any value already in the field.
   */
  public static void injectMKeenHelper(PostDetailsFragment instance,
      KeenHelper mKeenHelper) {
    instance.mKeenHelper = mKeenHelper;
  }

  /**
   * Sets the field read by the fragment as mFlowUtils.
   */
  public static void injectMFlowUtils(PostDetailsFragment instance,
      FlowUtils mFlowUtils) {
    instance.mFlowUtils = mFlowUtils;
  }

  /**
   * The last of the seven; after injectMembers, all seven fields hold the values that their
   * providers returned.
   */
  public static void injectMLocalTimelineManager(PostDetailsFragment instance,
      LocalTimelineManager mLocalTimelineManager) {
    instance.mLocalTimelineManager = mLocalTimelineManager;
  }
}
