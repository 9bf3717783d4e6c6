/*
 * Supplies a SuggestedConversationsBottomSheet with its single presenter. The constructor or
 * create keeps the provider. injectMembers asks it for a presenter and assigns it through the
 * static inject method, which can also be called directly with any presenter.
 */
package com.brivivel.android.app.fragments.chat;

import com.brivivel.android.app.mvp.chat.SuggestedConversationsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SuggestedConversationsBottomSheet_MembersInjector implements MembersInjector<SuggestedConversationsBottomSheet> {
  private final Provider<SuggestedConversationsPresenter> suggestedConversationsPresenterProvider;

  public SuggestedConversationsBottomSheet_MembersInjector(
      Provider<SuggestedConversationsPresenter> suggestedConversationsPresenterProvider) {
    this.suggestedConversationsPresenterProvider = suggestedConversationsPresenterProvider;
  }

  public static MembersInjector<SuggestedConversationsBottomSheet> create(
      Provider<SuggestedConversationsPresenter> suggestedConversationsPresenterProvider) {
    return new SuggestedConversationsBottomSheet_MembersInjector(suggestedConversationsPresenterProvider);
  }

  public static void injectSuggestedConversationsPresenter(
      SuggestedConversationsBottomSheet instance,
      SuggestedConversationsPresenter suggestedConversationsPresenter) {
    instance.suggestedConversationsPresenter = suggestedConversationsPresenter;
  }

  @Override
  public void injectMembers(SuggestedConversationsBottomSheet instance) {
    // get() is called on every injectMembers call, so injecting the same sheet twice replaces the
    // field with the second value.
    injectSuggestedConversationsPresenter(instance, suggestedConversationsPresenterProvider.get());
  }
}
