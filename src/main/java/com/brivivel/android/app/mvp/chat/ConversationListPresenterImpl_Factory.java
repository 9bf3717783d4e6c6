/*
 * Builds ConversationListPresenterImpl from six javax.inject Providers: a Context, an event id
 * String, the user profile provider, an AppMetadataHelper, the conversation list provider and the
 * conversation provider. get() passes the stored Providers to provideInstance, which resolves all
 * six on every call, so each get() yields a new presenter. create wraps Providers without
 * resolving them, and newConversationListPresenterImpl accepts built values. Every entry point
 * keeps the constructor's argument order.
 */
package com.brivivel.android.app.mvp.chat;

import android.content.Context;

import com.brivivel.android.app.providers.datasets.ConversationListProvider;
import com.brivivel.android.app.providers.datasets.ConversationProvider;
import com.brivivel.android.app.providers.datasets.UserProfileProvider;
import com.brivivel.android.app.utils.AppMetadataHelper;

import javax.inject.Provider;

public final class ConversationListPresenterImpl_Factory implements Provider<ConversationListPresenterImpl> {
  private final Provider<Context> contextProvider;

  /**
   * The event id is a bare String Provider, so the Provider bound to this position alone decides
   * which id the list presenter receives.
   */
  private final Provider<String> eventIdProvider;

  private final Provider<UserProfileProvider> userProfileProvider;

  private final Provider<AppMetadataHelper> metadataHelperProvider;

  private final Provider<ConversationListProvider> conversationListProvider;

  private final Provider<ConversationProvider> conversationProvider;

  public ConversationListPresenterImpl_Factory(
      Provider<Context> contextProvider,
      Provider<String> eventIdProvider,
      Provider<UserProfileProvider> userProfileProvider,
      Provider<AppMetadataHelper> metadataHelperProvider,
      Provider<ConversationListProvider> conversationListProvider,
      Provider<ConversationProvider> conversationProvider) {
    this.contextProvider = contextProvider;
    this.eventIdProvider = eventIdProvider;
    this.userProfileProvider = userProfileProvider;
    this.metadataHelperProvider = metadataHelperProvider;
    this.conversationListProvider = conversationListProvider;
    this.conversationProvider = conversationProvider;
  }

  @Override
  public ConversationListPresenterImpl get() {
    return provideInstance(
        contextProvider,
        eventIdProvider,
        userProfileProvider,
        metadataHelperProvider,
        conversationListProvider,
        conversationProvider);
  }

  public static ConversationListPresenterImpl provideInstance(
      Provider<Context> contextProvider,
      Provider<String> eventIdProvider,
      Provider<UserProfileProvider> userProfileProvider,
      Provider<AppMetadataHelper> metadataHelperProvider,
      Provider<ConversationListProvider> conversationListProvider,
      Provider<ConversationProvider> conversationProvider) {
    // Resolution order is context, event id, user profile, metadata helper, conversation list,
    // conversation. Each get() call on the Providers happens again for every presenter built.
    return new ConversationListPresenterImpl(
        contextProvider.get(),
        eventIdProvider.get(),
        userProfileProvider.get(),
        metadataHelperProvider.get(),
        conversationListProvider.get(),
        conversationProvider.get());
  }

  public static ConversationListPresenterImpl_Factory create(
      Provider<Context> contextProvider,
      Provider<String> eventIdProvider,
      Provider<UserProfileProvider> userProfileProvider,
      Provider<AppMetadataHelper> metadataHelperProvider,
      Provider<ConversationListProvider> conversationListProvider,
      Provider<ConversationProvider> conversationProvider) {
    return new ConversationListPresenterImpl_Factory(
        contextProvider,
        eventIdProvider,
        userProfileProvider,
        metadataHelperProvider,
        conversationListProvider,
        conversationProvider);
  }

  public static ConversationListPresenterImpl newConversationListPresenterImpl(
      Context context,
      String eventId,
      UserProfileProvider userProfileProvider,
      AppMetadataHelper metadataHelper,
      ConversationListProvider conversationListProvider,
      ConversationProvider conversationProvider) {
    // This path takes the six dependencies directly and never touches the stored Providers. Its
    // argument order has to match provideInstance so that both paths build presenters the same
    // way.
    return new ConversationListPresenterImpl(
        context,
        eventId,
        userProfileProvider,
        metadataHelper,
        conversationListProvider,
        conversationProvider);
  }
}
