/*
 * Fills four fields of a TicketRegistrationFragment: a cursor over appearance colors, a
 * registration presenter, a modification presenter and a KeenHelper. The providers are fixed at
 * construction through create or the constructor. injectMembers asks each provider for a value in
 * that order and passes it to a static setter that assigns the field directly. The setters can
 * also be called alone, one field at a time.
 */
package com.brivivel.android.app.fragments.schedule;

import com.brivivel.android.app.analytics.keen.KeenHelper;
import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.mvp.schedule.TicketRegistrationModificationPresenter;
import com.brivivel.android.app.mvp.schedule.TicketRegistrationPresenter;
import com.yheriatovych.reductor.Cursor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TicketRegistrationFragment_MembersInjector implements MembersInjector<TicketRegistrationFragment> {
  /**
   * Provides a Cursor typed to AppearanceSettings.Colors, so the fragment gets a reader of the
   * colors rather than one Colors value.
   */
  private final Provider<Cursor<AppearanceSettings.Colors>> appColorsCursorProvider;

  private final Provider<TicketRegistrationPresenter> presenterProvider;

  private final Provider<TicketRegistrationModificationPresenter> ticketModificationPresenterProvider;

  private final Provider<KeenHelper> keenHelperProvider;

  public TicketRegistrationFragment_MembersInjector(
      Provider<Cursor<AppearanceSettings.Colors>> appColorsCursorProvider,
      Provider<TicketRegistrationPresenter> presenterProvider,
      Provider<TicketRegistrationModificationPresenter> ticketModificationPresenterProvider,
      Provider<KeenHelper> keenHelperProvider) {
    this.appColorsCursorProvider = appColorsCursorProvider;
    this.presenterProvider = presenterProvider;
    this.ticketModificationPresenterProvider = ticketModificationPresenterProvider;
    this.keenHelperProvider = keenHelperProvider;
  }

  public static MembersInjector<TicketRegistrationFragment> create(
      Provider<Cursor<AppearanceSettings.Colors>> appColorsCursorProvider,
      Provider<TicketRegistrationPresenter> presenterProvider,
      Provider<TicketRegistrationModificationPresenter> ticketModificationPresenterProvider,
      Provider<KeenHelper> keenHelperProvider) {
    return new TicketRegistrationFragment_MembersInjector(appColorsCursorProvider, presenterProvider, ticketModificationPresenterProvider, keenHelperProvider);
  }

  @Override
  public void injectMembers(TicketRegistrationFragment instance) {
    // Every provider is asked again on each call; the two presenters come from separate providers
    // and are stored in separate fields.
    injectAppColorsCursor(instance, appColorsCursorProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectTicketModificationPresenter(instance, ticketModificationPresenterProvider.get());
    injectKeenHelper(instance, keenHelperProvider.get());
  }

  /**
   * Plain field assignment with no check; the cursor passed in is stored as is.
   */
  public static void injectAppColorsCursor(TicketRegistrationFragment instance,
      Cursor<AppearanceSettings.Colors> appColorsCursor) {
    instance.appColorsCursor = appColorsCursor;
  }

  public static void injectPresenter(TicketRegistrationFragment instance,
      TicketRegistrationPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectTicketModificationPresenter(TicketRegistrationFragment instance,
      TicketRegistrationModificationPresenter ticketModificationPresenter) {
    instance.ticketModificationPresenter = ticketModificationPresenter;
  }

  /**
   * The last setter in the order used by injectMembers.
   */
  public static void injectKeenHelper(TicketRegistrationFragment instance, KeenHelper keenHelper) {
    instance.keenHelper = keenHelper;
  }
}
