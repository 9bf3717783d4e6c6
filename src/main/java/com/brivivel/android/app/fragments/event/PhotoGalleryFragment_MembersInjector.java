/*
 * Copies six dependencies from Dagger Providers into a PhotoGalleryFragment. Five of them go to
 * static helpers of AbstractFeatureFragment_MembersInjector, which handle the fields declared on
 * the base feature fragment. The sixth, keenHelper, is assigned straight to the fragment's own
 * field. The providers are stored when the injector is built. Nothing is resolved until
 * injectMembers runs, and that call invokes get() on every provider each time. Whether two
 * fragments share an instance therefore depends on how each provider is scoped, not on this class.
 */
package com.brivivel.android.app.fragments.event;

import com.brivivel.android.app.analytics.keen.KeenHelper;
import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.fragments.base.AbstractFeatureFragment_MembersInjector;
import com.brivivel.android.app.mvp.notifications.NotificationsPresenter;
import com.brivivel.android.app.providers.datasets.AppConfigsProvider;
import com.brivivel.android.app.providers.datasets.AppSettingsProvider;
import com.brivivel.android.app.utils.AppMetadataHelper;
import com.yheriatovych.reductor.Cursor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhotoGalleryFragment_MembersInjector implements MembersInjector<PhotoGalleryFragment> {
  /**
   * One provider per injected dependency, kept for the injector's lifetime. Each is read only
   * inside injectMembers.
   */
  private final Provider<AppConfigsProvider> appConfigsProvider;

  private final Provider<AppSettingsProvider> appSettingsProvider;

  private final Provider<Cursor<AppearanceSettings.Colors>> appColorsCursorProvider;

  private final Provider<NotificationsPresenter> notificationsPresenterProvider;

  private final Provider<AppMetadataHelper> metadataHelperProvider;

  private final Provider<KeenHelper> keenHelperProvider;

  /**
   * Stores the providers without calling get(), so building the injector resolves no dependencies
   * and has no side effects.
   */
  public PhotoGalleryFragment_MembersInjector(
      Provider<AppConfigsProvider> appConfigsProvider,
      Provider<AppSettingsProvider> appSettingsProvider,
      Provider<Cursor<AppearanceSettings.Colors>> appColorsCursorProvider,
      Provider<NotificationsPresenter> notificationsPresenterProvider,
      Provider<AppMetadataHelper> metadataHelperProvider,
      Provider<KeenHelper> keenHelperProvider) {
    this.appConfigsProvider = appConfigsProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.appColorsCursorProvider = appColorsCursorProvider;
    this.notificationsPresenterProvider = notificationsPresenterProvider;
    this.metadataHelperProvider = metadataHelperProvider;
    this.keenHelperProvider = keenHelperProvider;
  }

  /**
   * Static factory that returns the same result as the public constructor, taking its arguments in
   * the same order.
   */
  public static MembersInjector<PhotoGalleryFragment> create(
      Provider<AppConfigsProvider> appConfigsProvider,
      Provider<AppSettingsProvider> appSettingsProvider,
      Provider<Cursor<AppearanceSettings.Colors>> appColorsCursorProvider,
      Provider<NotificationsPresenter> notificationsPresenterProvider,
      Provider<AppMetadataHelper> metadataHelperProvider,
      Provider<KeenHelper> keenHelperProvider) {
    return new PhotoGalleryFragment_MembersInjector(
        appConfigsProvider,
        appSettingsProvider,
        appColorsCursorProvider,
        notificationsPresenterProvider,
        metadataHelperProvider,
        keenHelperProvider);
  }

  /**
   * Resolves the dependencies in a fixed order: the five base-class dependencies first, then
   * keenHelper. If a provider's get() throws, the values already handed over stay in place and the
   * later ones are skipped.
   */
  @Override
  public void injectMembers(PhotoGalleryFragment instance) {
    AbstractFeatureFragment_MembersInjector.injectAppConfigsProvider(
        instance, appConfigsProvider.get());
    AbstractFeatureFragment_MembersInjector.injectAppSettingsProvider(
        instance, appSettingsProvider.get());
    AbstractFeatureFragment_MembersInjector.injectAppColorsCursor(
        instance, appColorsCursorProvider.get());
    AbstractFeatureFragment_MembersInjector.injectNotificationsPresenter(
        instance, notificationsPresenterProvider.get());
    AbstractFeatureFragment_MembersInjector.injectMetadataHelper(
        instance, metadataHelperProvider.get());
    // keenHelper belongs to the subclass, so it is written directly instead of through the
    // base-class helper. The field must stay accessible from this package for that to compile.
    instance.keenHelper = keenHelperProvider.get();
  }

  /**
   * Sets only keenHelper from a ready value, with no Provider involved. Every other field of the
   * fragment is left untouched.
   */
  public static void injectKeenHelper(PhotoGalleryFragment instance, KeenHelper keenHelper) {
    instance.keenHelper = keenHelper;
  }
}
