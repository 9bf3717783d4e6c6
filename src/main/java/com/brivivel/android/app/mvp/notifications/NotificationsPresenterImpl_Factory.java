/*
 * Builds NotificationsPresenterImpl objects from six injected providers, one for each constructor
 * argument. The factory keeps the providers it is given and never caches a presenter. Each get()
 * call goes through provideInstance, which resolves every provider and passes the results to a new
 * presenter. newNotificationsPresenterImpl does the same construction for callers that already
 * hold resolved dependencies, and create is a static equivalent of the constructor.
 */
package com.brivivel.android.app.mvp.notifications;

import com.brivivel.android.app.persistance.BriefcaseHelper;
import com.brivivel.android.app.providers.datasets.ChannelListProvider;
import com.brivivel.android.app.providers.datasets.ConversationListProvider;
import com.brivivel.android.app.providers.datasets.NotificationsProvider;
import com.brivivel.android.app.providers.datasets.UserProfileProvider;
import com.brivivel.android.app.utils.FlowUtils;

import javax.inject.Provider;

public final class NotificationsPresenterImpl_Factory implements Provider<NotificationsPresenterImpl> {
  /**
   * The fields hold providers rather than values, so each dependency is resolved again on every
   * get(). Whether that yields a fresh or a shared object depends on the provider passed in.
   */
  private final Provider<FlowUtils> flowUtilsProvider;

  private final Provider<BriefcaseHelper> briefcaseHelperProvider;

  private final Provider<NotificationsProvider> notificationsProvider;

  private final Provider<UserProfileProvider> userProfileProvider;

  private final Provider<ConversationListProvider> conversationListProvider;

  private final Provider<ChannelListProvider> channelListProvider;

  public NotificationsPresenterImpl_Factory(
      Provider<FlowUtils> flowUtilsProvider,
      Provider<BriefcaseHelper> briefcaseHelperProvider,
      Provider<NotificationsProvider> notificationsProvider,
      Provider<UserProfileProvider> userProfileProvider,
      Provider<ConversationListProvider> conversationListProvider,
      Provider<ChannelListProvider> channelListProvider) {
    this.flowUtilsProvider = flowUtilsProvider;
    this.briefcaseHelperProvider = briefcaseHelperProvider;
    this.notificationsProvider = notificationsProvider;
    this.userProfileProvider = userProfileProvider;
    this.conversationListProvider = conversationListProvider;
    this.channelListProvider = channelListProvider;
  }

  @Override
  public NotificationsPresenterImpl get() {
    // Returns a new presenter on every call. If callers need one shared instance, they must cache
    // it outside this class.
    return provideInstance(
        flowUtilsProvider,
        briefcaseHelperProvider,
        notificationsProvider,
        userProfileProvider,
        conversationListProvider,
        channelListProvider);
  }

  public static NotificationsPresenterImpl_Factory create(
      Provider<FlowUtils> flowUtilsProvider,
      Provider<BriefcaseHelper> briefcaseHelperProvider,
      Provider<NotificationsProvider> notificationsProvider,
      Provider<UserProfileProvider> userProfileProvider,
      Provider<ConversationListProvider> conversationListProvider,
      Provider<ChannelListProvider> channelListProvider) {
    // Behaves the same as calling the constructor directly with the same six providers in the same
    // order.
    return new NotificationsPresenterImpl_Factory(
        flowUtilsProvider,
        briefcaseHelperProvider,
        notificationsProvider,
        userProfileProvider,
        conversationListProvider,
        channelListProvider);
  }

  public static NotificationsPresenterImpl newNotificationsPresenterImpl(
      FlowUtils flowUtils,
      BriefcaseHelper briefcaseHelper,
      NotificationsProvider notificationsProvider,
      UserProfileProvider userProfileProvider,
      ConversationListProvider conversationListProvider,
      ChannelListProvider channelListProvider) {
    // For callers that already have the dependencies. All six parameter types differ, so passing
    // arguments in the wrong order fails to compile instead of wiring the wrong object.
    return new NotificationsPresenterImpl(
        flowUtils,
        briefcaseHelper,
        notificationsProvider,
        userProfileProvider,
        conversationListProvider,
        channelListProvider);
  }

  public static NotificationsPresenterImpl provideInstance(
      Provider<FlowUtils> flowUtilsProvider,
      Provider<BriefcaseHelper> briefcaseHelperProvider,
      Provider<NotificationsProvider> notificationsProvider,
      Provider<UserProfileProvider> userProfileProvider,
      Provider<ConversationListProvider> conversationListProvider,
      Provider<ChannelListProvider> channelListProvider) {
    // Java evaluates arguments left to right, so the providers are resolved in parameter order and
    // each exactly once per call. If one provider throws, the later providers are not called and
    // no presenter is built.
    return new NotificationsPresenterImpl(
        flowUtilsProvider.get(),
        briefcaseHelperProvider.get(),
        notificationsProvider.get(),
        userProfileProvider.get(),
        conversationListProvider.get(),
        channelListProvider.get());
  }
}
