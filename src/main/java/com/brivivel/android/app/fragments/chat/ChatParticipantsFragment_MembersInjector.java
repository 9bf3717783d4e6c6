/*
 * Sets the only injected field of a ChatParticipantsFragment, its colors cursor, from a Dagger
 * provider. injectMembers calls get() when it runs, while injectColorsCursor sets a cursor the
 * caller already holds.
 */
package com.brivivel.android.app.fragments.chat;

import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.yheriatovych.reductor.Cursor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatParticipantsFragment_MembersInjector implements MembersInjector<ChatParticipantsFragment> {
  private final Provider<Cursor<AppearanceSettings.Colors>> colorsCursorProvider;

  public ChatParticipantsFragment_MembersInjector(
      Provider<Cursor<AppearanceSettings.Colors>> colorsCursorProvider) {
    this.colorsCursorProvider = colorsCursorProvider;
  }

  public static MembersInjector<ChatParticipantsFragment> create(
      Provider<Cursor<AppearanceSettings.Colors>> colorsCursorProvider) {
    return new ChatParticipantsFragment_MembersInjector(colorsCursorProvider);
  }

  /**
   * Asks the provider for a cursor on every call, so each injected fragment gets whatever the
   * provider returns at that moment.
   */
  @Override
  public void injectMembers(ChatParticipantsFragment instance) {
    instance.colorsCursor = colorsCursorProvider.get();
  }

  public static void injectColorsCursor(
      ChatParticipantsFragment instance,
      Cursor<AppearanceSettings.Colors> colorsCursor) {
    instance.colorsCursor = colorsCursor;
  }
}
