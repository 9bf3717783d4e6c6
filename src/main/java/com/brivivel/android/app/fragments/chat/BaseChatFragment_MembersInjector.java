/*
 * Gives a BaseChatFragment its ChatPresenter and a cursor over the appearance colors via Dagger
 * member injection. injectMembers pulls one value from each provider and passes it to the matching
 * static injector. ChannelFragment's injector reuses those static injectors instead of its own, so
 * the assignment of these two fields is defined only here.
 */
package com.brivivel.android.app.fragments.chat;

import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.mvp.chat.ChatPresenter;
import com.yheriatovych.reductor.Cursor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseChatFragment_MembersInjector implements MembersInjector<BaseChatFragment> {
  private final Provider<ChatPresenter> chatPresenterProvider;
  private final Provider<Cursor<AppearanceSettings.Colors>> colorsCursorProvider;

  public BaseChatFragment_MembersInjector(
      Provider<ChatPresenter> chatPresenterProvider,
      Provider<Cursor<AppearanceSettings.Colors>> colorsCursorProvider) {
    this.chatPresenterProvider = chatPresenterProvider;
    this.colorsCursorProvider = colorsCursorProvider;
  }

  public static MembersInjector<BaseChatFragment> create(
      Provider<ChatPresenter> chatPresenterProvider,
      Provider<Cursor<AppearanceSettings.Colors>> colorsCursorProvider) {
    return new BaseChatFragment_MembersInjector(chatPresenterProvider, colorsCursorProvider);
  }

  @Override
  public void injectMembers(BaseChatFragment instance) {
    // The two assignments are independent, so swapping their order would not change the result.
    injectChatPresenter(instance, chatPresenterProvider.get());
    injectColorsCursor(instance, colorsCursorProvider.get());
  }

  /**
   * Public and static so a subclass's injector can set this inherited field on its own instance
   * type, as ChannelFragment's injector does.
   */
  public static void injectChatPresenter(
      BaseChatFragment instance, ChatPresenter chatPresenter) {
    instance.chatPresenter = chatPresenter;
  }

  /**
   * Receives the Cursor itself, so the fragment can read the colors state from it later rather
   * than a value fixed at injection time.
   */
  public static void injectColorsCursor(
      BaseChatFragment instance, Cursor<AppearanceSettings.Colors> colorsCursor) {
    instance.colorsCursor = colorsCursor;
  }
}
