/*
 * Injects a SearchableFeatureFragment by filling only the fields it inherits from
 * AbstractFeatureFragment: app configs, app settings, a colors cursor, the notifications presenter
 * and the metadata helper. Each injectMembers call takes one value from each of the five
 * providers. It passes that value to the matching static method on
 * AbstractFeatureFragment_MembersInjector, so the field writes happen in that class. The Z and T
 * type parameters only carry the fragment's generic bounds through to the MembersInjector type,
 * and no code here depends on them.
 */
package com.brivivel.android.app.fragments.base;

import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.model.features.HasItems;
import com.brivivel.android.app.model.features.HasPriority;
import com.brivivel.android.app.model.features.base.Feature;
import com.brivivel.android.app.model.features.items.SearchableItem;
import com.brivivel.android.app.mvp.notifications.NotificationsPresenter;
import com.brivivel.android.app.providers.datasets.AppConfigsProvider;
import com.brivivel.android.app.providers.datasets.AppSettingsProvider;
import com.brivivel.android.app.utils.AppMetadataHelper;
import com.yheriatovych.reductor.Cursor;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Repeats the fragment's bounds exactly: Z is a searchable item with a priority and T is a feature
 * holding Z items. An injector typed for one item and feature pair therefore only accepts
 * fragments of that pair at compile time.
 */
public final class SearchableFeatureFragment_MembersInjector<Z extends SearchableItem & HasPriority, T extends Feature & HasItems<Z>>
    implements MembersInjector<SearchableFeatureFragment<Z, T>> {
  private final Provider<AppConfigsProvider> appConfigsProvider;

  private final Provider<AppSettingsProvider> appSettingsProvider;

  private final Provider<Cursor<AppearanceSettings.Colors>> appColorsCursorProvider;

  private final Provider<NotificationsPresenter> notificationsPresenterProvider;

  private final Provider<AppMetadataHelper> metadataHelperProvider;

  /**
   * Stores the providers unchecked, and nothing is fetched until injectMembers.
   */
  public SearchableFeatureFragment_MembersInjector(
      Provider<AppConfigsProvider> appConfigsProvider,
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

  public static <Z extends SearchableItem & HasPriority, T extends Feature & HasItems<Z>> MembersInjector<SearchableFeatureFragment<Z, T>> create(
      Provider<AppConfigsProvider> appConfigsProvider,
      Provider<AppSettingsProvider> appSettingsProvider,
      Provider<Cursor<AppearanceSettings.Colors>> appColorsCursorProvider,
      Provider<NotificationsPresenter> notificationsPresenterProvider,
      Provider<AppMetadataHelper> metadataHelperProvider) {
    return new SearchableFeatureFragment_MembersInjector<Z, T>(appConfigsProvider, appSettingsProvider, appColorsCursorProvider, notificationsPresenterProvider, metadataHelperProvider);
  }

  /**
   * Injects in the order app configs, app settings, colors cursor, notifications presenter,
   * metadata helper. No field declared by SearchableFeatureFragment itself is set here.
   */
  @Override
  public void injectMembers(SearchableFeatureFragment<Z, T> instance) {
    AbstractFeatureFragment_MembersInjector.injectAppConfigsProvider(instance, appConfigsProvider.get());
    AbstractFeatureFragment_MembersInjector.injectAppSettingsProvider(instance, appSettingsProvider.get());
    AbstractFeatureFragment_MembersInjector.injectAppColorsCursor(instance, appColorsCursorProvider.get());
    AbstractFeatureFragment_MembersInjector.injectNotificationsPresenter(instance, notificationsPresenterProvider.get());
    AbstractFeatureFragment_MembersInjector.injectMetadataHelper(instance, metadataHelperProvider.get());
  }
}
