/*
 * Fills the three @Inject fields of a ChatParticipantFragment from Dagger providers. injectMembers
 * calls get() on each provider at injection time, so each fragment receives whatever instance its
 * provider returns at that moment. The static inject methods each set one field from a value the
 * caller already holds.
 */
package com.brivivel.android.app.fragments.chat;

import com.brivivel.android.app.data.reductor.AppSettings;
import com.brivivel.android.app.mvp.ColorsPresenter;
import com.brivivel.android.app.mvp.chat.ChatParticipantPresenter;
import com.yheriatovych.reductor.Cursor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatParticipantFragment_MembersInjector implements MembersInjector<ChatParticipantFragment> {
  private final Provider<ColorsPresenter> colorsPresenterProvider;

  private final Provider<ChatParticipantPresenter> presenterProvider;

  private final Provider<Cursor<AppSettings.State>> appSettingsCursorProvider;

  public ChatParticipantFragment_MembersInjector(Provider<ColorsPresenter> colorsPresenterProvider,
      Provider<ChatParticipantPresenter> presenterProvider,
      Provider<Cursor<AppSettings.State>> appSettingsCursorProvider) {
    this.colorsPresenterProvider = colorsPresenterProvider;
    this.presenterProvider = presenterProvider;
    this.appSettingsCursorProvider = appSettingsCursorProvider;
  }

  /**
   * Static factory that does the same as the constructor with the same three providers.
   */
  public static MembersInjector<ChatParticipantFragment> create(
      Provider<ColorsPresenter> colorsPresenterProvider,
      Provider<ChatParticipantPresenter> presenterProvider,
      Provider<Cursor<AppSettings.State>> appSettingsCursorProvider) {
    return new ChatParticipantFragment_MembersInjector(
        colorsPresenterProvider, presenterProvider, appSettingsCursorProvider);
  }

  /**
   * Must run before the fragment's onStart, which uses both presenters. The three assignments are
   * independent, so their order does not matter.
   */
  @Override
  public void injectMembers(ChatParticipantFragment instance) {
    instance.colorsPresenter = colorsPresenterProvider.get();
    instance.presenter = presenterProvider.get();
    instance.appSettingsCursor = appSettingsCursorProvider.get();
  }

  /**
   * Sets a single field directly and bypasses the providers.
   */
  public static void injectColorsPresenter(
      ChatParticipantFragment instance, ColorsPresenter colorsPresenter) {
    instance.colorsPresenter = colorsPresenter;
  }

  public static void injectPresenter(
      ChatParticipantFragment instance, ChatParticipantPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAppSettingsCursor(
      ChatParticipantFragment instance,
      Cursor<AppSettings.State> appSettingsCursor) {
    instance.appSettingsCursor = appSettingsCursor;
  }
}
