/*
 * Sets the four dependencies shared by participant-selection fragments: the KeenHelper, cursors
 * over color settings and hub settings, and the participant chips presenter. On the instance path,
 * create builds the injector and injectMembers reads each provider once, handing each result to a
 * static injector. AddParticipantsFragment's injector calls those same static injectors directly,
 * so changing a signature here also affects that class.
 */
package com.brivivel.android.app.fragments.chat;

import com.brivivel.android.app.analytics.keen.KeenHelper;
import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.model.settings.HubSettings;
import com.brivivel.android.app.mvp.chat.ParticipantChipsPresenter;
import com.yheriatovych.reductor.Cursor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseParticipantsSelectionFragment_MembersInjector
    implements MembersInjector<BaseParticipantsSelectionFragment> {
  private final Provider<KeenHelper> keenHelperProvider;

  private final Provider<Cursor<AppearanceSettings.Colors>> colorsCursorProvider;

  private final Provider<Cursor<HubSettings>> hubSettingsCursorProvider;

  private final Provider<ParticipantChipsPresenter> chipsPresenterProvider;

  public BaseParticipantsSelectionFragment_MembersInjector(
      Provider<KeenHelper> keenHelperProvider,
      Provider<Cursor<AppearanceSettings.Colors>> colorsCursorProvider,
      Provider<Cursor<HubSettings>> hubSettingsCursorProvider,
      Provider<ParticipantChipsPresenter> chipsPresenterProvider) {
    this.keenHelperProvider = keenHelperProvider;
    this.colorsCursorProvider = colorsCursorProvider;
    this.hubSettingsCursorProvider = hubSettingsCursorProvider;
    this.chipsPresenterProvider = chipsPresenterProvider;
  }

  public static MembersInjector<BaseParticipantsSelectionFragment> create(
      Provider<KeenHelper> keenHelperProvider,
      Provider<Cursor<AppearanceSettings.Colors>> colorsCursorProvider,
      Provider<Cursor<HubSettings>> hubSettingsCursorProvider,
      Provider<ParticipantChipsPresenter> chipsPresenterProvider) {
    return new BaseParticipantsSelectionFragment_MembersInjector(
        keenHelperProvider,
        colorsCursorProvider,
        hubSettingsCursorProvider,
        chipsPresenterProvider);
  }

  @Override
  public void injectMembers(BaseParticipantsSelectionFragment instance) {
    // Values are fetched per injected fragment and are not cached by this class, so how they are
    // shared across fragments follows each provider's scoping.
    injectKeenHelper(instance, keenHelperProvider.get());
    injectColorsCursor(instance, colorsCursorProvider.get());
    injectHubSettingsCursor(instance, hubSettingsCursorProvider.get());
    injectChipsPresenter(instance, chipsPresenterProvider.get());
  }

  /**
   * Assigns without a null check, so a provider that returns null leaves the fragment's KeenHelper
   * null.
   */
  public static void injectKeenHelper(
      BaseParticipantsSelectionFragment instance, KeenHelper keenHelper) {
    instance.keenHelper = keenHelper;
  }

  /**
   * Takes the colors cursor rather than a Colors value, so the fragment can read the current state
   * through it whenever it needs.
   */
  public static void injectColorsCursor(
      BaseParticipantsSelectionFragment instance,
      Cursor<AppearanceSettings.Colors> colorsCursor) {
    instance.colorsCursor = colorsCursor;
  }

  /**
   * Takes a cursor instead of a HubSettings snapshot, so the fragment reads settings state through
   * it rather than keeping a copy made at injection.
   */
  public static void injectHubSettingsCursor(
      BaseParticipantsSelectionFragment instance, Cursor<HubSettings> hubSettingsCursor) {
    instance.hubSettingsCursor = hubSettingsCursor;
  }

  /**
   * Also called by AddParticipantsFragment's injector for its inherited chips presenter field.
   */
  public static void injectChipsPresenter(
      BaseParticipantsSelectionFragment instance, ParticipantChipsPresenter chipsPresenter) {
    instance.chipsPresenter = chipsPresenter;
  }
}
