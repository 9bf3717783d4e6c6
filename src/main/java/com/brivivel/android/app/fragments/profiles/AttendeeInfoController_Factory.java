/*
 * Builds AttendeeInfoController instances for dependency injection from five Providers. get()
 * delegates to provideInstance, which creates a new controller on each call. It fills the
 * controller's service fields through AttendeeInfoController_MembersInjector's static setters,
 * taking one value from each provider at that moment. create() is a static form of the
 * constructor, and newAttendeeInfoController() returns a controller with nothing injected.
 */
package com.brivivel.android.app.fragments.profiles;

import com.brivivel.android.app.providers.datasets.AppSettingsProvider;
import com.brivivel.android.app.providers.datasets.BadgeTagsReactiveDataset;
import com.brivivel.android.app.providers.datasets.ConversationListProvider;
import com.brivivel.android.app.providers.retroapi.RpcApi;
import com.brivivel.android.app.utils.FlowUtils;

import javax.inject.Provider;

public final class AttendeeInfoController_Factory implements Provider {
  /**
   * Providers are held rather than their values, so each get() asks them again; whether that
   * yields a new or a shared object depends on the provider.
   */
  private final Provider<FlowUtils> mFlowUtilsProvider;

  private final Provider<ConversationListProvider> conversationsProvider;

  private final Provider<BadgeTagsReactiveDataset> mBadgeTagsReactiveDatasetProvider;

  private final Provider<AppSettingsProvider> settingsProvider;

  private final Provider<RpcApi> rpcApiProvider;

  public AttendeeInfoController_Factory(Provider<FlowUtils> mFlowUtilsProvider,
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
  public AttendeeInfoController get() {
    // Delegates to the static method so the same creation path is usable without a factory
    // instance.
    return provideInstance(mFlowUtilsProvider, conversationsProvider,
        mBadgeTagsReactiveDatasetProvider, settingsProvider, rpcApiProvider);
  }

  public static AttendeeInfoController_Factory create(Provider<FlowUtils> mFlowUtilsProvider,
      Provider<ConversationListProvider> conversationsProvider,
      Provider<BadgeTagsReactiveDataset> mBadgeTagsReactiveDatasetProvider,
      Provider<AppSettingsProvider> settingsProvider, Provider<RpcApi> rpcApiProvider) {
    return new AttendeeInfoController_Factory(mFlowUtilsProvider, conversationsProvider,
        mBadgeTagsReactiveDatasetProvider, settingsProvider, rpcApiProvider);
  }

  /**
   * Returns a bare controller whose service fields are null; they must be injected before bindView
   * reads them.
   */
  public static AttendeeInfoController newAttendeeInfoController() {
    return new AttendeeInfoController();
  }

  public static AttendeeInfoController provideInstance(
      Provider<FlowUtils> mFlowUtilsProvider,
      Provider<ConversationListProvider> conversationsProvider,
      Provider<BadgeTagsReactiveDataset> mBadgeTagsReactiveDatasetProvider,
      Provider<AppSettingsProvider> settingsProvider, Provider<RpcApi> rpcApiProvider) {
    // The five injections run in a fixed order, and if any provider's get() throws, the
    // half-filled instance is never returned.
    AttendeeInfoController instance = new AttendeeInfoController();
    AttendeeInfoController_MembersInjector.injectMFlowUtils(instance, mFlowUtilsProvider.get());
    AttendeeInfoController_MembersInjector.injectConversationsProvider(instance, conversationsProvider.get());
    AttendeeInfoController_MembersInjector.injectMBadgeTagsReactiveDataset(instance, mBadgeTagsReactiveDatasetProvider.get());
    AttendeeInfoController_MembersInjector.injectSettingsProvider(instance, settingsProvider.get());
    AttendeeInfoController_MembersInjector.injectRpcApi(instance, rpcApiProvider.get());
    return instance;
  }
}
