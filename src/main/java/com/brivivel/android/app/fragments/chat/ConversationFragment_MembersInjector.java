/*
 * Sets the injected fields of a ConversationFragment from four Dagger providers. The chat
 * presenter and colors cursor belong to the base chat fragment, so they are set through
 * BaseChatFragment_MembersInjector's static setters. The chat blocks presenter and settings cursor
 * are assigned directly here. Each provider is asked for a value only when injectMembers runs.
 */
package com.brivivel.android.app.fragments.chat;

import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.model.settings.HubSettings;
import com.brivivel.android.app.mvp.chat.ChatBlocksPresenter;
import com.brivivel.android.app.mvp.chat.ChatPresenter;
import com.yheriatovych.reductor.Cursor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConversationFragment_MembersInjector implements MembersInjector<ConversationFragment> {
  private final Provider<ChatPresenter> chatPresenterProvider;

  private final Provider<Cursor<AppearanceSettings.Colors>> colorsCursorProvider;

  private final Provider<ChatBlocksPresenter> chatBlocksPresenterProvider;

  private final Provider<Cursor<HubSettings>> settingsCursorProvider;

  public ConversationFragment_MembersInjector(Provider<ChatPresenter> chatPresenterProvider,
      Provider<Cursor<AppearanceSettings.Colors>> colorsCursorProvider,
      Provider<ChatBlocksPresenter> chatBlocksPresenterProvider,
      Provider<Cursor<HubSettings>> settingsCursorProvider) {
    this.chatPresenterProvider = chatPresenterProvider;
    this.colorsCursorProvider = colorsCursorProvider;
    this.chatBlocksPresenterProvider = chatBlocksPresenterProvider;
    this.settingsCursorProvider = settingsCursorProvider;
  }

  public static MembersInjector<ConversationFragment> create(
      Provider<ChatPresenter> chatPresenterProvider,
      Provider<Cursor<AppearanceSettings.Colors>> colorsCursorProvider,
      Provider<ChatBlocksPresenter> chatBlocksPresenterProvider,
      Provider<Cursor<HubSettings>> settingsCursorProvider) {
    // Factory that returns a new injector; the argument order matches the constructor's.
    return new ConversationFragment_MembersInjector(chatPresenterProvider, colorsCursorProvider, chatBlocksPresenterProvider, settingsCursorProvider);
  }

  @Override
  public void injectMembers(ConversationFragment instance) {
    // Base class fields are set first through the base injector's static methods, then this
    // class's own two fields.
    BaseChatFragment_MembersInjector.injectChatPresenter(instance, chatPresenterProvider.get());
    BaseChatFragment_MembersInjector.injectColorsCursor(instance, colorsCursorProvider.get());
    instance.chatBlocksPresenter = chatBlocksPresenterProvider.get();
    instance.settingsCursor = settingsCursorProvider.get();
  }

  /**
   * Sets only a field declared on ConversationFragment; the inherited fields need the base
   * injector's methods.
   */
  public static void injectChatBlocksPresenter(
      ConversationFragment instance,
      ChatBlocksPresenter chatBlocksPresenter) {
    instance.chatBlocksPresenter = chatBlocksPresenter;
  }

  public static void injectSettingsCursor(
      ConversationFragment instance, Cursor<HubSettings> settingsCursor) {
    instance.settingsCursor = settingsCursor;
  }
}
