/*
 * A Dagger MembersInjector for LikesListFragment that fills two fields, the bookmark controller
 * and the likes presenter. injectMembers takes one instance from each Provider per call and passes
 * it to the matching static setter. The setters can also be called on their own with ready
 * instances.
 */
package com.brivivel.android.app.fragments;

import com.brivivel.android.app.mvp.post.LikesListPresenter;
import com.brivivel.android.app.widget.controller.FollowBookmarkController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LikesListFragment_MembersInjector implements MembersInjector<LikesListFragment> {
  /**
   * Supplies the controller that onCreate passes to the attendee adapter.
   */
  private final Provider<FollowBookmarkController> mBookmarkControllerProvider;

  private final Provider<LikesListPresenter> presenterProvider;

  public LikesListFragment_MembersInjector(
      Provider<FollowBookmarkController> mBookmarkControllerProvider,
      Provider<LikesListPresenter> presenterProvider) {
    this.mBookmarkControllerProvider = mBookmarkControllerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LikesListFragment> create(
      Provider<FollowBookmarkController> mBookmarkControllerProvider,
      Provider<LikesListPresenter> presenterProvider) {
    return new LikesListFragment_MembersInjector(mBookmarkControllerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(LikesListFragment instance) {
    // The controller is set before the presenter, though neither setter reads the other field.
    injectMBookmarkController(instance, mBookmarkControllerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectMBookmarkController(LikesListFragment instance,
      FollowBookmarkController mBookmarkController) {
    instance.mBookmarkController = mBookmarkController;
  }

  /**
   * Replaces whatever presenter the fragment held; no check for null is made.
   */
  public static void injectPresenter(LikesListFragment instance, LikesListPresenter presenter) {
    instance.presenter = presenter;
  }
}
