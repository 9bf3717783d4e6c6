/*
 * Injects a ChannelFragment, which receives only the ChatPresenter and colors cursor declared on
 * BaseChatFragment. injectMembers reads each provider once and delegates both assignments to
 * BaseChatFragment_MembersInjector's static methods, so this class sets no fields of its own.
 */
package com.brivivel.android.app.fragments.chat;

import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.mvp.chat.ChatPresenter;
import com.yheriatovych.reductor.Cursor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChannelFragment_MembersInjector implements MembersInjector<ChannelFragment> {
  private final Provider<ChatPresenter> chatPresenterProvider;
  private final Provider<Cursor<AppearanceSettings.Colors>> colorsCursorProvider;

  public ChannelFragment_MembersInjector(
      Provider<ChatPresenter> chatPresenterProvider,
      Provider<Cursor<AppearanceSettings.Colors>> colorsCursorProvider) {
    this.chatPresenterProvider = chatPresenterProvider;
    this.colorsCursorProvider = colorsCursorProvider;
  }

  public static MembersInjector<ChannelFragment> create(
      Provider<ChatPresenter> chatPresenterProvider,
      Provider<Cursor<AppearanceSettings.Colors>> colorsCursorProvider) {
    // The two providers go in the same order that the base chat injector uses.
    return new ChannelFragment_MembersInjector(chatPresenterProvider, colorsCursorProvider);
  }

  @Override
  public void injectMembers(ChannelFragment instance) {
    // Passing a ChannelFragment works because the base injector's parameter type is
    // BaseChatFragment. The assignment itself therefore lives in one place for every chat fragment
    // injected this way.
    BaseChatFragment_MembersInjector.injectChatPresenter(
        instance, chatPresenterProvider.get());
    BaseChatFragment_MembersInjector.injectColorsCursor(
        instance, colorsCursorProvider.get());
  }
}
