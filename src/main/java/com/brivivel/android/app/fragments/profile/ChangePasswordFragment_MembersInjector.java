/*
 * Dagger members injector for ChangePasswordFragment, built like the email one: it keeps one
 * presenter provider and, on injection, gets a presenter and sets it through
 * AbstractCredentialsModifyFragment's injector.
 */
package com.brivivel.android.app.fragments.profile;

import com.brivivel.android.app.mvp.settings.CredentialsModificationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangePasswordFragment_MembersInjector implements MembersInjector<ChangePasswordFragment> {
  private final Provider<CredentialsModificationPresenter> modificationPresenterProvider;

  public ChangePasswordFragment_MembersInjector(
      Provider<CredentialsModificationPresenter> modificationPresenterProvider) {
    this.modificationPresenterProvider = modificationPresenterProvider;
  }

  public static MembersInjector<ChangePasswordFragment> create(
      Provider<CredentialsModificationPresenter> modificationPresenterProvider) {
    return new ChangePasswordFragment_MembersInjector(modificationPresenterProvider);
  }

  @Override
  public void injectMembers(ChangePasswordFragment instance) {
    // Each injected fragment gets its own get() call; the provider's scope decides whether they
    // share one instance.
    AbstractCredentialsModifyFragment_MembersInjector.injectModificationPresenter(instance,
        modificationPresenterProvider.get());
  }
}
