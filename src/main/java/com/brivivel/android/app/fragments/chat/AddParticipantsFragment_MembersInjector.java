/*
 * Fills the six injected fields of an AddParticipantsFragment through Dagger member injection. The
 * four fields it inherits from BaseParticipantsSelectionFragment are set through that class's
 * static injectors: the KeenHelper, the colors and hub-settings cursors, and the chips presenter.
 * The two presenters declared on this fragment are set through its own static injectors. Each
 * injectMembers call takes exactly one value from each of the six providers.
 */
package com.brivivel.android.app.fragments.chat;

import com.brivivel.android.app.analytics.keen.KeenHelper;
import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.model.settings.HubSettings;
import com.brivivel.android.app.mvp.chat.AttendeeSearchPresenter;
import com.brivivel.android.app.mvp.chat.EventBlocksPresenter;
import com.brivivel.android.app.mvp.chat.ParticipantChipsPresenter;
import com.yheriatovych.reductor.Cursor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddParticipantsFragment_MembersInjector
    implements MembersInjector<AddParticipantsFragment> {
  private final Provider<KeenHelper> keenHelperProvider;

  private final Provider<Cursor<AppearanceSettings.Colors>> colorsCursorProvider;

  private final Provider<Cursor<HubSettings>> hubSettingsCursorProvider;

  private final Provider<ParticipantChipsPresenter> chipsPresenterProvider;

  private final Provider<AttendeeSearchPresenter> attendeesPresenterProvider;

  private final Provider<EventBlocksPresenter> eventBlocksPresenterProvider;

  /**
   * The six providers must be passed in this order, which is the same order create uses.
   */
  public AddParticipantsFragment_MembersInjector(
      Provider<KeenHelper> keenHelperProvider,
      Provider<Cursor<AppearanceSettings.Colors>> colorsCursorProvider,
      Provider<Cursor<HubSettings>> hubSettingsCursorProvider,
      Provider<ParticipantChipsPresenter> chipsPresenterProvider,
      Provider<AttendeeSearchPresenter> attendeesPresenterProvider,
      Provider<EventBlocksPresenter> eventBlocksPresenterProvider) {
    this.keenHelperProvider = keenHelperProvider;
    this.colorsCursorProvider = colorsCursorProvider;
    this.hubSettingsCursorProvider = hubSettingsCursorProvider;
    this.chipsPresenterProvider = chipsPresenterProvider;
    this.attendeesPresenterProvider = attendeesPresenterProvider;
    this.eventBlocksPresenterProvider = eventBlocksPresenterProvider;
  }

  public static MembersInjector<AddParticipantsFragment> create(
      Provider<KeenHelper> keenHelperProvider,
      Provider<Cursor<AppearanceSettings.Colors>> colorsCursorProvider,
      Provider<Cursor<HubSettings>> hubSettingsCursorProvider,
      Provider<ParticipantChipsPresenter> chipsPresenterProvider,
      Provider<AttendeeSearchPresenter> attendeesPresenterProvider,
      Provider<EventBlocksPresenter> eventBlocksPresenterProvider) {
    return new AddParticipantsFragment_MembersInjector(
        keenHelperProvider,
        colorsCursorProvider,
        hubSettingsCursorProvider,
        chipsPresenterProvider,
        attendeesPresenterProvider,
        eventBlocksPresenterProvider);
  }

  @Override
  public void injectMembers(AddParticipantsFragment instance) {
    // The base class's injector owns the assignment of inherited fields. If a field is added to
    // the base class, it stays unset here until a matching call is added to this method.
    BaseParticipantsSelectionFragment_MembersInjector.injectKeenHelper(
        instance, keenHelperProvider.get());
    BaseParticipantsSelectionFragment_MembersInjector.injectColorsCursor(
        instance, colorsCursorProvider.get());
    BaseParticipantsSelectionFragment_MembersInjector.injectHubSettingsCursor(
        instance, hubSettingsCursorProvider.get());
    BaseParticipantsSelectionFragment_MembersInjector.injectChipsPresenter(
        instance, chipsPresenterProvider.get());
    // The fragment-specific presenters are assigned last, so by then all inherited fields already
    // hold their values.
    injectAttendeesPresenter(instance, attendeesPresenterProvider.get());
    injectEventBlocksPresenter(instance, eventBlocksPresenterProvider.get());
  }

  /**
   * Writes straight into the package-visible field with no null check, so a null argument leaves
   * the fragment without an attendee presenter.
   */
  public static void injectAttendeesPresenter(
      AddParticipantsFragment instance, AttendeeSearchPresenter attendeesPresenter) {
    instance.attendeesPresenter = attendeesPresenter;
  }

  /**
   * Like the other static injectors, it can be called with any presenter instance, bypassing the
   * providers.
   */
  public static void injectEventBlocksPresenter(
      AddParticipantsFragment instance, EventBlocksPresenter eventBlocksPresenter) {
    instance.eventBlocksPresenter = eventBlocksPresenter;
  }
}
