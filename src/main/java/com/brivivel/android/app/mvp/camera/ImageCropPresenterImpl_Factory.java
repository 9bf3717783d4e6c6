/*
 * Supplies ImageCropPresenterImpl, which takes no dependencies, so create hands back one shared
 * factory while get builds a new presenter on every call.
 */
package com.brivivel.android.app.mvp.camera;

import javax.inject.Provider;

public final class ImageCropPresenterImpl_Factory implements Provider<ImageCropPresenterImpl> {
  private static final ImageCropPresenterImpl_Factory INSTANCE = new ImageCropPresenterImpl_Factory();

  @Override
  public ImageCropPresenterImpl get() {
    return provideInstance();
  }

  public static ImageCropPresenterImpl_Factory create() {
    return INSTANCE;
  }

  public static ImageCropPresenterImpl provideInstance() {
    return new ImageCropPresenterImpl();
  }

  public static ImageCropPresenterImpl newImageCropPresenterImpl() {
    return new ImageCropPresenterImpl();
  }
}
