/*
 * Injects an AboutListFragment with five dependencies. All five are declared on
 * AbstractFeatureFragment, so each one is written through that class's injector's static setters.
 * The constructor and create take the providers by position in the same order, and injectMembers
 * fetches one value from each provider in that order on every call. Adding a field to the parent
 * means adding a provider in all three places.
 */
package com.brivivel.android.app.fragments.guide;

import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.fragments.base.AbstractFeatureFragment_MembersInjector;
import com.brivivel.android.app.mvp.notifications.NotificationsPresenter;
import com.brivivel.android.app.providers.datasets.AppConfigsProvider;
import com.brivivel.android.app.providers.datasets.AppSettingsProvider;
import com.brivivel.android.app.utils.AppMetadataHelper;
import com.yheriatovych.reductor.Cursor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AboutListFragment_MembersInjector implements MembersInjector<AboutListFragment> {
  private final Provider<AppConfigsProvider> appConfigsProvider;

  private final Provider<AppSettingsProvider> appSettingsProvider;

  private final Provider<Cursor<AppearanceSettings.Colors>> appColorsCursorProvider;

  private final Provider<NotificationsPresenter> notificationsPresenterProvider;

  private final Provider<AppMetadataHelper> metadataHelperProvider;

  public AboutListFragment_MembersInjector(Provider<AppConfigsProvider> appConfigsProvider,
      Provider<AppSettingsProvider> appSettingsProvider,
      Provider<Cursor<AppearanceSettings.Colors>> appColorsCursorProvider,
      Provider<NotificationsPresenter> notificationsPresenterProvider,
      Provider<AppMetadataHelper> metadataHelperProvider) {
    this.appConfigsProvider = appConfigsProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.appColorsCursorProvider = appColorsCursorProvider;
    this.notificationsPresenterProvider = notificationsPresenterProvider;
    this.metadataHelperProvider = metadataHelperProvider;
  }

  public static MembersInjector<AboutListFragment> create(
      Provider<AppConfigsProvider> appConfigsProvider,
      Provider<AppSettingsProvider> appSettingsProvider,
      Provider<Cursor<AppearanceSettings.Colors>> appColorsCursorProvider,
      Provider<NotificationsPresenter> notificationsPresenterProvider,
      Provider<AppMetadataHelper> metadataHelperProvider) {
    // This static factory does exactly what the constructor does, with the arguments in the same
    // order.
    return new AboutListFragment_MembersInjector(appConfigsProvider, appSettingsProvider, appColorsCursorProvider, notificationsPresenterProvider, metadataHelperProvider);
  }

  @Override
  public void injectMembers(AboutListFragment instance) {
    // The values are fetched and written one at a time. If a provider throws, the fields already
    // set stay set and the remaining fields are left untouched.
    AbstractFeatureFragment_MembersInjector.injectAppConfigsProvider(instance, appConfigsProvider.get());
    AbstractFeatureFragment_MembersInjector.injectAppSettingsProvider(instance, appSettingsProvider.get());
    AbstractFeatureFragment_MembersInjector.injectAppColorsCursor(instance, appColorsCursorProvider.get());
    AbstractFeatureFragment_MembersInjector.injectNotificationsPresenter(instance, notificationsPresenterProvider.get());
    AbstractFeatureFragment_MembersInjector.injectMetadataHelper(instance, metadataHelperProvider.get());
  }
}
