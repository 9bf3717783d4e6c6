/*
 * Provides a ChannelsFragment with two state cursors, one over appearance colors and one over
 * AppSettings.State, plus a NotificationsPresenter and a ChannelListPresenter, through Dagger
 * member injection. create builds the injector from four providers in a fixed order. injectMembers
 * takes one value from each provider and assigns it through the matching static injector. Unlike
 * ChannelFragment's injector, it sets the colors cursor with its own injector rather than
 * BaseChatFragment's.
 */
package com.brivivel.android.app.fragments.chat;

import com.brivivel.android.app.data.reductor.AppSettings;
import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.mvp.chat.ChannelListPresenter;
import com.brivivel.android.app.mvp.notifications.NotificationsPresenter;
import com.yheriatovych.reductor.Cursor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChannelsFragment_MembersInjector implements MembersInjector<ChannelsFragment> {
  private final Provider<Cursor<AppearanceSettings.Colors>> colorsCursorProvider;

  private final Provider<Cursor<AppSettings.State>> settingsCursorProvider;

  private final Provider<NotificationsPresenter> notificationsPresenterProvider;

  private final Provider<ChannelListPresenter> channelsPresenterProvider;

  public ChannelsFragment_MembersInjector(
      Provider<Cursor<AppearanceSettings.Colors>> colorsCursorProvider,
      Provider<Cursor<AppSettings.State>> settingsCursorProvider,
      Provider<NotificationsPresenter> notificationsPresenterProvider,
      Provider<ChannelListPresenter> channelsPresenterProvider) {
    this.colorsCursorProvider = colorsCursorProvider;
    this.settingsCursorProvider = settingsCursorProvider;
    this.notificationsPresenterProvider = notificationsPresenterProvider;
    this.channelsPresenterProvider = channelsPresenterProvider;
  }

  public static MembersInjector<ChannelsFragment> create(
      Provider<Cursor<AppearanceSettings.Colors>> colorsCursorProvider,
      Provider<Cursor<AppSettings.State>> settingsCursorProvider,
      Provider<NotificationsPresenter> notificationsPresenterProvider,
      Provider<ChannelListPresenter> channelsPresenterProvider) {
    // The two cursor providers differ in type argument, so passing them in swapped positions fails
    // to compile instead of wiring the wrong state.
    return new ChannelsFragment_MembersInjector(
        colorsCursorProvider, settingsCursorProvider, notificationsPresenterProvider, channelsPresenterProvider);
  }

  @Override
  public void injectMembers(ChannelsFragment instance) {
    // None of the static injectors reads another field, so the assignment order has no effect on
    // the final state of the fragment.
    injectColorsCursor(instance, colorsCursorProvider.get());
    injectSettingsCursor(instance, settingsCursorProvider.get());
    injectNotificationsPresenter(instance, notificationsPresenterProvider.get());
    injectChannelsPresenter(instance, channelsPresenterProvider.get());
  }

  public static void injectColorsCursor(
      ChannelsFragment instance, Cursor<AppearanceSettings.Colors> colorsCursor) {
    instance.colorsCursor = colorsCursor;
  }

  /**
   * The fragment receives a cursor over AppSettings.State, so it reads settings through the cursor
   * rather than holding a value copied here.
   */
  public static void injectSettingsCursor(
      ChannelsFragment instance, Cursor<AppSettings.State> settingsCursor) {
    instance.settingsCursor = settingsCursor;
  }

  /**
   * Public and static so a presenter can be set on the fragment without going through a provider.
   */
  public static void injectNotificationsPresenter(
      ChannelsFragment instance, NotificationsPresenter notificationsPresenter) {
    instance.notificationsPresenter = notificationsPresenter;
  }

  public static void injectChannelsPresenter(
      ChannelsFragment instance, ChannelListPresenter channelsPresenter) {
    instance.channelsPresenter = channelsPresenter;
  }
}
