/*
 * Supplies an ExhibitorsFragment with seven dependencies by assigning them straight into its
 * fields. The first five belong to the base feature fragment and are set through
 * AbstractFeatureFragment_MembersInjector's static methods. The last two, the bookmark controller
 * and the organizations presenter, are set by this class's own static methods. injectMembers runs
 * these in a fixed order, with one get per provider per call.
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

public final class ExhibitorsFragment_MembersInjector implements MembersInjector<ExhibitorsFragment> {
  /**
   * One provider per injected field, kept in the same order in which injectMembers assigns them.
   */
  private final Provider<AppConfigsProvider> appConfigsProvider;

  private final Provider<AppSettingsProvider> appSettingsProvider;

  private final Provider<Cursor<AppearanceSettings.Colors>> appColorsCursorProvider;

  private final Provider<NotificationsPresenter> notificationsPresenterProvider;

  private final Provider<AppMetadataHelper> metadataHelperProvider;

  private final Provider<FollowBookmarkController> mBookmarkControllerProvider;

  private final Provider<QuadaNexOrganizationsPresenter> quadaNexOrganizationsPresenterProvider;

  public ExhibitorsFragment_MembersInjector(Provider<AppConfigsProvider> appConfigsProvider,
      Provider<AppSettingsProvider> appSettingsProvider,
      Provider<Cursor<AppearanceSettings.Colors>> appColorsCursorProvider,
      Provider<NotificationsPresenter> notificationsPresenterProvider,
      Provider<AppMetadataHelper> metadataHelperProvider,
      Provider<FollowBookmarkController> mBookmarkControllerProvider,
      Provider<QuadaNexOrganizationsPresenter> quadaNexOrganizationsPresenterProvider) {
    // Providers are kept as given; a null one fails only once injectMembers calls get on it.
    this.appConfigsProvider = appConfigsProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.appColorsCursorProvider = appColorsCursorProvider;
    this.notificationsPresenterProvider = notificationsPresenterProvider;
    this.metadataHelperProvider = metadataHelperProvider;
    this.mBookmarkControllerProvider = mBookmarkControllerProvider;
    this.quadaNexOrganizationsPresenterProvider = quadaNexOrganizationsPresenterProvider;
  }

  /**
   * Forwards the seven providers to the constructor in the same order.
   */
  public static MembersInjector<ExhibitorsFragment> create(
      Provider<AppConfigsProvider> appConfigsProvider,
      Provider<AppSettingsProvider> appSettingsProvider,
      Provider<Cursor<AppearanceSettings.Colors>> appColorsCursorProvider,
      Provider<NotificationsPresenter> notificationsPresenterProvider,
      Provider<AppMetadataHelper> metadataHelperProvider,
      Provider<FollowBookmarkController> mBookmarkControllerProvider,
      Provider<QuadaNexOrganizationsPresenter> quadaNexOrganizationsPresenterProvider) {
    return new ExhibitorsFragment_MembersInjector(appConfigsProvider, appSettingsProvider, appColorsCursorProvider, notificationsPresenterProvider, metadataHelperProvider, mBookmarkControllerProvider, quadaNexOrganizationsPresenterProvider);
  }

  @Override
  public void injectMembers(ExhibitorsFragment instance) {
    // Base-class fields are set before the fragment's own; if any provider throws, every later
    // field stays unset.
    AbstractFeatureFragment_MembersInjector.injectAppConfigsProvider(instance, appConfigsProvider.get());
    AbstractFeatureFragment_MembersInjector.injectAppSettingsProvider(instance, appSettingsProvider.get());
    AbstractFeatureFragment_MembersInjector.injectAppColorsCursor(instance, appColorsCursorProvider.get());
    AbstractFeatureFragment_MembersInjector.injectNotificationsPresenter(instance, notificationsPresenterProvider.get());
    AbstractFeatureFragment_MembersInjector.injectMetadataHelper(instance, metadataHelperProvider.get());
    // These two fields back the adapter built in onCreate and the presenter attach in onStart, so
    // injection must be complete before those run.
    injectMBookmarkController(instance, mBookmarkControllerProvider.get());
    injectQuadaNexOrganizationsPresenter(instance, quadaNexOrganizationsPresenterProvider.get());
  }

  /**
   * Direct field assignment, so the fragment's field must not be private.
   */
  public static void injectMBookmarkController(ExhibitorsFragment instance,
      FollowBookmarkController mBookmarkController) {
    instance.mBookmarkController = mBookmarkController;
  }

  /**
   * Sets the presenter field that the fragment attaches in onStart and detaches in onStop.
   */
  public static void injectQuadaNexOrganizationsPresenter(ExhibitorsFragment instance,
      QuadaNexOrganizationsPresenter quadaNexOrganizationsPresenter) {
    instance.quadaNexOrganizationsPresenter = quadaNexOrganizationsPresenter;
  }
}
