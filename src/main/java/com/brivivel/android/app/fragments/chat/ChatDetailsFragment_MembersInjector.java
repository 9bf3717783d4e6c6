/*
 * Injects a ChatDetailsFragment with its ChatDetailsPresenter and a cursor over the appearance
 * colors. The constructor and create only store the two providers, and nothing is fetched until
 * injectMembers. That method calls get() on each provider and assigns the results through the two
 * static injectors.
 */
package com.brivivel.android.app.fragments.chat;

import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.mvp.chat.ChatDetailsPresenter;
import com.yheriatovych.reductor.Cursor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatDetailsFragment_MembersInjector
    implements MembersInjector<ChatDetailsFragment> {
  private final Provider<ChatDetailsPresenter> presenterProvider;
  private final Provider<Cursor<AppearanceSettings.Colors>> colorsCursorProvider;

  public ChatDetailsFragment_MembersInjector(
      Provider<ChatDetailsPresenter> presenterProvider,
      Provider<Cursor<AppearanceSettings.Colors>> colorsCursorProvider) {
    this.presenterProvider = presenterProvider;
    this.colorsCursorProvider = colorsCursorProvider;
  }

  public static MembersInjector<ChatDetailsFragment> create(
      Provider<ChatDetailsPresenter> presenterProvider,
      Provider<Cursor<AppearanceSettings.Colors>> colorsCursorProvider) {
    return new ChatDetailsFragment_MembersInjector(presenterProvider, colorsCursorProvider);
  }

  @Override
  public void injectMembers(ChatDetailsFragment instance) {
    // Each injection requests a value from the presenter provider, so injecting the same fragment
    // twice replaces the first presenter with whatever the provider returns the second time.
    injectPresenter(instance, presenterProvider.get());
    injectColorsCursor(instance, colorsCursorProvider.get());
  }

  /**
   * Writes straight to the fragment's field, so any presenter instance can be supplied, not only
   * one from the provider.
   */
  public static void injectPresenter(
      ChatDetailsFragment instance, ChatDetailsPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Holds the cursor rather than a Colors value, leaving the fragment to read the current colors
   * through it.
   */
  public static void injectColorsCursor(
      ChatDetailsFragment instance, Cursor<AppearanceSettings.Colors> colorsCursor) {
    instance.colorsCursor = colorsCursor;
  }
}
