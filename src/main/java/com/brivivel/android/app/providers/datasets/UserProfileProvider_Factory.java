/*
 * Assembles UserProfileProvider objects from four dependencies: the RPC API client, a reductor
 * Dispatcher, a Cursor over UserProfile.State and an AppMetadataHelper. Providers stored by create
 * or the constructor are looked up only when get() or the static provideInstance runs.
 * newUserProfileProvider accepts the already-resolved values in the same order. The constructor's
 * parameters are positional, so any change to their order must be made in all three construction
 * paths.
 */
package com.brivivel.android.app.providers.datasets;

import com.brivivel.android.app.data.reductor.meta.UserProfile;
import com.brivivel.android.app.providers.retroapi.RpcApi;
import com.brivivel.android.app.utils.AppMetadataHelper;
import com.yheriatovych.reductor.Cursor;
import com.yheriatovych.reductor.Dispatcher;

import javax.inject.Provider;

public final class UserProfileProvider_Factory implements Provider {
  private final Provider<RpcApi> rpcApiProvider;

  private final Provider<Dispatcher> dispatcherProvider;

  private final Provider<Cursor<UserProfile.State>> userProfileCursorProvider;

  /**
   * The AppMetadataHelper is the last constructor argument and is resolved after the cursor.
   */
  private final Provider<AppMetadataHelper> appMetadataHelperProvider;

  public UserProfileProvider_Factory(
      Provider<RpcApi> rpcApiProvider,
      Provider<Dispatcher> dispatcherProvider,
      Provider<Cursor<UserProfile.State>> userProfileCursorProvider,
      Provider<AppMetadataHelper> appMetadataHelperProvider) {
    this.rpcApiProvider = rpcApiProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.userProfileCursorProvider = userProfileCursorProvider;
    this.appMetadataHelperProvider = appMetadataHelperProvider;
  }

  @Override
  public UserProfileProvider get() {
    // A new UserProfileProvider is built on each call, with every provider queried afresh.
    return provideInstance(rpcApiProvider, dispatcherProvider, userProfileCursorProvider, appMetadataHelperProvider);
  }

  public static UserProfileProvider_Factory create(
      Provider<RpcApi> rpcApiProvider,
      Provider<Dispatcher> dispatcherProvider,
      Provider<Cursor<UserProfile.State>> userProfileCursorProvider,
      Provider<AppMetadataHelper> appMetadataHelperProvider) {
    return new UserProfileProvider_Factory(rpcApiProvider, dispatcherProvider, userProfileCursorProvider, appMetadataHelperProvider);
  }

  public static UserProfileProvider newUserProfileProvider(
      RpcApi api,
      Dispatcher dispatcher,
      Cursor<UserProfile.State> cursor,
      AppMetadataHelper helper) {
    // The argument order here must stay identical to provideInstance below, because both paths
    // call the same constructor.
    return new UserProfileProvider(api, dispatcher, cursor, helper);
  }

  public static UserProfileProvider provideInstance(
      Provider<RpcApi> rpcApiProvider,
      Provider<Dispatcher> dispatcherProvider,
      Provider<Cursor<UserProfile.State>> userProfileCursorProvider,
      Provider<AppMetadataHelper> appMetadataHelperProvider) {
    // The providers are queried left to right: API, dispatcher, cursor, helper. A failure in an
    // earlier provider means the later ones are never queried.
    return new UserProfileProvider(rpcApiProvider.get(), dispatcherProvider.get(), userProfileCursorProvider.get(), appMetadataHelperProvider.get());
  }
}
