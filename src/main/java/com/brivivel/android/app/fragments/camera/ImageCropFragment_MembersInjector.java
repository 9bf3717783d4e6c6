/*
 * Supplies an ImageCropFragment with its ImageCropPresenter through Dagger member injection.
 * create only wraps the provider, and injectMembers fetches a presenter and assigns it through the
 * static injectCropPresenter.
 */
package com.brivivel.android.app.fragments.camera;

import com.brivivel.android.app.mvp.camera.ImageCropPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ImageCropFragment_MembersInjector implements MembersInjector<ImageCropFragment> {
  private final Provider<ImageCropPresenter> cropPresenterProvider;

  public ImageCropFragment_MembersInjector(Provider<ImageCropPresenter> cropPresenterProvider) {
    this.cropPresenterProvider = cropPresenterProvider;
  }

  public static MembersInjector<ImageCropFragment> create(
      Provider<ImageCropPresenter> cropPresenterProvider) {
    return new ImageCropFragment_MembersInjector(cropPresenterProvider);
  }

  @Override
  public void injectMembers(ImageCropFragment instance) {
    // A get() is made for each injected fragment, so whether fragments share one presenter depends
    // on the provider's scope.
    injectCropPresenter(instance, cropPresenterProvider.get());
  }

  /**
   * Public and static so a presenter can be assigned directly, with no provider involved.
   */
  public static void injectCropPresenter(
      ImageCropFragment instance, ImageCropPresenter cropPresenter) {
    instance.cropPresenter = cropPresenter;
  }
}
