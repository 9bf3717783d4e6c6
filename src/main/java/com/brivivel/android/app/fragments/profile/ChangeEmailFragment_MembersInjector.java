/*
 * Dagger members injector for ChangeEmailFragment: it keeps a provider for the credentials
 * presenter and, for each fragment it injects, takes one presenter from it and passes it to the
 * shared AbstractCredentialsModifyFragment injector, which sets the fragment's presenter field.
 */
package com.brivivel.android.app.fragments.profile;

import com.brivivel.android.app.mvp.settings.CredentialsModificationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangeEmailFragment_MembersInjector implements MembersInjector<ChangeEmailFragment> {
  private final Provider<CredentialsModificationPresenter> modificationPresenterProvider;

  public ChangeEmailFragment_MembersInjector(
      Provider<CredentialsModificationPresenter> modificationPresenterProvider) {
    this.modificationPresenterProvider = modificationPresenterProvider;
  }

  public static MembersInjector<ChangeEmailFragment> create(
      Provider<CredentialsModificationPresenter> modificationPresenterProvider) {
    return new ChangeEmailFragment_MembersInjector(modificationPresenterProvider);
  }

  @Override
  public void injectMembers(ChangeEmailFragment instance) {
    // get() runs on every injection, so whether two fragments share a presenter depends on how the
    // provider is scoped.
    AbstractCredentialsModifyFragment_MembersInjector.injectModificationPresenter(instance,
        modificationPresenterProvider.get());
  }
}
