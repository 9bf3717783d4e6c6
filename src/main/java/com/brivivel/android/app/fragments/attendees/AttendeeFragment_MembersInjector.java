/*
 * A Dagger injector for the attendee list fragment. Each injectMembers call takes a
 * FollowBookmarkController and an AttendeesPresenter from their Providers and writes them into the
 * fragment's public fields, the bookmark controller first.
 */
package com.brivivel.android.app.fragments.attendees;

import com.brivivel.android.app.mvp.attendees.AttendeesPresenter;
import com.brivivel.android.app.widget.controller.FollowBookmarkController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AttendeeFragment_MembersInjector implements MembersInjector<AttendeeFragment> {
  private final Provider<FollowBookmarkController> mBookmarkControllerProvider;

  private final Provider<AttendeesPresenter> presenterProvider;

  public AttendeeFragment_MembersInjector(
      Provider<FollowBookmarkController> mBookmarkControllerProvider,
      Provider<AttendeesPresenter> presenterProvider) {
    this.mBookmarkControllerProvider = mBookmarkControllerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AttendeeFragment> create(
      Provider<FollowBookmarkController> mBookmarkControllerProvider,
      Provider<AttendeesPresenter> presenterProvider) {
    return new AttendeeFragment_MembersInjector(mBookmarkControllerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(AttendeeFragment instance) {
    // Values are fetched from the Providers on every call, so whether fragments share an instance
    // depends on how the Providers are scoped.
    injectMBookmarkController(instance, mBookmarkControllerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * The static setters let a value be injected without a Provider. They write the fields directly,
   * which needs the fields to be reachable from this package.
   */
  public static void injectMBookmarkController(AttendeeFragment instance,
      FollowBookmarkController mBookmarkController) {
    instance.mBookmarkController = mBookmarkController;
  }

  public static void injectPresenter(AttendeeFragment instance, AttendeesPresenter presenter) {
    instance.presenter = presenter;
  }
}
