/*
 * Fills six fields of the sponsor profile fragment from Dagger providers. The providers are stored
 * when the injector is built, and each injectMembers call takes one value from every provider and
 * writes it straight into the matching fragment field, in the order the fields are declared. The
 * static inject methods set a single field without needing an injector instance, so the target
 * fields must be visible from this package. Whether a call returns a shared object or a new one
 * depends on how the providers are scoped, not on this class.
 */
package com.brivivel.android.app.fragments.guide;

import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.mvp.quadanex.QuadaNexActionsPresenter;
import com.brivivel.android.app.mvp.sponsors.GuideItemMenuPresenter;
import com.brivivel.android.app.mvp.sponsors.SponsorPresenter;
import com.brivivel.android.app.widget.controller.FollowBookmarkController;
import com.brivivel.android.app.widget.controller.SessionReminderController;
import com.yheriatovych.reductor.Cursor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SponsorProfileFragment_MembersInjector implements MembersInjector<SponsorProfileFragment> {
  /**
   * Supplies a Reductor cursor over appearance colours rather than a fixed colour set, so the
   * fragment reads the current value from it.
   */
  private final Provider<Cursor<AppearanceSettings.Colors>> colorsCursorProvider;

  private final Provider<SponsorPresenter> presenterProvider;

  private final Provider<QuadaNexActionsPresenter> meetActionsPresenterProvider;

  private final Provider<GuideItemMenuPresenter> menuPresenterProvider;

  private final Provider<SessionReminderController> sessionReminderControllerProvider;

  private final Provider<FollowBookmarkController> bookmarkControllerProvider;

  public SponsorProfileFragment_MembersInjector(Provider<Cursor<AppearanceSettings.Colors>> colorsCursorProvider, Provider<SponsorPresenter> presenterProvider, Provider<QuadaNexActionsPresenter> meetActionsPresenterProvider, Provider<GuideItemMenuPresenter> menuPresenterProvider, Provider<SessionReminderController> sessionReminderControllerProvider, Provider<FollowBookmarkController> bookmarkControllerProvider) {
    this.colorsCursorProvider = colorsCursorProvider;
    this.presenterProvider = presenterProvider;
    this.meetActionsPresenterProvider = meetActionsPresenterProvider;
    this.menuPresenterProvider = menuPresenterProvider;
    this.sessionReminderControllerProvider = sessionReminderControllerProvider;
    this.bookmarkControllerProvider = bookmarkControllerProvider;
  }

  /**
   * Static factory that builds the same injector the constructor does, taking the providers in the
   * same order.
   */
  public static MembersInjector<SponsorProfileFragment> create(Provider<Cursor<AppearanceSettings.Colors>> colorsCursorProvider, Provider<SponsorPresenter> presenterProvider, Provider<QuadaNexActionsPresenter> meetActionsPresenterProvider, Provider<GuideItemMenuPresenter> menuPresenterProvider, Provider<SessionReminderController> sessionReminderControllerProvider, Provider<FollowBookmarkController> bookmarkControllerProvider) {
    return new SponsorProfileFragment_MembersInjector(colorsCursorProvider, presenterProvider, meetActionsPresenterProvider, menuPresenterProvider, sessionReminderControllerProvider, bookmarkControllerProvider);
  }

  /**
   * Each provider's get() runs once per call, so injecting the same fragment twice replaces every
   * field with whatever the providers return the second time.
   */
  @Override
  public void injectMembers(SponsorProfileFragment instance) {
    injectColorsCursor(instance, colorsCursorProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectMeetActionsPresenter(instance, meetActionsPresenterProvider.get());
    injectMenuPresenter(instance, menuPresenterProvider.get());
    injectSessionReminderController(instance, sessionReminderControllerProvider.get());
    injectBookmarkController(instance, bookmarkControllerProvider.get());
  }

  /**
   * Plain field assignment: a null argument is stored as is and does not throw.
   */
  public static void injectColorsCursor(SponsorProfileFragment instance,
      Cursor<AppearanceSettings.Colors> colorsCursor) {
    instance.colorsCursor = colorsCursor;
  }

  public static void injectPresenter(SponsorProfileFragment instance,
      SponsorPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectMeetActionsPresenter(SponsorProfileFragment instance,
      QuadaNexActionsPresenter meetActionsPresenter) {
    instance.meetActionsPresenter = meetActionsPresenter;
  }

  public static void injectMenuPresenter(SponsorProfileFragment instance,
      GuideItemMenuPresenter menuPresenter) {
    instance.menuPresenter = menuPresenter;
  }

  public static void injectSessionReminderController(SponsorProfileFragment instance,
      SessionReminderController sessionReminderController) {
    instance.sessionReminderController = sessionReminderController;
  }

  /**
   * Assigned last, so if an earlier provider throws, this field and any later ones stay unset.
   */
  public static void injectBookmarkController(SponsorProfileFragment instance,
      FollowBookmarkController bookmarkController) {
    instance.bookmarkController = bookmarkController;
  }
}
