/*
 * Sets the fragment's keenHelper field from a Provider. injectMembers asks the provider for a
 * value on every call and passes it to the static injectKeenHelper, which can also be called
 * directly with any value.
 */
package com.brivivel.android.app.fragments.gallery;

import com.brivivel.android.app.analytics.keen.KeenHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FullScreenGalleryFragment_MembersInjector implements MembersInjector<FullScreenGalleryFragment> {
  private final Provider<KeenHelper> keenHelperProvider;

  public FullScreenGalleryFragment_MembersInjector(Provider<KeenHelper> keenHelperProvider) {
    this.keenHelperProvider = keenHelperProvider;
  }

  public static MembersInjector<FullScreenGalleryFragment> create(Provider<KeenHelper> keenHelperProvider) {
    return new FullScreenGalleryFragment_MembersInjector(keenHelperProvider);
  }

  @Override
  public void injectMembers(FullScreenGalleryFragment instance) {
    injectKeenHelper(instance, keenHelperProvider.get());
  }

  public static void injectKeenHelper(FullScreenGalleryFragment instance, KeenHelper keenHelper) {
    // This is a direct field write with no null check, so a null from the caller is stored as is.
    instance.keenHelper = keenHelper;
  }
}
