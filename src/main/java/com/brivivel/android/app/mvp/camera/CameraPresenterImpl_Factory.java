/*
 * Supplies CameraPresenterImpl through javax.inject Provider. The factory keeps a Context provider
 * and a camera config provider, and get resolves both, then calls the constructor with the context
 * first. create and the constructor only store the providers; newCameraPresenterImpl takes
 * resolved values instead.
 */
package com.brivivel.android.app.mvp.camera;

import android.content.Context;

import com.brivivel.android.app.providers.datasets.CameraConfigProvider;

import javax.inject.Provider;

public final class CameraPresenterImpl_Factory implements Provider<CameraPresenterImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<CameraConfigProvider> cameraConfigProvider;

  public CameraPresenterImpl_Factory(Provider<Context> contextProvider,
      Provider<CameraConfigProvider> cameraConfigProvider) {
    this.contextProvider = contextProvider;
    this.cameraConfigProvider = cameraConfigProvider;
  }

  @Override
  public CameraPresenterImpl get() {
    // No caching: every get returns a new presenter built from fresh provider lookups.
    return provideInstance(contextProvider, cameraConfigProvider);
  }

  public static CameraPresenterImpl_Factory create(Provider<Context> contextProvider,
      Provider<CameraConfigProvider> cameraConfigProvider) {
    return new CameraPresenterImpl_Factory(contextProvider, cameraConfigProvider);
  }

  public static CameraPresenterImpl provideInstance(Provider<Context> contextProvider,
      Provider<CameraConfigProvider> cameraConfigProvider) {
    return new CameraPresenterImpl(contextProvider.get(), cameraConfigProvider.get());
  }

  public static CameraPresenterImpl newCameraPresenterImpl(Context context,
      CameraConfigProvider cameraConfigProvider) {
    return new CameraPresenterImpl(context, cameraConfigProvider);
  }
}
