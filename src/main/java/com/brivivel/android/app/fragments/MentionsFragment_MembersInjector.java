/*
 * A Dagger MembersInjector that fills MentionsFragment's public presenter field from a Provider.
 * The fragment calls it through its component's inject method.
 */
package com.brivivel.android.app.fragments;

import com.brivivel.android.app.mvp.attendees.MentionAttendeesPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MentionsFragment_MembersInjector implements MembersInjector<MentionsFragment> {
  private final Provider<MentionAttendeesPresenter> presenterProvider;

  public MentionsFragment_MembersInjector(
      Provider<MentionAttendeesPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MentionsFragment> create(
      Provider<MentionAttendeesPresenter> presenterProvider) {
    return new MentionsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MentionsFragment instance) {
    // A new get() is made on each injection, so the provider decides whether the presenter is
    // shared or fresh.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static, so code that already holds a presenter can set the field without an injector instance.
   * This needs the field to be non-private.
   */
  public static void injectPresenter(MentionsFragment instance,
      MentionAttendeesPresenter presenter) {
    instance.presenter = presenter;
  }
}
