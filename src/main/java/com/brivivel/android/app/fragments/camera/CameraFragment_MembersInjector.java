/*
 * Supplies a CameraFragment with its CameraPresenter through Dagger member injection. create only
 * wraps the provider, and injectMembers fetches a presenter and assigns it through the static
 * injectCameraPresenter.
 */
package com.brivivel.android.app.fragments.camera;

import com.brivivel.android.app.mvp.camera.CameraPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CameraFragment_MembersInjector implements MembersInjector<CameraFragment> {
  private final Provider<CameraPresenter> cameraPresenterProvider;

  public CameraFragment_MembersInjector(Provider<CameraPresenter> cameraPresenterProvider) {
    this.cameraPresenterProvider = cameraPresenterProvider;
  }

  public static MembersInjector<CameraFragment> create(
      Provider<CameraPresenter> cameraPresenterProvider) {
    return new CameraFragment_MembersInjector(cameraPresenterProvider);
  }

  @Override
  public void injectMembers(CameraFragment instance) {
    // A get() is made for each injected fragment, so whether fragments share one presenter depends
    // on the provider's scope, not on this class.
    injectCameraPresenter(instance, cameraPresenterProvider.get());
  }

  /**
   * Public and static so a presenter can be set on a fragment directly, without a provider.
   */
  public static void injectCameraPresenter(
      CameraFragment instance, CameraPresenter cameraPresenter) {
    instance.cameraPresenter = cameraPresenter;
  }
}
