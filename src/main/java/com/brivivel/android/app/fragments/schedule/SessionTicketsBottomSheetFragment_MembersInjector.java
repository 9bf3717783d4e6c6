/*
 * Sets the ticketsPresenter field of a SessionTicketsBottomSheetFragment from a provider held
 * since construction. injectMembers asks the provider for a value on every call, and the static
 * setter can store a presenter that is already in hand.
 */
package com.brivivel.android.app.fragments.schedule;

import com.brivivel.android.app.mvp.schedule.SessionTicketsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SessionTicketsBottomSheetFragment_MembersInjector implements MembersInjector<SessionTicketsBottomSheetFragment> {
  private final Provider<SessionTicketsPresenter> ticketsPresenterProvider;

  public SessionTicketsBottomSheetFragment_MembersInjector(Provider<SessionTicketsPresenter> ticketsPresenterProvider) {
    this.ticketsPresenterProvider = ticketsPresenterProvider;
  }

  public static MembersInjector<SessionTicketsBottomSheetFragment> create(Provider<SessionTicketsPresenter> ticketsPresenterProvider) {
    return new SessionTicketsBottomSheetFragment_MembersInjector(ticketsPresenterProvider);
  }

  /**
   * Asks the provider on every call, so the presenter's sharing depends on the Provider supplied.
   */
  @Override
  public void injectMembers(SessionTicketsBottomSheetFragment instance) {
    injectTicketsPresenter(instance, ticketsPresenterProvider.get());
  }

  public static void injectTicketsPresenter(SessionTicketsBottomSheetFragment instance,
      SessionTicketsPresenter ticketsPresenter) {
    instance.ticketsPresenter = ticketsPresenter;
  }
}
