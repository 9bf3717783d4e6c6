/*
 * Sets the conversation list presenter and colors cursor of a ConversationsFragment from two
 * Dagger providers. injectMembers takes one value from each provider whenever it runs. The static
 * setters each assign a single field from a value the caller supplies.
 */
package com.brivivel.android.app.fragments.chat;

import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.mvp.chat.ConversationListPresenter;
import com.yheriatovych.reductor.Cursor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConversationsFragment_MembersInjector implements MembersInjector<ConversationsFragment> {
  private final Provider<ConversationListPresenter> conversationsPresenterProvider;

  private final Provider<Cursor<AppearanceSettings.Colors>> colorsCursorProvider;

  public ConversationsFragment_MembersInjector(
      Provider<ConversationListPresenter> conversationsPresenterProvider,
      Provider<Cursor<AppearanceSettings.Colors>> colorsCursorProvider) {
    this.conversationsPresenterProvider = conversationsPresenterProvider;
    this.colorsCursorProvider = colorsCursorProvider;
  }

  public static MembersInjector<ConversationsFragment> create(
      Provider<ConversationListPresenter> conversationsPresenterProvider,
      Provider<Cursor<AppearanceSettings.Colors>> colorsCursorProvider) {
    return new ConversationsFragment_MembersInjector(conversationsPresenterProvider, colorsCursorProvider);
  }

  /**
   * Every call asks both providers again, so two fragments receive the same instance only if a
   * provider returns one.
   */
  @Override
  public void injectMembers(ConversationsFragment instance) {
    instance.conversationsPresenter = conversationsPresenterProvider.get();
    instance.colorsCursor = colorsCursorProvider.get();
  }

  /**
   * Sets a single field from a caller-supplied value and bypasses the provider.
   */
  public static void injectConversationsPresenter(
      ConversationsFragment instance,
      ConversationListPresenter conversationsPresenter) {
    instance.conversationsPresenter = conversationsPresenter;
  }

  public static void injectColorsCursor(
      ConversationsFragment instance,
      Cursor<AppearanceSettings.Colors> colorsCursor) {
    instance.colorsCursor = colorsCursor;
  }
}
