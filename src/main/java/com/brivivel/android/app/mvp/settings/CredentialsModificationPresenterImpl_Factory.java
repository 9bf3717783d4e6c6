/*
 * Produces CredentialsModificationPresenterImpl from three providers: the app colors Cursor, the
 * UserProfileProvider and RpcApi. The providers are stored unresolved, and get() hands off to
 * provideInstance, which resolves them on each call. create wraps the constructor, and
 * newCredentialsModificationPresenterImpl builds from values the caller already holds. The
 * presenter's validator is not supplied here, because the presenter builds it itself.
 */
package com.brivivel.android.app.mvp.settings;

import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.providers.datasets.UserProfileProvider;
import com.brivivel.android.app.providers.retroapi.RpcApi;
import com.yheriatovych.reductor.Cursor;

import javax.inject.Provider;

public final class CredentialsModificationPresenterImpl_Factory implements Provider<CredentialsModificationPresenterImpl> {
  private final Provider<Cursor<AppearanceSettings.Colors>> appColorsCursorProvider;

  /**
   * Holds a Provider wrapping UserProfileProvider, not the UserProfileProvider itself; it is
   * resolved in provideInstance.
   */
  private final Provider<UserProfileProvider> userProfileProvider;

  private final Provider<RpcApi> rpcApiProvider;

  public CredentialsModificationPresenterImpl_Factory(
      Provider<Cursor<AppearanceSettings.Colors>> appColorsCursorProvider,
      Provider<UserProfileProvider> userProfileProvider, Provider<RpcApi> rpcApiProvider) {
    this.appColorsCursorProvider = appColorsCursorProvider;
    this.userProfileProvider = userProfileProvider;
    this.rpcApiProvider = rpcApiProvider;
  }

  @Override
  public CredentialsModificationPresenterImpl get() {
    // Each call makes a fresh presenter, and no instance is reused.
    return provideInstance(appColorsCursorProvider, userProfileProvider, rpcApiProvider);
  }

  public static CredentialsModificationPresenterImpl_Factory create(
      Provider<Cursor<AppearanceSettings.Colors>> appColorsCursorProvider,
      Provider<UserProfileProvider> userProfileProvider, Provider<RpcApi> rpcApiProvider) {
    return new CredentialsModificationPresenterImpl_Factory(appColorsCursorProvider, userProfileProvider, rpcApiProvider);
  }

  public static CredentialsModificationPresenterImpl newCredentialsModificationPresenterImpl(
      Cursor<AppearanceSettings.Colors> appColorsCursor, UserProfileProvider userProfileProvider,
      RpcApi rpcApi) {
    return new CredentialsModificationPresenterImpl(appColorsCursor, userProfileProvider, rpcApi);
  }

  public static CredentialsModificationPresenterImpl provideInstance(
      Provider<Cursor<AppearanceSettings.Colors>> appColorsCursorProvider,
      Provider<UserProfileProvider> userProfileProvider, Provider<RpcApi> rpcApiProvider) {
    // Resolution order is colors cursor, then profile provider, then RpcApi, the same order the
    // presenter constructor takes them.
    return new CredentialsModificationPresenterImpl(appColorsCursorProvider.get(), userProfileProvider.get(), rpcApiProvider.get());
  }
}
