/*
 * Builds ConversationCreatePresenterImpl from five javax.inject Providers: an event id String, an
 * AppMetadataHelper, and the user profile, conversation list and conversation providers. get()
 * forwards the stored Providers to provideInstance, which resolves every Provider on each call, so
 * each get() returns a new presenter. create stores Providers unresolved, and
 * newConversationCreatePresenterImpl takes ready values. All four entry points use the same
 * argument order as the presenter's constructor.
 */
package com.brivivel.android.app.mvp.chat;

import com.brivivel.android.app.providers.datasets.ConversationListProvider;
import com.brivivel.android.app.providers.datasets.ConversationProvider;
import com.brivivel.android.app.providers.datasets.UserProfileProvider;
import com.brivivel.android.app.utils.AppMetadataHelper;

import javax.inject.Provider;

public final class ConversationCreatePresenterImpl_Factory implements Provider<ConversationCreatePresenterImpl> {
  /**
   * The event id arrives as a Provider of a plain String. Type checking cannot tell it apart from
   * any other String Provider, so the Provider bound to this position decides which id the
   * presenter receives.
   */
  private final Provider<String> eventIdProvider;

  private final Provider<AppMetadataHelper> appMetadataHelperProvider;

  private final Provider<UserProfileProvider> userProfileProvider;

  private final Provider<ConversationListProvider> conversationListProvider;

  private final Provider<ConversationProvider> conversationProvider;

  public ConversationCreatePresenterImpl_Factory(
      Provider<String> eventIdProvider,
      Provider<AppMetadataHelper> appMetadataHelperProvider,
      Provider<UserProfileProvider> userProfileProvider,
      Provider<ConversationListProvider> conversationListProvider,
      Provider<ConversationProvider> conversationProvider) {
    this.eventIdProvider = eventIdProvider;
    this.appMetadataHelperProvider = appMetadataHelperProvider;
    this.userProfileProvider = userProfileProvider;
    this.conversationListProvider = conversationListProvider;
    this.conversationProvider = conversationProvider;
  }

  @Override
  public ConversationCreatePresenterImpl get() {
    return provideInstance(
        eventIdProvider,
        appMetadataHelperProvider,
        userProfileProvider,
        conversationListProvider,
        conversationProvider);
  }

  public static ConversationCreatePresenterImpl provideInstance(
      Provider<String> eventIdProvider,
      Provider<AppMetadataHelper> appMetadataHelperProvider,
      Provider<UserProfileProvider> userProfileProvider,
      Provider<ConversationListProvider> conversationListProvider,
      Provider<ConversationProvider> conversationProvider) {
    // The Providers are resolved in constructor order. The two data-set providers of different
    // types would fail to compile if swapped, but a second String parameter added to the
    // constructor would not be caught this way.
    return new ConversationCreatePresenterImpl(
        eventIdProvider.get(),
        appMetadataHelperProvider.get(),
        userProfileProvider.get(),
        conversationListProvider.get(),
        conversationProvider.get());
  }

  public static ConversationCreatePresenterImpl_Factory create(
      Provider<String> eventIdProvider,
      Provider<AppMetadataHelper> appMetadataHelperProvider,
      Provider<UserProfileProvider> userProfileProvider,
      Provider<ConversationListProvider> conversationListProvider,
      Provider<ConversationProvider> conversationProvider) {
    return new ConversationCreatePresenterImpl_Factory(
        eventIdProvider,
        appMetadataHelperProvider,
        userProfileProvider,
        conversationListProvider,
        conversationProvider);
  }

  public static ConversationCreatePresenterImpl newConversationCreatePresenterImpl(
      String eventId,
      AppMetadataHelper appMetadataHelper,
      UserProfileProvider userProfileProvider,
      ConversationListProvider conversationListProvider,
      ConversationProvider conversationProvider) {
    // This path bypasses the Providers: the caller supplies the event id and every dependency,
    // which is useful where the values are already at hand.
    return new ConversationCreatePresenterImpl(
        eventId,
        appMetadataHelper,
        userProfileProvider,
        conversationListProvider,
        conversationProvider);
  }
}
