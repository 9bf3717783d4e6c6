/*
 * Fills the injectable fields of a SponsorsFragment from seven Providers that the constructor or
 * create stores in final fields. injectMembers calls get() once on each provider and hands the
 * result to a static setter. The first five values go through static methods of
 * AbstractFeatureFragment_MembersInjector, and the last two go through this class's own setters.
 * Every call to injectMembers asks the providers again, so whether two fragments share an instance
 * depends only on how each provider is scoped.
 */
package com.brivivel.android.app.fragments.guide;

import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.fragments.base.AbstractFeatureFragment_MembersInjector;
import com.brivivel.android.app.mvp.notifications.NotificationsPresenter;
import com.brivivel.android.app.mvp.sponsors.QuadaNexOrganizationsPresenter;
import com.brivivel.android.app.providers.datasets.AppConfigsProvider;
import com.brivivel.android.app.providers.datasets.AppSettingsProvider;
import com.brivivel.android.app.utils.AppMetadataHelper;
import com.brivivel.android.app.widget.controller.FollowBookmarkController;
import com.yheriatovych.reductor.Cursor;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Implements Dagger's MembersInjector, so callers only need injectMembers and do not know which
 * setter handles which field.
 */
public final class SponsorsFragment_MembersInjector implements MembersInjector<SponsorsFragment> {
  /**
   * None of these provider fields is null-checked, so a null provider only fails with a
   * NullPointerException inside injectMembers.
   */
  private final Provider<AppConfigsProvider> appConfigsProvider;

  private final Provider<AppSettingsProvider> appSettingsProvider;

  private final Provider<Cursor<AppearanceSettings.Colors>> appColorsCursorProvider;

  private final Provider<NotificationsPresenter> notificationsPresenterProvider;

  private final Provider<AppMetadataHelper> metadataHelperProvider;

  private final Provider<FollowBookmarkController> mBookmarkControllerProvider;

  private final Provider<QuadaNexOrganizationsPresenter> quadaNexOrganizationsPresenterProvider;

  public SponsorsFragment_MembersInjector(
      Provider<AppConfigsProvider> appConfigsProvider,
      Provider<AppSettingsProvider> appSettingsProvider,
      Provider<Cursor<AppearanceSettings.Colors>> appColorsCursorProvider,
      Provider<NotificationsPresenter> notificationsPresenterProvider,
      Provider<AppMetadataHelper> metadataHelperProvider,
      Provider<FollowBookmarkController> mBookmarkControllerProvider,
      Provider<QuadaNexOrganizationsPresenter> quadaNexOrganizationsPresenterProvider) {
    this.appConfigsProvider = appConfigsProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.appColorsCursorProvider = appColorsCursorProvider;
    this.notificationsPresenterProvider = notificationsPresenterProvider;
    this.metadataHelperProvider = metadataHelperProvider;
    this.mBookmarkControllerProvider = mBookmarkControllerProvider;
    this.quadaNexOrganizationsPresenterProvider = quadaNexOrganizationsPresenterProvider;
  }

  /**
   * Takes the providers in the same order as the constructor and passes each through unchanged;
   * all seven types differ, so a mismatched argument does not compile.
   */
  public static MembersInjector<SponsorsFragment> create(
      Provider<AppConfigsProvider> appConfigsProvider,
      Provider<AppSettingsProvider> appSettingsProvider,
      Provider<Cursor<AppearanceSettings.Colors>> appColorsCursorProvider,
      Provider<NotificationsPresenter> notificationsPresenterProvider,
      Provider<AppMetadataHelper> metadataHelperProvider,
      Provider<FollowBookmarkController> mBookmarkControllerProvider,
      Provider<QuadaNexOrganizationsPresenter> quadaNexOrganizationsPresenterProvider) {
    return new SponsorsFragment_MembersInjector(appConfigsProvider, appSettingsProvider, appColorsCursorProvider, notificationsPresenterProvider, metadataHelperProvider, mBookmarkControllerProvider, quadaNexOrganizationsPresenterProvider);
  }

  @Override
  public void injectMembers(SponsorsFragment instance) {
    // Base-type members are assigned before the two SponsorsFragment members; if any get() throws,
    // every assignment after it is skipped and those fields keep their previous values.
    AbstractFeatureFragment_MembersInjector.injectAppConfigsProvider(instance, appConfigsProvider.get());
    AbstractFeatureFragment_MembersInjector.injectAppSettingsProvider(instance, appSettingsProvider.get());
    AbstractFeatureFragment_MembersInjector.injectAppColorsCursor(instance, appColorsCursorProvider.get());
    AbstractFeatureFragment_MembersInjector.injectNotificationsPresenter(instance, notificationsPresenterProvider.get());
    AbstractFeatureFragment_MembersInjector.injectMetadataHelper(instance, metadataHelperProvider.get());
    // These two use this class's setters because the fields belong to SponsorsFragment itself.
    injectMBookmarkController(instance, mBookmarkControllerProvider.get());
    injectQuadaNexOrganizationsPresenter(instance, quadaNexOrganizationsPresenterProvider.get());
  }

  /**
   * Assigns the field directly, so mBookmarkController must be visible from this package; it can
   * also be called on its own to set just this member.
   */
  public static void injectMBookmarkController(SponsorsFragment instance,
      FollowBookmarkController mBookmarkController) {
    instance.mBookmarkController = mBookmarkController;
  }

  /**
   * Same direct assignment as above, for the organizations presenter field.
   */
  public static void injectQuadaNexOrganizationsPresenter(SponsorsFragment instance,
      QuadaNexOrganizationsPresenter quadaNexOrganizationsPresenter) {
    instance.quadaNexOrganizationsPresenter = quadaNexOrganizationsPresenter;
  }
}
