/*
 * Fills the dependency fields of a TimeLineFragment from twelve javax.inject Providers. The
 * constructor, or the static create factory, only stores the providers; nothing is fetched until
 * injectMembers runs. injectMembers then calls get() on each provider in a fixed order and passes
 * each result to a static setter that assigns one field on the fragment. The AppConfigsProvider
 * provider is read twice, once for configsProvider and once for configProvider, so thirteen fields
 * are set from twelve providers. The setters assign fields directly, so those fields must be
 * reachable from this package.
 */
package com.brivivel.android.app.fragments;

import com.brivivel.android.app.analytics.keen.KeenHelper;
import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.providers.datasets.AppConfigsProvider;
import com.brivivel.android.app.providers.datasets.AppSettingsProvider;
import com.brivivel.android.app.providers.datasets.TimelinePollsReactiveDataset;
import com.brivivel.android.app.providers.datasets.UserAttendeeProvider;
import com.brivivel.android.app.providers.datasets.UserProfileProvider;
import com.brivivel.android.app.providers.retroapi.RpcApi;
import com.brivivel.android.app.providers.timeline.LocalTimelineManager;
import com.brivivel.android.app.providers.timeline.TimeLineAgregator;
import com.brivivel.android.app.utils.FlowUtils;
import com.yheriatovych.reductor.Cursor;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds one provider per dependency and no fetched values, so one injector can fill many fragment
 * instances, each getting whatever its providers return at that moment.
 */
public final class TimeLineFragment_MembersInjector
    implements MembersInjector<TimeLineFragment> {
  private final Provider<TimeLineAgregator> mAgregatorProvider;

  /**
   * This single provider feeds two fragment fields, configsProvider and configProvider, through
   * two separate get() calls.
   */
  private final Provider<AppConfigsProvider> configProviderAndConfigsProvider;

  private final Provider<AppSettingsProvider> appSettingsProvider;

  private final Provider<UserAttendeeProvider> userAttendeeProvider;

  private final Provider<UserProfileProvider> userProfileProvider;

  private final Provider<KeenHelper> mKeenHelperProvider;

  private final Provider<FlowUtils> mFlowUtilsProvider;

  private final Provider<LocalTimelineManager> mLocalTimelineManagerProvider;

  private final Provider<Cursor<AppearanceSettings.State>> appearanceCursorProvider;

  private final Provider<TimelinePollsReactiveDataset> mPollsReactiveDatasetProvider;

  private final Provider<RpcApi> rpcApiProvider;

  private final Provider<Cursor<AppearanceSettings.Colors>> appColorsCursorProvider;

  /**
   * Providers are stored without null checks; a null provider fails only later, when injectMembers
   * calls get() on it.
   */
  public TimeLineFragment_MembersInjector(
      Provider<TimeLineAgregator> mAgregatorProvider,
      Provider<AppConfigsProvider> configProviderAndConfigsProvider,
      Provider<AppSettingsProvider> appSettingsProvider,
      Provider<UserAttendeeProvider> userAttendeeProvider,
      Provider<UserProfileProvider> userProfileProvider,
      Provider<KeenHelper> mKeenHelperProvider,
      Provider<FlowUtils> mFlowUtilsProvider,
      Provider<LocalTimelineManager> mLocalTimelineManagerProvider,
      Provider<Cursor<AppearanceSettings.State>> appearanceCursorProvider,
      Provider<TimelinePollsReactiveDataset> mPollsReactiveDatasetProvider,
      Provider<RpcApi> rpcApiProvider,
      Provider<Cursor<AppearanceSettings.Colors>> appColorsCursorProvider) {
    this.mAgregatorProvider = mAgregatorProvider;
    this.configProviderAndConfigsProvider = configProviderAndConfigsProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.userAttendeeProvider = userAttendeeProvider;
    this.userProfileProvider = userProfileProvider;
    this.mKeenHelperProvider = mKeenHelperProvider;
    this.mFlowUtilsProvider = mFlowUtilsProvider;
    this.mLocalTimelineManagerProvider = mLocalTimelineManagerProvider;
    this.appearanceCursorProvider = appearanceCursorProvider;
    this.mPollsReactiveDatasetProvider = mPollsReactiveDatasetProvider;
    this.rpcApiProvider = rpcApiProvider;
    this.appColorsCursorProvider = appColorsCursorProvider;
  }

  /**
   * Static factory with the same parameters in the same order as the constructor; it adds no
   * checks or caching and returns a new injector on every call.
   */
  public static MembersInjector<TimeLineFragment> create(
      Provider<TimeLineAgregator> mAgregatorProvider,
      Provider<AppConfigsProvider> configProviderAndConfigsProvider,
      Provider<AppSettingsProvider> appSettingsProvider,
      Provider<UserAttendeeProvider> userAttendeeProvider,
      Provider<UserProfileProvider> userProfileProvider,
      Provider<KeenHelper> mKeenHelperProvider,
      Provider<FlowUtils> mFlowUtilsProvider,
      Provider<LocalTimelineManager> mLocalTimelineManagerProvider,
      Provider<Cursor<AppearanceSettings.State>> appearanceCursorProvider,
      Provider<TimelinePollsReactiveDataset> mPollsReactiveDatasetProvider,
      Provider<RpcApi> rpcApiProvider,
      Provider<Cursor<AppearanceSettings.Colors>> appColorsCursorProvider) {
    return new TimeLineFragment_MembersInjector(
        mAgregatorProvider,
        configProviderAndConfigsProvider,
        appSettingsProvider,
        userAttendeeProvider,
        userProfileProvider,
        mKeenHelperProvider,
        mFlowUtilsProvider,
        mLocalTimelineManagerProvider,
        appearanceCursorProvider,
        mPollsReactiveDatasetProvider,
        rpcApiProvider,
        appColorsCursorProvider);
  }

  /**
   * Each provider's get() runs once per call, in the order below, except the configs provider,
   * which runs twice. A null instance makes the first setter throw NullPointerException before any
   * field is set.
   */
  @Override
  public void injectMembers(TimeLineFragment instance) {
    injectMAgregator(instance, mAgregatorProvider.get());
    injectConfigsProvider(instance, configProviderAndConfigsProvider.get());
    injectAppSettingsProvider(instance, appSettingsProvider.get());
    injectUserAttendeeProvider(instance, userAttendeeProvider.get());
    injectUserProfileProvider(instance, userProfileProvider.get());
    injectMKeenHelper(instance, mKeenHelperProvider.get());
    injectMFlowUtils(instance, mFlowUtilsProvider.get());
    injectMLocalTimelineManager(instance, mLocalTimelineManagerProvider.get());
    injectAppearanceCursor(instance, appearanceCursorProvider.get());
    injectMPollsReactiveDataset(instance, mPollsReactiveDatasetProvider.get());
    injectRpcApi(instance, rpcApiProvider.get());
    // Second get() on the same provider as the configsProvider step above. configProvider and
    // configsProvider hold the same object only if that provider returns one instance on every
    // call; otherwise they hold two.
    injectConfigProvider(instance, configProviderAndConfigsProvider.get());
    injectAppColorsCursor(instance, appColorsCursorProvider.get());
  }

  /**
   * Each static setter is a single field write with no null check. It can be called on its own to
   * set one dependency, for example in a test, without running the whole injection.
   */
  public static void injectMAgregator(TimeLineFragment instance, TimeLineAgregator field) {
    instance.mAgregator = field;
  }

  public static void injectConfigsProvider(TimeLineFragment instance, AppConfigsProvider field) {
    instance.configsProvider = field;
  }

  public static void injectAppSettingsProvider(
      TimeLineFragment instance, AppSettingsProvider field) {
    instance.appSettingsProvider = field;
  }

  public static void injectUserAttendeeProvider(
      TimeLineFragment instance, UserAttendeeProvider field) {
    instance.userAttendeeProvider = field;
  }

  public static void injectUserProfileProvider(
      TimeLineFragment instance, UserProfileProvider field) {
    instance.userProfileProvider = field;
  }

  public static void injectMKeenHelper(TimeLineFragment instance, KeenHelper field) {
    instance.mKeenHelper = field;
  }

  public static void injectMFlowUtils(TimeLineFragment instance, FlowUtils field) {
    instance.mFlowUtils = field;
  }

  public static void injectMLocalTimelineManager(
      TimeLineFragment instance, LocalTimelineManager field) {
    instance.mLocalTimelineManager = field;
  }

  public static void injectAppearanceCursor(
      TimeLineFragment instance, Cursor<AppearanceSettings.State> field) {
    instance.appearanceCursor = field;
  }

  public static void injectMPollsReactiveDataset(
      TimeLineFragment instance, TimelinePollsReactiveDataset field) {
    instance.mPollsReactiveDataset = field;
  }

  public static void injectRpcApi(TimeLineFragment instance, RpcApi field) {
    instance.rpcApi = field;
  }

  /**
   * Sets configProvider, a separate field from configsProvider even though both have the type
   * AppConfigsProvider and come from the same provider here.
   */
  public static void injectConfigProvider(TimeLineFragment instance, AppConfigsProvider field) {
    instance.configProvider = field;
  }

  public static void injectAppColorsCursor(
      TimeLineFragment instance, Cursor<AppearanceSettings.Colors> field) {
    instance.appColorsCursor = field;
  }
}
