/*
 * Fills the five injected fields of a feature fragment from Dagger providers. The injector
 * instance holds one provider per field and calls get on each one in injectMembers. The static
 * inject methods set a single field each. Injection must finish before the fragment's view is
 * created, because view setup reads these fields.
 */
package com.brivivel.android.app.fragments.base;

import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.model.features.base.Feature;
import com.brivivel.android.app.mvp.notifications.NotificationsPresenter;
import com.brivivel.android.app.providers.datasets.AppConfigsProvider;
import com.brivivel.android.app.providers.datasets.AppSettingsProvider;
import com.brivivel.android.app.utils.AppMetadataHelper;
import com.yheriatovych.reductor.Cursor;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Generic over the feature type only to match the fragment's type; none of the fields it sets
 * depend on T.
 */
public final class AbstractFeatureFragment_MembersInjector<T extends Feature> implements MembersInjector<AbstractFeatureFragment<T>> {
  private final Provider<AppConfigsProvider> appConfigsProvider;

  private final Provider<AppSettingsProvider> appSettingsProvider;

  /**
   * Cursor of appearance colors, which the fragment reads both as a snapshot and as a stream.
   */
  private final Provider<Cursor<AppearanceSettings.Colors>> appColorsCursorProvider;

  private final Provider<NotificationsPresenter> notificationsPresenterProvider;

  private final Provider<AppMetadataHelper> metadataHelperProvider;

  public AbstractFeatureFragment_MembersInjector(Provider<AppConfigsProvider> appConfigsProvider,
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

  /**
   * Factory used in place of the constructor; T is inferred at the call site.
   */
  public static <T extends Feature> MembersInjector<AbstractFeatureFragment<T>> create(
      Provider<AppConfigsProvider> appConfigsProvider,
      Provider<AppSettingsProvider> appSettingsProvider,
      Provider<Cursor<AppearanceSettings.Colors>> appColorsCursorProvider,
      Provider<NotificationsPresenter> notificationsPresenterProvider,
      Provider<AppMetadataHelper> metadataHelperProvider) {
    return new AbstractFeatureFragment_MembersInjector<T>(appConfigsProvider, appSettingsProvider, appColorsCursorProvider, notificationsPresenterProvider, metadataHelperProvider);}

  /**
   * The static setters let a component assign one field directly without building the injector.
   */
  public static <T extends Feature> void injectAppColorsCursor(
      AbstractFeatureFragment<T> instance, Cursor<AppearanceSettings.Colors> appColorsCursor) {
    instance.appColorsCursor = appColorsCursor;
  }

  public static <T extends Feature> void injectAppConfigsProvider(
      AbstractFeatureFragment<T> instance, AppConfigsProvider appConfigsProvider) {
    instance.appConfigsProvider = appConfigsProvider;
  }

  public static <T extends Feature> void injectAppSettingsProvider(
      AbstractFeatureFragment<T> instance, AppSettingsProvider appSettingsProvider) {
    instance.appSettingsProvider = appSettingsProvider;
  }

  public static <T extends Feature> void injectMetadataHelper(AbstractFeatureFragment<T> instance,
      AppMetadataHelper metadataHelper) {
    instance.metadataHelper = metadataHelper;
  }

  public static <T extends Feature> void injectNotificationsPresenter(
      AbstractFeatureFragment<T> instance,
      NotificationsPresenter notificationsPresenter) {
    instance.notificationsPresenter = notificationsPresenter;
  }

  /**
   * Calls get on each provider, so a scoped provider yields a shared instance and an unscoped one
   * yields a new object on each injection.
   */
  @Override
  public void injectMembers(AbstractFeatureFragment<T> instance) {
    injectAppConfigsProvider(instance, appConfigsProvider.get());
    injectAppSettingsProvider(instance, appSettingsProvider.get());
    injectAppColorsCursor(instance, appColorsCursorProvider.get());
    injectNotificationsPresenter(instance, notificationsPresenterProvider.get());
    injectMetadataHelper(instance, metadataHelperProvider.get());
  }
}
