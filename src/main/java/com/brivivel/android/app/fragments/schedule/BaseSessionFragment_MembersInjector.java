/*
 * Fills the injectable fields of a BaseSessionFragment from eleven providers, one provider per
 * field. The constructor and the static create factory only store the providers. Nothing is
 * fetched until injectMembers runs. injectMembers calls get() once on each provider and hands the
 * value to a static setter. The first five setters belong to the GuideItemFragment and
 * BaseDetailsFragment injectors, for fields the fragment inherits. The last six are this class's
 * own setters, which write straight to BaseSessionFragment's fields.
 */
package com.brivivel.android.app.fragments.schedule;

import com.brivivel.android.app.analytics.keen.KeenHelper;
import com.brivivel.android.app.data.reductor.AppConfigs;
import com.brivivel.android.app.fragments.guide.BaseDetailsFragment_MembersInjector;
import com.brivivel.android.app.fragments.guide.GuideItemFragment_MembersInjector;
import com.brivivel.android.app.mvp.ColorsPresenter;
import com.brivivel.android.app.mvp.schedule.SessionAttendanceTracker;
import com.brivivel.android.app.mvp.schedule.SessionInteractivityPresenter;
import com.brivivel.android.app.mvp.schedule.stream.SpeakerModePresenter;
import com.brivivel.android.app.persistance.BriefcaseHelper;
import com.brivivel.android.app.providers.datasets.ScheduleConfigsProvider;
import com.brivivel.android.app.widget.controller.FollowBookmarkController;
import com.brivivel.android.app.widget.controller.RatingPanelController;
import com.brivivel.android.app.widget.controller.SessionMenuController;
import com.yheriatovych.reductor.Cursor;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Implements Dagger's MembersInjector, so one instance can inject any number of fragments. Each
 * call asks the stored providers for values again.
 */
public final class BaseSessionFragment_MembersInjector
    implements MembersInjector<BaseSessionFragment> {
  /**
   * The providers themselves are kept, not their values, so the value a fragment receives is
   * whatever get() returns at injection time.
   */
  private final Provider<KeenHelper> mKeenHelperProvider;

  private final Provider<Cursor<AppConfigs.State>> configCursorProvider;

  private final Provider<ColorsPresenter> colorsPresenterProvider;

  private final Provider<BriefcaseHelper> briefcaseHelperProvider;

  private final Provider<RatingPanelController> mRatingPanelControllerProvider;

  private final Provider<SessionInteractivityPresenter> interactivityPresenterProvider;

  private final Provider<FollowBookmarkController> mBookmarkControllerProvider;

  private final Provider<SessionMenuController> menuControllerProvider;

  private final Provider<SessionAttendanceTracker> sessionAttendanceTrackerProvider;

  private final Provider<SpeakerModePresenter> speakerModePresenterProvider;

  private final Provider<ScheduleConfigsProvider> scheduleConfigsProvider;

  /**
   * Stores the providers without checking them. A null provider only fails later, when
   * injectMembers calls get() on it.
   */
  public BaseSessionFragment_MembersInjector(Provider<KeenHelper> mKeenHelperProvider,
      Provider<Cursor<AppConfigs.State>> configCursorProvider,
      Provider<ColorsPresenter> colorsPresenterProvider,
      Provider<BriefcaseHelper> briefcaseHelperProvider,
      Provider<RatingPanelController> mRatingPanelControllerProvider,
      Provider<SessionInteractivityPresenter> interactivityPresenterProvider,
      Provider<FollowBookmarkController> mBookmarkControllerProvider,
      Provider<SessionMenuController> menuControllerProvider,
      Provider<SessionAttendanceTracker> sessionAttendanceTrackerProvider,
      Provider<SpeakerModePresenter> speakerModePresenterProvider,
      Provider<ScheduleConfigsProvider> scheduleConfigsProvider) {
    this.mKeenHelperProvider = mKeenHelperProvider;
    this.configCursorProvider = configCursorProvider;
    this.colorsPresenterProvider = colorsPresenterProvider;
    this.briefcaseHelperProvider = briefcaseHelperProvider;
    this.mRatingPanelControllerProvider = mRatingPanelControllerProvider;
    this.interactivityPresenterProvider = interactivityPresenterProvider;
    this.mBookmarkControllerProvider = mBookmarkControllerProvider;
    this.menuControllerProvider = menuControllerProvider;
    this.sessionAttendanceTrackerProvider = sessionAttendanceTrackerProvider;
    this.speakerModePresenterProvider = speakerModePresenterProvider;
    this.scheduleConfigsProvider = scheduleConfigsProvider;
  }

  /**
   * Static factory that forwards its eleven providers to the constructor in the same order. It
   * returns the MembersInjector interface type.
   */
  public static MembersInjector<BaseSessionFragment> create(
      Provider<KeenHelper> mKeenHelperProvider,
      Provider<Cursor<AppConfigs.State>> configCursorProvider,
      Provider<ColorsPresenter> colorsPresenterProvider,
      Provider<BriefcaseHelper> briefcaseHelperProvider,
      Provider<RatingPanelController> mRatingPanelControllerProvider,
      Provider<SessionInteractivityPresenter> interactivityPresenterProvider,
      Provider<FollowBookmarkController> mBookmarkControllerProvider,
      Provider<SessionMenuController> menuControllerProvider,
      Provider<SessionAttendanceTracker> sessionAttendanceTrackerProvider,
      Provider<SpeakerModePresenter> speakerModePresenterProvider,
      Provider<ScheduleConfigsProvider> scheduleConfigsProvider) {
    return new BaseSessionFragment_MembersInjector(mKeenHelperProvider, configCursorProvider, colorsPresenterProvider, briefcaseHelperProvider, mRatingPanelControllerProvider, interactivityPresenterProvider, mBookmarkControllerProvider, menuControllerProvider, sessionAttendanceTrackerProvider, speakerModePresenterProvider, scheduleConfigsProvider);
  }

  /**
   * Inherited fields are set first: four through GuideItemFragment's injector, then one through
   * BaseDetailsFragment's. The six fields declared on BaseSessionFragment come after them. Each
   * provider's get() is called exactly once per fragment.
   */
  @Override
  public void injectMembers(BaseSessionFragment instance) {
    GuideItemFragment_MembersInjector.injectMKeenHelper(instance, mKeenHelperProvider.get());
    GuideItemFragment_MembersInjector.injectConfigCursor(instance, configCursorProvider.get());
    GuideItemFragment_MembersInjector.injectColorsPresenter(instance, colorsPresenterProvider.get());
    GuideItemFragment_MembersInjector.injectBriefcaseHelper(instance, briefcaseHelperProvider.get());
    BaseDetailsFragment_MembersInjector.injectMRatingPanelController(instance, mRatingPanelControllerProvider.get());
    // The remaining six assignments go through the public static setters below rather than direct
    // writes. Any other code in the package can therefore set a single field without an injector
    // instance.
    injectInteractivityPresenter(instance, interactivityPresenterProvider.get());
    injectMBookmarkController(instance, mBookmarkControllerProvider.get());
    injectMenuController(instance, menuControllerProvider.get());
    injectSessionAttendanceTracker(instance, sessionAttendanceTrackerProvider.get());
    injectSpeakerModePresenter(instance, speakerModePresenterProvider.get());
    injectScheduleConfigsProvider(instance, scheduleConfigsProvider.get());
  }

  /**
   * Each setter is a plain field assignment. It does no null check, so a null value is stored as
   * given.
   */
  public static void injectInteractivityPresenter(BaseSessionFragment instance,
      SessionInteractivityPresenter interactivityPresenter) {
    instance.interactivityPresenter = interactivityPresenter;
  }

  public static void injectMBookmarkController(BaseSessionFragment instance,
      FollowBookmarkController mBookmarkController) {
    instance.mBookmarkController = mBookmarkController;
  }

  public static void injectMenuController(BaseSessionFragment instance,
      SessionMenuController menuController) {
    instance.menuController = menuController;
  }

  public static void injectSessionAttendanceTracker(BaseSessionFragment instance,
      SessionAttendanceTracker sessionAttendanceTracker) {
    instance.sessionAttendanceTracker = sessionAttendanceTracker;
  }

  public static void injectSpeakerModePresenter(BaseSessionFragment instance,
      SpeakerModePresenter speakerModePresenter) {
    instance.speakerModePresenter = speakerModePresenter;
  }

  public static void injectScheduleConfigsProvider(BaseSessionFragment instance,
      ScheduleConfigsProvider scheduleConfigsProvider) {
    instance.scheduleConfigsProvider = scheduleConfigsProvider;
  }
}
