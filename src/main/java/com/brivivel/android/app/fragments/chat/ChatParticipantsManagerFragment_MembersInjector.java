/*
 * Sets the participant list presenter and colors cursor of a ChatParticipantsManagerFragment from
 * two Dagger providers. injectMembers takes a value from both providers each time it runs. The two
 * static methods each set one field from a value the caller already holds, so a caller can set one
 * field without touching the other.
 */
package com.brivivel.android.app.fragments.chat;

import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.mvp.chat.ParticipantListPresenter;
import com.yheriatovych.reductor.Cursor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatParticipantsManagerFragment_MembersInjector
    implements MembersInjector<ChatParticipantsManagerFragment> {
  private final Provider<ParticipantListPresenter> participantsPresenterProvider;

  private final Provider<Cursor<AppearanceSettings.Colors>> colorsCursorProvider;

  public ChatParticipantsManagerFragment_MembersInjector(
      Provider<ParticipantListPresenter> participantsPresenterProvider,
      Provider<Cursor<AppearanceSettings.Colors>> colorsCursorProvider) {
    this.participantsPresenterProvider = participantsPresenterProvider;
    this.colorsCursorProvider = colorsCursorProvider;
  }

  /**
   * Factory that returns a new injector wrapping the given providers.
   */
  public static MembersInjector<ChatParticipantsManagerFragment> create(
      Provider<ParticipantListPresenter> participantsPresenterProvider,
      Provider<Cursor<AppearanceSettings.Colors>> colorsCursorProvider) {
    return new ChatParticipantsManagerFragment_MembersInjector(
        participantsPresenterProvider, colorsCursorProvider);
  }

  /**
   * Sets both fields together. Neither assignment depends on the other, so their order does not
   * matter.
   */
  @Override
  public void injectMembers(ChatParticipantsManagerFragment instance) {
    instance.participantsPresenter = participantsPresenterProvider.get();
    instance.colorsCursor = colorsCursorProvider.get();
  }

  public static void injectParticipantsPresenter(
      ChatParticipantsManagerFragment instance,
      ParticipantListPresenter participantsPresenter) {
    instance.participantsPresenter = participantsPresenter;
  }

  public static void injectColorsCursor(
      ChatParticipantsManagerFragment instance,
      Cursor<AppearanceSettings.Colors> colorsCursor) {
    instance.colorsCursor = colorsCursor;
  }
}
