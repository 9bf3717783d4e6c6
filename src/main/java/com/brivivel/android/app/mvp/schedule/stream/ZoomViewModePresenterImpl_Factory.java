/*
 * Supplies ZoomViewModePresenterImpl instances that need only a ZoomProvider. get() hands off to
 * provideInstance, which reads the provider at that moment, while newZoomViewModePresenterImpl
 * takes an already resolved ZoomProvider.
 */
package com.brivivel.android.app.mvp.schedule.stream;

import com.brivivel.android.app.providers.players.ZoomProvider;

import javax.inject.Provider;

public final class ZoomViewModePresenterImpl_Factory implements Provider<ZoomViewModePresenterImpl> {
  private final Provider<ZoomProvider> zoomProvider;

  public ZoomViewModePresenterImpl_Factory(Provider<ZoomProvider> zoomProvider) {
    this.zoomProvider = zoomProvider;
  }

  @Override
  public ZoomViewModePresenterImpl get() {
    return provideInstance(zoomProvider);
  }

  public static ZoomViewModePresenterImpl_Factory create(Provider<ZoomProvider> zoomProvider) {
    return new ZoomViewModePresenterImpl_Factory(zoomProvider);
  }

  public static ZoomViewModePresenterImpl newZoomViewModePresenterImpl(ZoomProvider zoomProvider) {
    return new ZoomViewModePresenterImpl(zoomProvider);
  }

  public static ZoomViewModePresenterImpl provideInstance(Provider<ZoomProvider> zoomProvider) {
    // A fresh presenter per call, with the provider queried each time rather than once when the
    // factory is built.
    return new ZoomViewModePresenterImpl(zoomProvider.get());
  }
}
