/*
 * Fills every injected field RecommendedSessionFragment inherits, from eleven providers stored by
 * the constructor. injectMembers sets no field itself. It calls the static inject methods of three
 * other injectors: four of GuideItemFragment_MembersInjector, one of
 * BaseDetailsFragment_MembersInjector and six of BaseSessionFragment_MembersInjector. Those
 * classes own how each field is written. This class declares no static inject method of its own.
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

public final class RecommendedSessionFragment_MembersInjector implements MembersInjector<RecommendedSessionFragment> {
  /**
   * Supplies mKeenHelper, which onDiscardClick uses to report the discard reason.
   */
  private final Provider<KeenHelper> mKeenHelperProvider;

  /**
   * Supplies a reductor Cursor over AppConfigs.State rather than a state snapshot.
   */
  private final Provider<Cursor<AppConfigs.State>> configCursorProvider;

  private final Provider<ColorsPresenter> colorsPresenterProvider;

  private final Provider<BriefcaseHelper> briefcaseHelperProvider;

  private final Provider<RatingPanelController> mRatingPanelControllerProvider;

  private final Provider<SessionInteractivityPresenter> interactivityPresenterProvider;

  private final Provider<FollowBookmarkController> mBookmarkControllerProvider;

  /**
   * Supplies menuController, whose session reminder controller the fragment's onCreate reads.
   * Injection must therefore complete before onCreate.
   */
  private final Provider<SessionMenuController> menuControllerProvider;

  private final Provider<SessionAttendanceTracker> sessionAttendanceTrackerProvider;

  private final Provider<SpeakerModePresenter> speakerModePresenterProvider;

  private final Provider<ScheduleConfigsProvider> scheduleConfigsProvider;

  /**
   * Only stores the providers; none is asked until injectMembers, so building the injector
   * resolves no dependency.
   */
  public RecommendedSessionFragment_MembersInjector(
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
   * A plain forwarder that passes the providers on in the same order.
   */
  public static MembersInjector<RecommendedSessionFragment> create(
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
    return new RecommendedSessionFragment_MembersInjector(mKeenHelperProvider, configCursorProvider, colorsPresenterProvider, briefcaseHelperProvider, mRatingPanelControllerProvider, interactivityPresenterProvider, mBookmarkControllerProvider, menuControllerProvider, sessionAttendanceTrackerProvider, speakerModePresenterProvider, scheduleConfigsProvider);
  }

  /**
   * Each call asks all eleven providers again, one get() per field. Whether a fragment receives a
   * shared or fresh object depends on each provider's scope.
   */
  @Override
  public void injectMembers(RecommendedSessionFragment instance) {
    // The calls are grouped by the injector that owns each field: GuideItemFragment's four first,
    // then BaseDetailsFragment's one, then BaseSessionFragment's six.
    GuideItemFragment_MembersInjector.injectMKeenHelper(instance, mKeenHelperProvider.get());
    GuideItemFragment_MembersInjector.injectConfigCursor(instance, configCursorProvider.get());
    GuideItemFragment_MembersInjector.injectColorsPresenter(instance, colorsPresenterProvider.get());
    GuideItemFragment_MembersInjector.injectBriefcaseHelper(instance, briefcaseHelperProvider.get());
    BaseDetailsFragment_MembersInjector.injectMRatingPanelController(instance, mRatingPanelControllerProvider.get());
    // These six fields include menuController and the schedule configs provider that the session
    // screens read.
    BaseSessionFragment_MembersInjector.injectInteractivityPresenter(instance, interactivityPresenterProvider.get());
    BaseSessionFragment_MembersInjector.injectMBookmarkController(instance, mBookmarkControllerProvider.get());
    BaseSessionFragment_MembersInjector.injectMenuController(instance, menuControllerProvider.get());
    BaseSessionFragment_MembersInjector.injectSessionAttendanceTracker(instance, sessionAttendanceTrackerProvider.get());
    BaseSessionFragment_MembersInjector.injectSpeakerModePresenter(instance, speakerModePresenterProvider.get());
    // Same provider type that OverlapConfirmationFragment receives; whether the instance is shared
    // depends on its binding scope.
    BaseSessionFragment_MembersInjector.injectScheduleConfigsProvider(instance, scheduleConfigsProvider.get());
  }
}
