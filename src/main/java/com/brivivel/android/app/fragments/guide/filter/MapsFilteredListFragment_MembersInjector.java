/*
 * Assigns the list fragment's two injected fields from Dagger providers. injectMembers calls each
 * provider's get once and writes the result into the matching public field, KeenHelper first and
 * then the bookmark controller. The static inject methods let a single field be set on its own.
 */
package com.brivivel.android.app.fragments.guide.filter;

import com.brivivel.android.app.analytics.keen.KeenHelper;
import com.brivivel.android.app.widget.controller.FollowBookmarkController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MapsFilteredListFragment_MembersInjector implements MembersInjector<MapsFilteredListFragment> {
  private final Provider<KeenHelper> mKeenHelperProvider;

  private final Provider<FollowBookmarkController> mBookmarkControllerProvider;

  public MapsFilteredListFragment_MembersInjector(Provider<KeenHelper> mKeenHelperProvider,
      Provider<FollowBookmarkController> mBookmarkControllerProvider) {
    this.mKeenHelperProvider = mKeenHelperProvider;
    this.mBookmarkControllerProvider = mBookmarkControllerProvider;
  }

  public static MembersInjector<MapsFilteredListFragment> create(
      Provider<KeenHelper> mKeenHelperProvider,
      Provider<FollowBookmarkController> mBookmarkControllerProvider) {
    return new MapsFilteredListFragment_MembersInjector(mKeenHelperProvider, mBookmarkControllerProvider);
  }

  /**
   * onCreate and onResume read mBookmarkController and onPlaceClick reads mKeenHelper, so both
   * fields must be filled before those run.
   */
  public void injectMembers(MapsFilteredListFragment instance) {
    injectMKeenHelper(instance, mKeenHelperProvider.get());
    injectMBookmarkController(instance, mBookmarkControllerProvider.get());
  }

  public static void injectMKeenHelper(MapsFilteredListFragment instance,
      KeenHelper mKeenHelper) {
    instance.mKeenHelper = mKeenHelper;
  }

  public static void injectMBookmarkController(MapsFilteredListFragment instance,
      FollowBookmarkController mBookmarkController) {
    instance.mBookmarkController = mBookmarkController;
  }
}
