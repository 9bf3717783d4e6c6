/*
 * Builds ChannelListPresenterImpl through javax.inject providers for a Context, a user profile
 * source, a channel list source and a conversation source. create or the constructor stores the
 * four providers, and get resolves all of them through provideInstance on every call, returning a
 * new presenter each time. newChannelListPresenterImpl accepts the four values already resolved.
 * Every path passes them in the same order: context, profile, channel list, conversation.
 */
package com.brivivel.android.app.mvp.chat;

import android.content.Context;

import com.brivivel.android.app.providers.datasets.ChannelListProvider;
import com.brivivel.android.app.providers.datasets.ConversationProvider;
import com.brivivel.android.app.providers.datasets.UserProfileProvider;

import javax.inject.Provider;

public final class ChannelListPresenterImpl_Factory implements Provider<ChannelListPresenterImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<UserProfileProvider> userProfileProvider;

  private final Provider<ChannelListProvider> channelListProvider;

  private final Provider<ConversationProvider> conversationProvider;

  public ChannelListPresenterImpl_Factory(Provider<Context> contextProvider,
      Provider<UserProfileProvider> userProfileProvider,
      Provider<ChannelListProvider> channelListProvider,
      Provider<ConversationProvider> conversationProvider) {
    this.contextProvider = contextProvider;
    this.userProfileProvider = userProfileProvider;
    this.channelListProvider = channelListProvider;
    this.conversationProvider = conversationProvider;
  }

  @Override
  public ChannelListPresenterImpl get() {
    // Delegates to the static path, so get and direct callers resolve providers the same way.
    return provideInstance(
        contextProvider,
        userProfileProvider,
        channelListProvider,
        conversationProvider);
  }

  public static ChannelListPresenterImpl_Factory create(Provider<Context> contextProvider,
      Provider<UserProfileProvider> userProfileProvider,
      Provider<ChannelListProvider> channelListProvider,
      Provider<ConversationProvider> conversationProvider) {
    return new ChannelListPresenterImpl_Factory(
        contextProvider,
        userProfileProvider,
        channelListProvider,
        conversationProvider);
  }

  public static ChannelListPresenterImpl provideInstance(
      Provider<Context> contextProvider,
      Provider<UserProfileProvider> userProfileProvider,
      Provider<ChannelListProvider> channelListProvider,
      Provider<ConversationProvider> conversationProvider) {
    // Providers are resolved left to right, so a failing provider surfaces before the presenter
    // constructor runs.
    return new ChannelListPresenterImpl(
        contextProvider.get(),
        userProfileProvider.get(),
        channelListProvider.get(),
        conversationProvider.get());
  }

  /**
   * For callers that already hold the four instances; no provider is consulted.
   */
  public static ChannelListPresenterImpl newChannelListPresenterImpl(Context context,
      UserProfileProvider userProfileProvider,
      ChannelListProvider channelListProvider,
      ConversationProvider conversationProvider) {
    return new ChannelListPresenterImpl(
        context,
        userProfileProvider,
        channelListProvider,
        conversationProvider);
  }
}
