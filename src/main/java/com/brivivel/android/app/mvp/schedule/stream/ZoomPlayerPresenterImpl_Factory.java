/*
 * Builds ZoomPlayerPresenterImpl instances from three javax.inject providers: a Context, a
 * ZoomProvider and a UserProfileProvider. The providers are stored at construction and read only
 * when get() runs, which hands off to provideInstance. create is a static shortcut for the
 * constructor, and newZoomPlayerPresenterImpl skips providers for callers that already hold the
 * three values.
 */
package com.brivivel.android.app.mvp.schedule.stream;

import android.content.Context;

import com.brivivel.android.app.providers.datasets.UserProfileProvider;
import com.brivivel.android.app.providers.players.ZoomProvider;

import javax.inject.Provider;

public final class ZoomPlayerPresenterImpl_Factory implements Provider<ZoomPlayerPresenterImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<ZoomProvider> zoomProvider;

  private final Provider<UserProfileProvider> profileProvider;

  public ZoomPlayerPresenterImpl_Factory(Provider<Context> contextProvider,
      Provider<ZoomProvider> zoomProvider, Provider<UserProfileProvider> profileProvider) {
    this.contextProvider = contextProvider;
    this.zoomProvider = zoomProvider;
    this.profileProvider = profileProvider;
  }

  @Override
  public ZoomPlayerPresenterImpl get() {
    // Each call asks every provider for a value again and returns a new presenter, so nothing is
    // cached between calls.
    return provideInstance(contextProvider, zoomProvider, profileProvider);
  }

  public static ZoomPlayerPresenterImpl_Factory create(Provider<Context> contextProvider,
      Provider<ZoomProvider> zoomProvider, Provider<UserProfileProvider> profileProvider) {
    return new ZoomPlayerPresenterImpl_Factory(contextProvider, zoomProvider, profileProvider);
  }

  public static ZoomPlayerPresenterImpl newZoomPlayerPresenterImpl(Context context,
      ZoomProvider zoomProvider, UserProfileProvider profileProvider) {
    return new ZoomPlayerPresenterImpl(context, zoomProvider, profileProvider);
  }

  public static ZoomPlayerPresenterImpl provideInstance(Provider<Context> contextProvider,
      Provider<ZoomProvider> zoomProvider, Provider<UserProfileProvider> profileProvider) {
    // Providers are read in constructor order: context, then zoom, then profile.
    return new ZoomPlayerPresenterImpl(contextProvider.get(), zoomProvider.get(), profileProvider.get());
  }
}
