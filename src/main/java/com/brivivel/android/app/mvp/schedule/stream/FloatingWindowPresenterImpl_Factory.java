/*
 * Builds FloatingWindowPresenterImpl objects from a context, a FloatingWindowManager and a
 * LiveStreamProvider, each supplied through a javax.inject provider. get() sends the stored
 * providers to provideInstance, which resolves all three and constructs a new presenter per call
 * without caching.
 */
package com.brivivel.android.app.mvp.schedule.stream;

import android.content.Context;

import com.brivivel.android.app.floatingwindow.FloatingWindowManager;
import com.brivivel.android.app.providers.datasets.LiveStreamProvider;

import javax.inject.Provider;

public final class FloatingWindowPresenterImpl_Factory implements Provider<FloatingWindowPresenterImpl> {
  private final Provider<Context> contextProvider;
  private final Provider<FloatingWindowManager> floatingWindowManagerProvider;
  private final Provider<LiveStreamProvider> liveStreamProvider;

  /**
   * Holds the providers unresolved until a presenter is requested.
   */
  public FloatingWindowPresenterImpl_Factory(
      Provider<Context> contextProvider,
      Provider<FloatingWindowManager> floatingWindowManagerProvider,
      Provider<LiveStreamProvider> liveStreamProvider) {
    this.contextProvider = contextProvider;
    this.floatingWindowManagerProvider = floatingWindowManagerProvider;
    this.liveStreamProvider = liveStreamProvider;
  }

  @Override
  public FloatingWindowPresenterImpl get() {
    // Shares the static construction path with direct callers of provideInstance.
    return provideInstance(contextProvider, floatingWindowManagerProvider, liveStreamProvider);
  }

  public static FloatingWindowPresenterImpl_Factory create(
      Provider<Context> contextProvider,
      Provider<FloatingWindowManager> floatingWindowManagerProvider,
      Provider<LiveStreamProvider> liveStreamProvider) {
    return new FloatingWindowPresenterImpl_Factory(contextProvider, floatingWindowManagerProvider, liveStreamProvider);
  }

  public static FloatingWindowPresenterImpl newFloatingWindowPresenterImpl(Context context, FloatingWindowManager floatingWindowManager, LiveStreamProvider liveStreamProvider) {
    // Direct construction from resolved values, bypassing the providers.
    return new FloatingWindowPresenterImpl(context, floatingWindowManager, liveStreamProvider);
  }

  public static FloatingWindowPresenterImpl provideInstance(
      Provider<Context> contextProvider,
      Provider<FloatingWindowManager> floatingWindowManagerProvider,
      Provider<LiveStreamProvider> liveStreamProvider) {
    // Resolution runs left to right, context first and live stream last, once per provider per
    // presenter.
    return new FloatingWindowPresenterImpl(contextProvider.get(), floatingWindowManagerProvider.get(), liveStreamProvider.get());
  }
}
