/*
 * A Dagger members injector for MapListFragment that holds one provider per dependency.
 * injectMembers takes one value from each provider and assigns it to the fragment's public fields,
 * KeenHelper first, then the bookmark controller. The static inject methods do the assignment, so
 * they can also be called directly with ready values.
 */
package com.brivivel.android.app.fragments.guide;

import com.brivivel.android.app.analytics.keen.KeenHelper;
import com.brivivel.android.app.widget.controller.FollowBookmarkController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MapListFragment_MembersInjector implements MembersInjector<MapListFragment> {
  private final Provider<KeenHelper> mKeenHelperProvider;

  private final Provider<FollowBookmarkController> mBookmarkControllerProvider;

  public MapListFragment_MembersInjector(Provider<KeenHelper> mKeenHelperProvider,
      Provider<FollowBookmarkController> mBookmarkControllerProvider) {
    this.mKeenHelperProvider = mKeenHelperProvider;
    this.mBookmarkControllerProvider = mBookmarkControllerProvider;
  }

  @Override
  public void injectMembers(MapListFragment instance) {
    // get is called on every injection, so whether each fragment receives a shared or a new
    // instance depends on how the provider is bound.
    injectMKeenHelper(instance, mKeenHelperProvider.get());
    injectMBookmarkController(instance, mBookmarkControllerProvider.get());
  }

  public static MembersInjector<MapListFragment> create(Provider<KeenHelper> mKeenHelperProvider,
      Provider<FollowBookmarkController> mBookmarkControllerProvider) {
    return new MapListFragment_MembersInjector(mKeenHelperProvider, mBookmarkControllerProvider);
  }

  /**
   * Writes the field directly, which is why the target field has to be non-private.
   */
  public static void injectMBookmarkController(MapListFragment instance,
      FollowBookmarkController mBookmarkController) {
    instance.mBookmarkController = mBookmarkController;
  }

  public static void injectMKeenHelper(MapListFragment instance, KeenHelper mKeenHelper) {
    instance.mKeenHelper = mKeenHelper;
  }
}
