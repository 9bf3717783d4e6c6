/*
 * Injects AddEmailFragment's one dependency, the presenter it inherits. Each injectMembers call
 * asks the Provider for a value and writes it through the base class injector's static setter. No
 * instance of the base injector is built; only that static method is used.
 */
package com.brivivel.android.app.fragments.profile;

import com.brivivel.android.app.mvp.settings.CredentialsModificationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddEmailFragment_MembersInjector implements MembersInjector<AddEmailFragment> {
  private final Provider<CredentialsModificationPresenter> modificationPresenterProvider;

  public AddEmailFragment_MembersInjector(
      Provider<CredentialsModificationPresenter> modificationPresenterProvider) {
    this.modificationPresenterProvider = modificationPresenterProvider;
  }

  public static MembersInjector<AddEmailFragment> create(
      Provider<CredentialsModificationPresenter> modificationPresenterProvider) {
    return new AddEmailFragment_MembersInjector(modificationPresenterProvider);
  }

  @Override
  public void injectMembers(AddEmailFragment instance) {
    AbstractCredentialsModifyFragment_MembersInjector.injectModificationPresenter(instance, modificationPresenterProvider.get());
  }
}
