/*
 * A Dagger MembersInjector that sets FullscreenPhotoGalleryFragment's keenHelper field.
 * injectMembers takes one instance from the Provider per call and passes it to the static setter,
 * which is also usable on its own with an existing helper.
 */
package com.brivivel.android.app.fragments;

import com.brivivel.android.app.analytics.keen.KeenHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FullscreenPhotoGalleryFragment_MembersInjector implements MembersInjector<FullscreenPhotoGalleryFragment> {
  private final Provider<KeenHelper> keenHelperProvider;

  public FullscreenPhotoGalleryFragment_MembersInjector(Provider<KeenHelper> keenHelperProvider) {
    this.keenHelperProvider = keenHelperProvider;
  }

  public static MembersInjector<FullscreenPhotoGalleryFragment> create(
      Provider<KeenHelper> keenHelperProvider) {
    return new FullscreenPhotoGalleryFragment_MembersInjector(keenHelperProvider);
  }

  @Override
  public void injectMembers(FullscreenPhotoGalleryFragment instance) {
    // The Provider is queried on every injection, so sharing depends on the binding's scope.
    injectKeenHelper(instance, keenHelperProvider.get());
  }

  public static void injectKeenHelper(FullscreenPhotoGalleryFragment instance,
      KeenHelper keenHelper) {
    instance.keenHelper = keenHelper;
  }
}
