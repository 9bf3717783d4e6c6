/*
 * Injects the presenter into AbstractCredentialsModifyFragment. injectMembers asks the Provider
 * for a value on each call and hands it to the static injectModificationPresenter, which writes
 * the public field directly. Subclass injectors reuse that static method, as
 * AddEmailFragment_MembersInjector does.
 */
package com.brivivel.android.app.fragments.profile;

import com.brivivel.android.app.mvp.settings.CredentialsModificationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AbstractCredentialsModifyFragment_MembersInjector implements MembersInjector<AbstractCredentialsModifyFragment> {
  /**
   * A Provider rather than a resolved presenter, so each injectMembers call asks it again.
   */
  private final Provider<CredentialsModificationPresenter> modificationPresenterProvider;

  public AbstractCredentialsModifyFragment_MembersInjector(
      Provider<CredentialsModificationPresenter> modificationPresenterProvider) {
    this.modificationPresenterProvider = modificationPresenterProvider;
  }

  public static MembersInjector<AbstractCredentialsModifyFragment> create(
      Provider<CredentialsModificationPresenter> modificationPresenterProvider) {
    return new AbstractCredentialsModifyFragment_MembersInjector(modificationPresenterProvider);
  }

  @Override
  public void injectMembers(AbstractCredentialsModifyFragment instance) {
    injectModificationPresenter(instance, modificationPresenterProvider.get());
  }

  public static void injectModificationPresenter(AbstractCredentialsModifyFragment instance,
      CredentialsModificationPresenter modificationPresenter) {
    instance.modificationPresenter = modificationPresenter;
  }
}
