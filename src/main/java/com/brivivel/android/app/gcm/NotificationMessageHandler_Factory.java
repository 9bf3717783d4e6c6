/*
 * Builds NotificationMessageHandler instances from five providers: a Context, the app
 * SharedPreferences, the RpcApi, an AppMetadataHelper and a NotificationsProvider. Construction
 * only stores the providers. get() forwards them to provideInstance, which resolves each one and
 * calls the handler constructor, so every get() yields a new handler unless a provider caches.
 * newNotificationMessageHandler builds a handler from values that are already resolved.
 */
package com.brivivel.android.app.gcm;

import android.content.Context;
import android.content.SharedPreferences;

import com.brivivel.android.app.providers.datasets.NotificationsProvider;
import com.brivivel.android.app.providers.retroapi.RpcApi;
import com.brivivel.android.app.utils.AppMetadataHelper;

import javax.inject.Provider;

public final class NotificationMessageHandler_Factory implements Provider<NotificationMessageHandler> {
  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferences> appPreferencesProvider;

  /**
   * Supplies the RpcApi that the handler receives as its notificationApi parameter.
   */
  private final Provider<RpcApi> notificationApiProvider;

  private final Provider<AppMetadataHelper> appMetadataHelperProvider;

  private final Provider<NotificationsProvider> notificationsProvider;

  public NotificationMessageHandler_Factory(
      Provider<Context> contextProvider,
      Provider<SharedPreferences> appPreferencesProvider,
      Provider<RpcApi> notificationApiProvider,
      Provider<AppMetadataHelper> appMetadataHelperProvider,
      Provider<NotificationsProvider> notificationsProvider) {
    this.contextProvider = contextProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.notificationApiProvider = notificationApiProvider;
    this.appMetadataHelperProvider = appMetadataHelperProvider;
    this.notificationsProvider = notificationsProvider;
  }

  @Override
  public NotificationMessageHandler get() {
    return provideInstance(
        contextProvider,
        appPreferencesProvider,
        notificationApiProvider,
        appMetadataHelperProvider,
        notificationsProvider);
  }

  /**
   * Static counterpart of the constructor; the returned factory shares the given providers.
   */
  public static NotificationMessageHandler_Factory create(
      Provider<Context> contextProvider,
      Provider<SharedPreferences> appPreferencesProvider,
      Provider<RpcApi> notificationApiProvider,
      Provider<AppMetadataHelper> appMetadataHelperProvider,
      Provider<NotificationsProvider> notificationsProvider) {
    return new NotificationMessageHandler_Factory(
        contextProvider,
        appPreferencesProvider,
        notificationApiProvider,
        appMetadataHelperProvider,
        notificationsProvider);
  }

  /**
   * Use this when the dependencies are already at hand; no provider is consulted.
   */
  public static NotificationMessageHandler newNotificationMessageHandler(Context context,
      SharedPreferences appPreferences, RpcApi notificationApi,
      AppMetadataHelper appMetadataHelper, NotificationsProvider notificationsProvider) {
    return new NotificationMessageHandler(context, appPreferences, notificationApi,
        appMetadataHelper, notificationsProvider);
  }

  public static NotificationMessageHandler provideInstance(
      Provider<Context> contextProvider,
      Provider<SharedPreferences> appPreferencesProvider,
      Provider<RpcApi> notificationApiProvider,
      Provider<AppMetadataHelper> appMetadataHelperProvider,
      Provider<NotificationsProvider> notificationsProvider) {
    // Each provider's get() runs once, in parameter order. If one throws, no handler is built and
    // the later providers are not queried.
    return new NotificationMessageHandler(
        contextProvider.get(),
        appPreferencesProvider.get(),
        notificationApiProvider.get(),
        appMetadataHelperProvider.get(),
        notificationsProvider.get());
  }
}
