/*
 * Fills the three dependency fields of a CreateConversationFragment from providers. The
 * constructor, or the static create factory, stores one Provider per field. injectMembers asks
 * each provider for a value and passes it to the matching static inject method, in the order
 * colors cursor, settings cursor, presenter. Each static inject method only assigns one field, and
 * because they are public and static they can be called with any value and without an injector
 * instance.
 */
package com.brivivel.android.app.fragments.chat;

import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.model.settings.HubSettings;
import com.brivivel.android.app.mvp.chat.ConversationCreatePresenter;
import com.yheriatovych.reductor.Cursor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateConversationFragment_MembersInjector implements MembersInjector<CreateConversationFragment> {
  private final Provider<Cursor<AppearanceSettings.Colors>> colorsCursorProvider;

  private final Provider<Cursor<HubSettings>> settingsCursorProvider;

  private final Provider<ConversationCreatePresenter> presenterProvider;

  public CreateConversationFragment_MembersInjector(
      Provider<Cursor<AppearanceSettings.Colors>> colorsCursorProvider,
      Provider<Cursor<HubSettings>> settingsCursorProvider,
      Provider<ConversationCreatePresenter> presenterProvider) {
    this.colorsCursorProvider = colorsCursorProvider;
    this.settingsCursorProvider = settingsCursorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CreateConversationFragment> create(
      Provider<Cursor<AppearanceSettings.Colors>> colorsCursorProvider,
      Provider<Cursor<HubSettings>> settingsCursorProvider,
      Provider<ConversationCreatePresenter> presenterProvider) {
    return new CreateConversationFragment_MembersInjector(colorsCursorProvider, settingsCursorProvider, presenterProvider);
  }

  public static void injectColorsCursor(CreateConversationFragment instance, Cursor<AppearanceSettings.Colors> colorsCursor) {
    instance.colorsCursor = colorsCursor;
  }

  public static void injectSettingsCursor(CreateConversationFragment instance, Cursor<HubSettings> settingsCursor) {
    instance.settingsCursor = settingsCursor;
  }

  public static void injectPresenter(CreateConversationFragment instance,
      ConversationCreatePresenter presenter) {
    instance.presenter = presenter;
  }

  @Override
  public void injectMembers(CreateConversationFragment instance) {
    // get() runs at each injection rather than at construction, so the fragment receives whatever
    // the provider yields at that moment, and injecting twice overwrites all three fields.
    injectColorsCursor(instance, colorsCursorProvider.get());
    injectSettingsCursor(instance, settingsCursorProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }
}
