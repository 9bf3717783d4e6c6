/*
 * Sets the five service fields of an existing AttendeeInfoController. injectMembers reads one
 * value from each held Provider and assigns it through the matching static setter, so running it
 * again replaces all five fields with whatever the providers yield then.
 * AttendeeInfoController_Factory uses the same static setters, so both paths assign fields the
 * same way.
 */
package com.brivivel.android.app.fragments.profiles;

import com.brivivel.android.app.providers.datasets.AppSettingsProvider;
import com.brivivel.android.app.providers.datasets.BadgeTagsReactiveDataset;
import com.brivivel.android.app.providers.datasets.ConversationListProvider;
import com.brivivel.android.app.providers.retroapi.RpcApi;
import com.brivivel.android.app.utils.FlowUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AttendeeInfoController_MembersInjector implements MembersInjector<AttendeeInfoController> {
  /**
   * Providers are stored unresolved; nothing is fetched until injectMembers runs.
   */
  private final Provider<FlowUtils> mFlowUtilsProvider;

  private final Provider<ConversationListProvider> conversationsProvider;

  private final Provider<BadgeTagsReactiveDataset> mBadgeTagsReactiveDatasetProvider;

  private final Provider<AppSettingsProvider> settingsProvider;

  private final Provider<RpcApi> rpcApiProvider;

  public AttendeeInfoController_MembersInjector(Provider<FlowUtils> mFlowUtilsProvider,
      Provider<ConversationListProvider> conversationsProvider,
      Provider<BadgeTagsReactiveDataset> mBadgeTagsReactiveDatasetProvider,
      Provider<AppSettingsProvider> settingsProvider, Provider<RpcApi> rpcApiProvider) {
    this.mFlowUtilsProvider = mFlowUtilsProvider;
    this.conversationsProvider = conversationsProvider;
    this.mBadgeTagsReactiveDatasetProvider = mBadgeTagsReactiveDatasetProvider;
    this.settingsProvider = settingsProvider;
    this.rpcApiProvider = rpcApiProvider;
  }

  @Override
  public void injectMembers(AttendeeInfoController instance) {
    // Values are fetched anew on each call, in this order. If a provider's get() throws, fields
    // assigned before it keep their new values and the later ones keep their old ones.
    injectMFlowUtils(instance, mFlowUtilsProvider.get());
    injectConversationsProvider(instance, conversationsProvider.get());
    injectMBadgeTagsReactiveDataset(instance, mBadgeTagsReactiveDatasetProvider.get());
    injectSettingsProvider(instance, settingsProvider.get());
    injectRpcApi(instance, rpcApiProvider.get());
  }

  /**
   * Returned as the MembersInjector interface, so callers depend only on injectMembers.
   */
  public static MembersInjector<AttendeeInfoController> create(
      Provider<FlowUtils> mFlowUtilsProvider,
      Provider<ConversationListProvider> conversationsProvider,
      Provider<BadgeTagsReactiveDataset> mBadgeTagsReactiveDatasetProvider,
      Provider<AppSettingsProvider> settingsProvider, Provider<RpcApi> rpcApiProvider) {
    return new AttendeeInfoController_MembersInjector(mFlowUtilsProvider, conversationsProvider,
        mBadgeTagsReactiveDatasetProvider, settingsProvider, rpcApiProvider);
  }

  /**
   * A plain assignment with no null check, so a null argument leaves the field null.
   */
  public static void injectMFlowUtils(AttendeeInfoController instance, FlowUtils mFlowUtils) {
    instance.mFlowUtils = mFlowUtils;
  }

  public static void injectConversationsProvider(AttendeeInfoController instance,
      ConversationListProvider conversationsProvider) {
    instance.conversationsProvider = conversationsProvider;
  }

  public static void injectMBadgeTagsReactiveDataset(AttendeeInfoController instance,
      BadgeTagsReactiveDataset mBadgeTagsReactiveDataset) {
    instance.mBadgeTagsReactiveDataset = mBadgeTagsReactiveDataset;
  }

  public static void injectSettingsProvider(AttendeeInfoController instance,
      AppSettingsProvider settingsProvider) {
    instance.settingsProvider = settingsProvider;
  }

  public static void injectRpcApi(AttendeeInfoController instance, RpcApi rpcApi) {
    instance.rpcApi = rpcApi;
  }
}
