/*
 * Builds ChatParticipantPresenterImpl from Providers for RpcApi and UserProfileProvider. get() and
 * provideInstance resolve both Providers on every call and pass the results to the constructor, so
 * each call returns a new presenter. create wraps the Providers unresolved, and
 * newChatParticipantPresenterImpl takes built dependencies directly.
 */
package com.brivivel.android.app.mvp.chat;

import com.brivivel.android.app.providers.datasets.UserProfileProvider;
import com.brivivel.android.app.providers.retroapi.RpcApi;

import javax.inject.Provider;

public final class ChatParticipantPresenterImpl_Factory implements Provider<ChatParticipantPresenterImpl> {
  private final Provider<RpcApi> rpcApiProvider;

  private final Provider<UserProfileProvider> userProfileProvider;

  public ChatParticipantPresenterImpl_Factory(
      Provider<RpcApi> rpcApiProvider, Provider<UserProfileProvider> userProfileProvider) {
    this.rpcApiProvider = rpcApiProvider;
    this.userProfileProvider = userProfileProvider;
  }

  @Override
  public ChatParticipantPresenterImpl get() {
    return provideInstance(rpcApiProvider, userProfileProvider);
  }

  public static ChatParticipantPresenterImpl provideInstance(
      Provider<RpcApi> rpcApiProvider, Provider<UserProfileProvider> userProfileProvider) {
    // The order is rpcApi, then user profile provider, matching the presenter's constructor.
    return new ChatParticipantPresenterImpl(rpcApiProvider.get(), userProfileProvider.get());
  }

  public static ChatParticipantPresenterImpl_Factory create(
      Provider<RpcApi> rpcApiProvider, Provider<UserProfileProvider> userProfileProvider) {
    return new ChatParticipantPresenterImpl_Factory(rpcApiProvider, userProfileProvider);
  }

  public static ChatParticipantPresenterImpl newChatParticipantPresenterImpl(
      RpcApi rpcApi, UserProfileProvider userProfileProvider) {
    return new ChatParticipantPresenterImpl(rpcApi, userProfileProvider);
  }
}
