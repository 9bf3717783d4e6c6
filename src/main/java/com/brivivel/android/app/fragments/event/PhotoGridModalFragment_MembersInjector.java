/*
 * Sets the single injected field of a PhotoGridModalFragment, keenHelper, from a Dagger Provider.
 * get() is called on every injectMembers call.
 */
package com.brivivel.android.app.fragments.event;

import com.brivivel.android.app.analytics.keen.KeenHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhotoGridModalFragment_MembersInjector implements MembersInjector<PhotoGridModalFragment> {
  private final Provider<KeenHelper> keenHelperProvider;

  public PhotoGridModalFragment_MembersInjector(Provider<KeenHelper> keenHelperProvider) {
    this.keenHelperProvider = keenHelperProvider;
  }

  public static MembersInjector<PhotoGridModalFragment> create(
      Provider<KeenHelper> keenHelperProvider) {
    return new PhotoGridModalFragment_MembersInjector(keenHelperProvider);
  }

  /**
   * Overwrites any keenHelper value already on the instance.
   */
  @Override
  public void injectMembers(PhotoGridModalFragment instance) {
    instance.keenHelper = keenHelperProvider.get();
  }

  public static void injectKeenHelper(PhotoGridModalFragment instance, KeenHelper keenHelper) {
    instance.keenHelper = keenHelper;
  }
}
