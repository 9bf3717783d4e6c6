/*
 * Injects six dependencies into a SelectParticipantsFragment. Four of them are assigned through
 * the static methods of BaseParticipantsSelectionFragment_MembersInjector: the KeenHelper, the
 * colors cursor, the hub settings cursor and the chips presenter. The attendee search and event
 * blocks presenters are set by this class's own static methods. injectMembers draws one value from
 * each provider and applies the four shared fields first, then the two of its own.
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

public final class SelectParticipantsFragment_MembersInjector implements MembersInjector<SelectParticipantsFragment> {
  private final Provider<KeenHelper> keenHelperProvider;

  private final Provider<Cursor<AppearanceSettings.Colors>> colorsCursorProvider;

  private final Provider<Cursor<HubSettings>> hubSettingsCursorProvider;

  private final Provider<ParticipantChipsPresenter> chipsPresenterProvider;

  private final Provider<AttendeeSearchPresenter> attendeesPresenterProvider;

  private final Provider<EventBlocksPresenter> eventBlocksPresenterProvider;

  /**
   * Only stores the providers; no dependency is requested until injectMembers runs.
   */
  public SelectParticipantsFragment_MembersInjector(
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

  public static MembersInjector<SelectParticipantsFragment> create(
      Provider<KeenHelper> keenHelperProvider,
      Provider<Cursor<AppearanceSettings.Colors>> colorsCursorProvider,
      Provider<Cursor<HubSettings>> hubSettingsCursorProvider,
      Provider<ParticipantChipsPresenter> chipsPresenterProvider,
      Provider<AttendeeSearchPresenter> attendeesPresenterProvider,
      Provider<EventBlocksPresenter> eventBlocksPresenterProvider) {
    return new SelectParticipantsFragment_MembersInjector(keenHelperProvider, colorsCursorProvider, hubSettingsCursorProvider, chipsPresenterProvider, attendeesPresenterProvider, eventBlocksPresenterProvider);
  }

  /**
   * Plain field assignment with no checks, so a null presenter passed here is stored as is.
   */
  public static void injectAttendeesPresenter(SelectParticipantsFragment instance,
      AttendeeSearchPresenter attendeesPresenter) {
    instance.attendeesPresenter = attendeesPresenter;
  }

  public static void injectEventBlocksPresenter(SelectParticipantsFragment instance,
      EventBlocksPresenter eventBlocksPresenter) {
    instance.eventBlocksPresenter = eventBlocksPresenter;
  }

  @Override
  public void injectMembers(SelectParticipantsFragment instance) {
    // These four go through the other injector's static methods, so how those fields are set is
    // decided there, not in this class.
    BaseParticipantsSelectionFragment_MembersInjector.injectKeenHelper(instance, keenHelperProvider.get());
    BaseParticipantsSelectionFragment_MembersInjector.injectColorsCursor(instance, colorsCursorProvider.get());
    BaseParticipantsSelectionFragment_MembersInjector.injectHubSettingsCursor(instance, hubSettingsCursorProvider.get());
    BaseParticipantsSelectionFragment_MembersInjector.injectChipsPresenter(instance, chipsPresenterProvider.get());
    // The two fields specific to this fragment are assigned last, after the four handled by the
    // other injector.
    injectAttendeesPresenter(instance, attendeesPresenterProvider.get());
    injectEventBlocksPresenter(instance, eventBlocksPresenterProvider.get());
  }
}
