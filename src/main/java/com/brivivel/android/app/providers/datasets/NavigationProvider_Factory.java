/*
 * Supplies NavigationProvider instances through the javax.inject Provider interface. The factory
 * holds seven Providers, one per constructor argument, and resolves them only when an instance is
 * requested. get() forwards them to provideInstance, which calls each get() once and passes the
 * results to the NavigationProvider constructor in its parameter order. create wraps the same
 * seven Providers, and newNavigationProvider builds directly from values the caller has already
 * resolved.
 */
package com.brivivel.android.app.providers.datasets;

import android.content.Context;

import com.brivivel.android.app.data.reductor.AppNavigation;
import com.yheriatovych.reductor.Cursor;
import com.yheriatovych.reductor.Dispatcher;

import javax.inject.Provider;

public final class NavigationProvider_Factory implements Provider<NavigationProvider> {
  /**
   * The constructor only stores these Providers and calls none of them until get() runs, so
   * building the factory creates no dependency.
   */
  private final Provider<Context> contextProvider;

  private final Provider<Dispatcher> dispatcherProvider;

  private final Provider<Cursor<AppNavigation.State>> appNavigationCursorProvider;

  private final Provider<AppConfigsProvider> appConfigsProvider;

  private final Provider<AppSettingsProvider> appSettingsProvider;

  private final Provider<ChannelListProvider> channelListProvider;

  private final Provider<UserProfileProvider> userProfileProvider;

  public NavigationProvider_Factory(
      Provider<Context> contextProvider,
      Provider<Dispatcher> dispatcherProvider,
      Provider<Cursor<AppNavigation.State>> appNavigationCursorProvider,
      Provider<AppConfigsProvider> appConfigsProvider,
      Provider<AppSettingsProvider> appSettingsProvider,
      Provider<ChannelListProvider> channelListProvider,
      Provider<UserProfileProvider> userProfileProvider) {
    this.contextProvider = contextProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.appNavigationCursorProvider = appNavigationCursorProvider;
    this.appConfigsProvider = appConfigsProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.channelListProvider = channelListProvider;
    this.userProfileProvider = userProfileProvider;
  }

  /**
   * Returns a new NavigationProvider on every call because nothing is cached here. Whether the
   * dependencies repeat depends on the Providers passed in.
   */
  @Override
  public NavigationProvider get() {
    return provideInstance(
        contextProvider,
        dispatcherProvider,
        appNavigationCursorProvider,
        appConfigsProvider,
        appSettingsProvider,
        channelListProvider,
        userProfileProvider);
  }

  /**
   * Same as the public constructor: it stores the Providers and calls none of them.
   */
  public static NavigationProvider_Factory create(
      Provider<Context> contextProvider,
      Provider<Dispatcher> dispatcherProvider,
      Provider<Cursor<AppNavigation.State>> appNavigationCursorProvider,
      Provider<AppConfigsProvider> appConfigsProvider,
      Provider<AppSettingsProvider> appSettingsProvider,
      Provider<ChannelListProvider> channelListProvider,
      Provider<UserProfileProvider> userProfileProvider) {
    return new NavigationProvider_Factory(
        contextProvider,
        dispatcherProvider,
        appNavigationCursorProvider,
        appConfigsProvider,
        appSettingsProvider,
        channelListProvider,
        userProfileProvider);
  }

  /**
   * Bypasses the Providers entirely: the resolved objects go to the NavigationProvider constructor
   * unchanged. That constructor immediately derives its streams from the settings, config and
   * channel-list arguments.
   */
  public static NavigationProvider newNavigationProvider(
      Context context,
      Dispatcher dispatcher,
      Cursor<AppNavigation.State> appNavigationCursor,
      AppConfigsProvider appConfigsProvider,
      AppSettingsProvider appSettingsProvider,
      ChannelListProvider channelListProvider,
      UserProfileProvider userProfileProvider) {
    return new NavigationProvider(
        context,
        dispatcher,
        appNavigationCursor,
        appConfigsProvider,
        appSettingsProvider,
        channelListProvider,
        userProfileProvider);
  }

  /**
   * Java evaluates these arguments left to right, so the Providers are resolved in that order with
   * one get() each. A Provider that throws stops construction before the remaining ones are asked.
   */
  public static NavigationProvider provideInstance(
      Provider<Context> contextProvider,
      Provider<Dispatcher> dispatcherProvider,
      Provider<Cursor<AppNavigation.State>> appNavigationCursorProvider,
      Provider<AppConfigsProvider> appConfigsProvider,
      Provider<AppSettingsProvider> appSettingsProvider,
      Provider<ChannelListProvider> channelListProvider,
      Provider<UserProfileProvider> userProfileProvider) {
    return new NavigationProvider(
        contextProvider.get(),
        dispatcherProvider.get(),
        appNavigationCursorProvider.get(),
        appConfigsProvider.get(),
        appSettingsProvider.get(),
        channelListProvider.get(),
        userProfileProvider.get());
  }
}
