/*
 * Fills the notificationHandler, chatMessageHandler and rpcApi fields of an existing
 * FcmIntentService from three providers. injectMembers resolves each provider at call time and
 * hands the value to a static helper, which assigns the field directly. Because the helpers write
 * the fields themselves, those fields must be reachable from this package.
 */
package com.brivivel.android.app.gcm;

import com.brivivel.android.app.providers.retroapi.RpcApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FcmIntentService_MembersInjector implements MembersInjector<FcmIntentService> {
  private final Provider<NotificationMessageHandler> notificationHandlerProvider;

  private final Provider<ChatMessageHandler> chatMessageHandlerProvider;

  private final Provider<RpcApi> rpcApiProvider;

  public FcmIntentService_MembersInjector(
      Provider<NotificationMessageHandler> notificationHandlerProvider,
      Provider<ChatMessageHandler> chatMessageHandlerProvider,
      Provider<RpcApi> rpcApiProvider) {
    this.notificationHandlerProvider = notificationHandlerProvider;
    this.chatMessageHandlerProvider = chatMessageHandlerProvider;
    this.rpcApiProvider = rpcApiProvider;
  }

  public static MembersInjector<FcmIntentService> create(
      Provider<NotificationMessageHandler> notificationHandlerProvider,
      Provider<ChatMessageHandler> chatMessageHandlerProvider,
      Provider<RpcApi> rpcApiProvider) {
    return new FcmIntentService_MembersInjector(
        notificationHandlerProvider, chatMessageHandlerProvider, rpcApiProvider);
  }

  @Override
  public void injectMembers(FcmIntentService instance) {
    injectNotificationHandler(instance, notificationHandlerProvider.get());
    injectChatMessageHandler(instance, chatMessageHandlerProvider.get());
    injectRpcApi(instance, rpcApiProvider.get());
  }

  /**
   * These public static setters let a caller inject a single field with a value it already has,
   * bypassing the providers.
   */
  public static void injectNotificationHandler(
      FcmIntentService instance, NotificationMessageHandler notificationHandler) {
    instance.notificationHandler = notificationHandler;
  }

  public static void injectChatMessageHandler(
      FcmIntentService instance, ChatMessageHandler chatMessageHandler) {
    instance.chatMessageHandler = chatMessageHandler;
  }

  public static void injectRpcApi(FcmIntentService instance, RpcApi rpcApi) {
    instance.rpcApi = rpcApi;
  }
}
