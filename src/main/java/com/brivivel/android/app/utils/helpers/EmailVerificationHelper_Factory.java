/*
 * Supplies EmailVerificationHelper instances through the javax.inject Provider interface, taking
 * the presenter from a stored provider. Both get() and the static provideInstance construct a
 * fresh helper on every call, so nothing is cached here. create wraps a presenter provider, and
 * newEmailVerificationHelper takes a ready presenter.
 */
package com.brivivel.android.app.utils.helpers;

import com.brivivel.android.app.mvp.settings.EmailVerificationPresenter;

import javax.inject.Provider;

public final class EmailVerificationHelper_Factory implements Provider<EmailVerificationHelper> {
  private final Provider<EmailVerificationPresenter> emailVerificationPresenterProvider;

  public EmailVerificationHelper_Factory(
      Provider<EmailVerificationPresenter> emailVerificationPresenterProvider) {
    this.emailVerificationPresenterProvider = emailVerificationPresenterProvider;
  }

  @Override
  public EmailVerificationHelper get() {
    return provideInstance(emailVerificationPresenterProvider);
  }

  public static EmailVerificationHelper_Factory create(
      Provider<EmailVerificationPresenter> emailVerificationPresenterProvider) {
    return new EmailVerificationHelper_Factory(emailVerificationPresenterProvider);
  }

  public static EmailVerificationHelper provideInstance(
      Provider<EmailVerificationPresenter> emailVerificationPresenterProvider) {
    // The presenter provider is queried on every call, so whether helpers share one presenter
    // depends on how that provider is scoped.
    return new EmailVerificationHelper(emailVerificationPresenterProvider.get());
  }

  public static EmailVerificationHelper newEmailVerificationHelper(
      EmailVerificationPresenter emailVerificationPresenter) {
    return new EmailVerificationHelper(emailVerificationPresenter);
  }
}
