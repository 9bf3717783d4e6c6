/*
 * A Dagger MembersInjector for AddTagFragment. injectMembers stores a GlobalSearchPresenter from
 * the provider given at construction in the fragment's globalSearchPresenter field.
 * injectGlobalSearchPresenter sets that field from a value passed in directly.
 */
package com.brivivel.android.app.fragments.note;

import com.brivivel.android.app.mvp.search.GlobalSearchPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddTagFragment_MembersInjector implements MembersInjector<AddTagFragment> {
  private final Provider<GlobalSearchPresenter> globalSearchPresenterProvider;

  public AddTagFragment_MembersInjector(
      Provider<GlobalSearchPresenter> globalSearchPresenterProvider) {
    this.globalSearchPresenterProvider = globalSearchPresenterProvider;
  }

  public static MembersInjector<AddTagFragment> create(
      Provider<GlobalSearchPresenter> globalSearchPresenterProvider) {
    return new AddTagFragment_MembersInjector(globalSearchPresenterProvider);
  }

  @Override
  public void injectMembers(AddTagFragment instance) {
    // The provider is asked on every injection, and its binding decides whether fragments share
    // one presenter.
    instance.globalSearchPresenter = globalSearchPresenterProvider.get();
  }

  public static void injectGlobalSearchPresenter(
      AddTagFragment instance, GlobalSearchPresenter globalSearchPresenter) {
    instance.globalSearchPresenter = globalSearchPresenter;
  }
}
