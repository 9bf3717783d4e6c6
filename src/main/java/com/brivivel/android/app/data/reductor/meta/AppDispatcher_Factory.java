/*
 * Provider that wraps the global app Store in a new AppDispatcher each time get() is called.
 */
package com.brivivel.android.app.data.reductor.meta;

import com.yheriatovych.reductor.Store;

import javax.inject.Provider;

public final class AppDispatcher_Factory implements Provider<AppDispatcher> {
  private final Provider<Store<GlobalAppState>> appStoreProvider;

  public AppDispatcher_Factory(Provider<Store<GlobalAppState>> appStoreProvider) {
    this.appStoreProvider = appStoreProvider;
  }

  @Override
  public AppDispatcher get() {
    return provideInstance(appStoreProvider);
  }

  public static AppDispatcher provideInstance(
      Provider<Store<GlobalAppState>> appStoreProvider) {
    // The store comes from the provider on each call, so two get() calls produce two dispatchers.
    return new AppDispatcher(appStoreProvider.get());
  }

  public static AppDispatcher_Factory create(
      Provider<Store<GlobalAppState>> appStoreProvider) {
    return new AppDispatcher_Factory(appStoreProvider);
  }

  /**
   * Builds a dispatcher directly from a store that is already at hand, without using the provider.
   */
  public static AppDispatcher newAppDispatcher(Store<GlobalAppState> appStore) {
    return new AppDispatcher(appStore);
  }
}
