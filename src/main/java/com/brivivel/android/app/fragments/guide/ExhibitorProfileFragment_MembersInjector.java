/*
 * Supplies an ExhibitorProfileFragment with its six dependencies by assigning them straight into
 * its fields. create stores one Provider per dependency; each injectMembers call then asks every
 * provider for one value and assigns it through the matching static inject method. The static
 * methods are public, so other code can set these fields one at a time, as
 * ExhibitorsFragment_MembersInjector does with AbstractFeatureFragment_MembersInjector.
 */
package com.brivivel.android.app.fragments.guide;

import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.mvp.quadanex.QuadaNexActionsPresenter;
import com.brivivel.android.app.mvp.sponsors.ExhibitorPresenter;
import com.brivivel.android.app.mvp.sponsors.GuideItemMenuPresenter;
import com.brivivel.android.app.widget.controller.FollowBookmarkController;
import com.brivivel.android.app.widget.controller.SessionReminderController;
import com.yheriatovych.reductor.Cursor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExhibitorProfileFragment_MembersInjector implements MembersInjector<ExhibitorProfileFragment> {
  /**
   * Each field holds a Provider rather than a value, so get runs once per injected fragment;
   * whether that yields a new or a shared object depends on how the provider is bound.
   */
  private final Provider<Cursor<AppearanceSettings.Colors>> colorsCursorProvider;

  private final Provider<ExhibitorPresenter> presenterProvider;

  private final Provider<QuadaNexActionsPresenter> meetActionsPresenterProvider;

  private final Provider<GuideItemMenuPresenter> menuPresenterProvider;

  private final Provider<SessionReminderController> sessionReminderControllerProvider;

  private final Provider<FollowBookmarkController> bookmarkControllerProvider;

  public ExhibitorProfileFragment_MembersInjector(Provider<Cursor<AppearanceSettings.Colors>> colorsCursorProvider,
      Provider<ExhibitorPresenter> presenterProvider,
      Provider<QuadaNexActionsPresenter> meetActionsPresenterProvider,
      Provider<GuideItemMenuPresenter> menuPresenterProvider,
      Provider<SessionReminderController> sessionReminderControllerProvider,
      Provider<FollowBookmarkController> bookmarkControllerProvider) {
    // Providers are stored as given and none is checked here, so a null provider fails only when
    // injectMembers calls get on it.
    this.colorsCursorProvider = colorsCursorProvider;
    this.presenterProvider = presenterProvider;
    this.meetActionsPresenterProvider = meetActionsPresenterProvider;
    this.menuPresenterProvider = menuPresenterProvider;
    this.sessionReminderControllerProvider = sessionReminderControllerProvider;
    this.bookmarkControllerProvider = bookmarkControllerProvider;
  }

  public static MembersInjector<ExhibitorProfileFragment> create(
      Provider<Cursor<AppearanceSettings.Colors>> colorsCursorProvider,
      Provider<ExhibitorPresenter> presenterProvider,
      Provider<QuadaNexActionsPresenter> meetActionsPresenterProvider,
      Provider<GuideItemMenuPresenter> menuPresenterProvider,
      Provider<SessionReminderController> sessionReminderControllerProvider,
      Provider<FollowBookmarkController> bookmarkControllerProvider) {
    return new ExhibitorProfileFragment_MembersInjector(colorsCursorProvider, presenterProvider, meetActionsPresenterProvider, menuPresenterProvider, sessionReminderControllerProvider, bookmarkControllerProvider);
  }

  /**
   * Assignments run one after another in field order, colors cursor first and bookmark controller
   * last, so a provider that throws leaves every later field unset.
   */
  @Override
  public void injectMembers(ExhibitorProfileFragment instance) {
    injectColorsCursor(instance, colorsCursorProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectMeetActionsPresenter(instance, meetActionsPresenterProvider.get());
    injectMenuPresenter(instance, menuPresenterProvider.get());
    injectSessionReminderController(instance, sessionReminderControllerProvider.get());
    injectBookmarkController(instance, bookmarkControllerProvider.get());
  }

  /**
   * Assigns the field directly, so the fragment's field must be visible to this package and not
   * private.
   */
  public static void injectColorsCursor(ExhibitorProfileFragment instance,
      Cursor<AppearanceSettings.Colors> colorsCursor) {
    instance.colorsCursor = colorsCursor;
  }

  public static void injectPresenter(ExhibitorProfileFragment instance,
      ExhibitorPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectMeetActionsPresenter(ExhibitorProfileFragment instance,
      QuadaNexActionsPresenter meetActionsPresenter) {
    instance.meetActionsPresenter = meetActionsPresenter;
  }

  public static void injectMenuPresenter(ExhibitorProfileFragment instance,
      GuideItemMenuPresenter menuPresenter) {
    instance.menuPresenter = menuPresenter;
  }

  public static void injectSessionReminderController(ExhibitorProfileFragment instance,
      SessionReminderController sessionReminderController) {
    instance.sessionReminderController = sessionReminderController;
  }

  public static void injectBookmarkController(ExhibitorProfileFragment instance,
      FollowBookmarkController bookmarkController) {
    instance.bookmarkController = bookmarkController;
  }
}
