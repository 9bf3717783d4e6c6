/*
 * Sets the ticketsPresenter field of a UserTicketsBottomSheetFragment from a provider held since
 * construction. injectMembers asks the provider for a value on each call, and the static setter
 * can store a presenter the caller already has.
 */
package com.brivivel.android.app.fragments.schedule;

import com.brivivel.android.app.mvp.schedule.UserTicketsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserTicketsBottomSheetFragment_MembersInjector implements MembersInjector<UserTicketsBottomSheetFragment> {
  private final Provider<UserTicketsPresenter> ticketsPresenterProvider;

  public UserTicketsBottomSheetFragment_MembersInjector(
      Provider<UserTicketsPresenter> ticketsPresenterProvider) {
    this.ticketsPresenterProvider = ticketsPresenterProvider;
  }

  public static MembersInjector<UserTicketsBottomSheetFragment> create(
      Provider<UserTicketsPresenter> ticketsPresenterProvider) {
    return new UserTicketsBottomSheetFragment_MembersInjector(ticketsPresenterProvider);
  }

  /**
   * Asks the provider on every call, so the presenter's sharing depends on the Provider supplied.
   */
  @Override
  public void injectMembers(UserTicketsBottomSheetFragment instance) {
    injectTicketsPresenter(instance, ticketsPresenterProvider.get());
  }

  public static void injectTicketsPresenter(UserTicketsBottomSheetFragment instance,
      UserTicketsPresenter ticketsPresenter) {
    instance.ticketsPresenter = ticketsPresenter;
  }
}
