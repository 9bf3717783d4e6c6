/*
 * Fills a SpeakersFragment's injectable fields from six Dagger providers. injectMembers first sets
 * the five fields declared on AbstractFeatureFragment through that class's static setters, then
 * sets the fragment's own bookmark controller. Every call asks each provider for an instance
 * again, so whether fragments share instances follows each provider's scoping.
 */
package com.brivivel.android.app.fragments.guide;

import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.fragments.base.AbstractFeatureFragment_MembersInjector;
import com.brivivel.android.app.mvp.notifications.NotificationsPresenter;
import com.brivivel.android.app.providers.datasets.AppConfigsProvider;
import com.brivivel.android.app.providers.datasets.AppSettingsProvider;
import com.brivivel.android.app.utils.AppMetadataHelper;
import com.brivivel.android.app.widget.controller.FollowBookmarkController;
import com.yheriatovych.reductor.Cursor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SpeakersFragment_MembersInjector implements MembersInjector<SpeakersFragment> {
  private final Provider<AppConfigsProvider> appConfigsProvider;

  private final Provider<AppSettingsProvider> appSettingsProvider;

  private final Provider<Cursor<AppearanceSettings.Colors>> appColorsCursorProvider;

  private final Provider<NotificationsPresenter> notificationsPresenterProvider;

  private final Provider<AppMetadataHelper> metadataHelperProvider;

  private final Provider<FollowBookmarkController> mBookmarkControllerProvider;

  /**
   * Only stores the providers; no instance is requested until injectMembers runs.
   */
  public SpeakersFragment_MembersInjector(
      Provider<AppConfigsProvider> appConfigsProvider,
      Provider<AppSettingsProvider> appSettingsProvider,
      Provider<Cursor<AppearanceSettings.Colors>> appColorsCursorProvider,
      Provider<NotificationsPresenter> notificationsPresenterProvider,
      Provider<AppMetadataHelper> metadataHelperProvider,
      Provider<FollowBookmarkController> mBookmarkControllerProvider) {
    this.appConfigsProvider = appConfigsProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.appColorsCursorProvider = appColorsCursorProvider;
    this.notificationsPresenterProvider = notificationsPresenterProvider;
    this.metadataHelperProvider = metadataHelperProvider;
    this.mBookmarkControllerProvider = mBookmarkControllerProvider;
  }

  /**
   * Static factory that takes the same arguments in the same order as the constructor.
   */
  public static MembersInjector<SpeakersFragment> create(
      Provider<AppConfigsProvider> appConfigsProvider,
      Provider<AppSettingsProvider> appSettingsProvider,
      Provider<Cursor<AppearanceSettings.Colors>> appColorsCursorProvider,
      Provider<NotificationsPresenter> notificationsPresenterProvider,
      Provider<AppMetadataHelper> metadataHelperProvider,
      Provider<FollowBookmarkController> mBookmarkControllerProvider) {
    return new SpeakersFragment_MembersInjector(appConfigsProvider, appSettingsProvider, appColorsCursorProvider, notificationsPresenterProvider, metadataHelperProvider, mBookmarkControllerProvider);
  }

  @Override
  public void injectMembers(SpeakersFragment instance) {
    AbstractFeatureFragment_MembersInjector.injectAppConfigsProvider(instance, appConfigsProvider.get());
    AbstractFeatureFragment_MembersInjector.injectAppSettingsProvider(instance, appSettingsProvider.get());
    AbstractFeatureFragment_MembersInjector.injectAppColorsCursor(instance, appColorsCursorProvider.get());
    AbstractFeatureFragment_MembersInjector.injectNotificationsPresenter(instance, notificationsPresenterProvider.get());
    AbstractFeatureFragment_MembersInjector.injectMetadataHelper(instance, metadataHelperProvider.get());
    // onCreate passes mBookmarkController to the new adapter, so this injection has to run before
    // onCreate, or the adapter is built with a null controller.
    injectMBookmarkController(instance, mBookmarkControllerProvider.get());
  }

  public static void injectMBookmarkController(SpeakersFragment instance,
      FollowBookmarkController mBookmarkController) {
    // A direct field write, which works because the field is public on SpeakersFragment.
    instance.mBookmarkController = mBookmarkController;
  }
}
