/*
 * Builds CameraConfigProvider objects through the javax.inject Provider contract, pairing a
 * Dispatcher with a cursor over CameraState. The static create wraps the two providers. Each later
 * get() resolves both and constructs a fresh instance instead of reusing one.
 */
package com.brivivel.android.app.providers.datasets;

import com.brivivel.android.app.data.reductor.meta.CameraState;
import com.yheriatovych.reductor.Cursor;
import com.yheriatovych.reductor.Dispatcher;

import javax.inject.Provider;

public final class CameraConfigProvider_Factory implements Provider<CameraConfigProvider> {
  private final Provider<Dispatcher> dispatcherProvider;

  /**
   * The generic parameter ties this to CameraState. If it were swapped with another Cursor type,
   * the call to the CameraConfigProvider constructor would no longer compile.
   */
  private final Provider<Cursor<CameraState>> cameraStateCursorProvider;

  public CameraConfigProvider_Factory(Provider<Dispatcher> dispatcherProvider,
      Provider<Cursor<CameraState>> cameraStateCursorProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.cameraStateCursorProvider = cameraStateCursorProvider;
  }

  @Override
  public CameraConfigProvider get() {
    return provideInstance(dispatcherProvider, cameraStateCursorProvider);
  }

  public static CameraConfigProvider_Factory create(Provider<Dispatcher> dispatcherProvider,
      Provider<Cursor<CameraState>> cameraStateCursorProvider) {
    return new CameraConfigProvider_Factory(dispatcherProvider, cameraStateCursorProvider);
  }

  /**
   * Direct construction for callers that already hold both dependencies. No Provider is touched.
   */
  public static CameraConfigProvider newCameraConfigProvider(Dispatcher dispatcher,
      Cursor<CameraState> cameraStateCursor) {
    return new CameraConfigProvider(dispatcher, cameraStateCursor);
  }

  /**
   * Calls dispatcherProvider.get() and then cameraStateCursorProvider.get(), in argument order. An
   * exception from either propagates, and no instance is returned.
   */
  public static CameraConfigProvider provideInstance(
      Provider<Dispatcher> dispatcherProvider,
      Provider<Cursor<CameraState>> cameraStateCursorProvider) {
    return new CameraConfigProvider(
        dispatcherProvider.get(),
        cameraStateCursorProvider.get());
  }
}
