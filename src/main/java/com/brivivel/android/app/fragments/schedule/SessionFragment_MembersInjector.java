/*
 * Implements Dagger's MembersInjector for SessionFragment by keeping one Provider per injectable
 * dependency and copying a value from each into the fragment's fields. The fields come from
 * several levels of the fragment's class hierarchy: those declared higher up are set through the
 * static inject methods of GuideItemFragment_MembersInjector, BaseDetailsFragment_MembersInjector
 * and BaseSessionFragment_MembersInjector, and the six declared on SessionFragment itself through
 * this class's own static methods. injectMembers always fills the ancestor fields first and the
 * fragment's own fields last. The per-field static methods are public so that an injector for
 * another type can reuse them, the same way this one reuses the ancestor injectors'.
 */
package com.brivivel.android.app.fragments.schedule;

import com.brivivel.android.app.analytics.keen.KeenHelper;
import com.brivivel.android.app.data.reductor.AppConfigs;
import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.fragments.guide.BaseDetailsFragment_MembersInjector;
import com.brivivel.android.app.fragments.guide.GuideItemFragment_MembersInjector;
import com.brivivel.android.app.mvp.ColorsPresenter;
import com.brivivel.android.app.mvp.schedule.RecommendedSessionListPresenter;
import com.brivivel.android.app.mvp.schedule.RegistrationSessionPresenter;
import com.brivivel.android.app.mvp.schedule.SessionAttendanceTracker;
import com.brivivel.android.app.mvp.schedule.SessionInteractivityPresenter;
import com.brivivel.android.app.mvp.schedule.SessionRegistrationModificationPresenter;
import com.brivivel.android.app.mvp.schedule.TicketRegistrationModificationPresenter;
import com.brivivel.android.app.mvp.schedule.stream.SpeakerModePresenter;
import com.brivivel.android.app.persistance.BriefcaseHelper;
import com.brivivel.android.app.providers.datasets.ScheduleConfigsProvider;
import com.brivivel.android.app.widget.controller.FollowBookmarkController;
import com.brivivel.android.app.widget.controller.RatingPanelController;
import com.brivivel.android.app.widget.controller.SessionMenuController;
import com.brivivel.android.app.widget.controller.SessionReminderController;
import com.yheriatovych.reductor.Cursor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SessionFragment_MembersInjector implements MembersInjector<SessionFragment> {
  /**
   * Providers are stored rather than the values they supply, so get() runs again on every
   * injectMembers call, and whether two fragments receive the same object depends on how each
   * Provider was bound.
   */
  private final Provider<KeenHelper> mKeenHelperProvider;

  /**
   * Supplies the config cursor for the field set through
   * GuideItemFragment_MembersInjector.injectConfigCursor.
   */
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

  private final Provider<SessionReminderController> reminderControllerProvider;

  private final Provider<RecommendedSessionListPresenter> recommendedSessionsPresenterProvider;

  private final Provider<RegistrationSessionPresenter> registrationSessionPresenterProvider;

  private final Provider<SessionRegistrationModificationPresenter> modificationPresenterProvider;

  /**
   * Goes to a separate field from modificationPresenterProvider; the two presenters have different
   * types and are injected independently.
   */
  private final Provider<TicketRegistrationModificationPresenter> ticketRegistrationModificationPresenterProvider;

  /**
   * Different from configCursorProvider: this cursor reads AppearanceSettings.Colors and is stored
   * in a field declared on SessionFragment itself.
   */
  private final Provider<Cursor<AppearanceSettings.Colors>> colorsCursorProvider;

  /**
   * Only stores the seventeen providers without checking them, so a null Provider does not fail
   * here; it fails with a NullPointerException when injectMembers calls get() on it.
   */
  public SessionFragment_MembersInjector(Provider<KeenHelper> mKeenHelperProvider,
      Provider<Cursor<AppConfigs.State>> configCursorProvider,
      Provider<ColorsPresenter> colorsPresenterProvider,
      Provider<BriefcaseHelper> briefcaseHelperProvider,
      Provider<RatingPanelController> mRatingPanelControllerProvider,
      Provider<SessionInteractivityPresenter> interactivityPresenterProvider,
      Provider<FollowBookmarkController> mBookmarkControllerProvider,
      Provider<SessionMenuController> menuControllerProvider,
      Provider<SessionAttendanceTracker> sessionAttendanceTrackerProvider,
      Provider<SpeakerModePresenter> speakerModePresenterProvider,
      Provider<ScheduleConfigsProvider> scheduleConfigsProvider,
      Provider<SessionReminderController> reminderControllerProvider,
      Provider<RecommendedSessionListPresenter> recommendedSessionsPresenterProvider,
      Provider<RegistrationSessionPresenter> registrationSessionPresenterProvider,
      Provider<SessionRegistrationModificationPresenter> modificationPresenterProvider,
      Provider<TicketRegistrationModificationPresenter> ticketRegistrationModificationPresenterProvider,
      Provider<Cursor<AppearanceSettings.Colors>> colorsCursorProvider) {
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
    this.reminderControllerProvider = reminderControllerProvider;
    this.recommendedSessionsPresenterProvider = recommendedSessionsPresenterProvider;
    this.registrationSessionPresenterProvider = registrationSessionPresenterProvider;
    this.modificationPresenterProvider = modificationPresenterProvider;
    this.ticketRegistrationModificationPresenterProvider = ticketRegistrationModificationPresenterProvider;
    this.colorsCursorProvider = colorsCursorProvider;
  }

  /**
   * Static factory that takes the same seventeen providers in the same order as the constructor
   * and passes them straight through; the arguments are matched by position, so their order must
   * stay in step with the constructor.
   */
  public static MembersInjector<SessionFragment> create(Provider<KeenHelper> mKeenHelperProvider,
      Provider<Cursor<AppConfigs.State>> configCursorProvider,
      Provider<ColorsPresenter> colorsPresenterProvider,
      Provider<BriefcaseHelper> briefcaseHelperProvider,
      Provider<RatingPanelController> mRatingPanelControllerProvider,
      Provider<SessionInteractivityPresenter> interactivityPresenterProvider,
      Provider<FollowBookmarkController> mBookmarkControllerProvider,
      Provider<SessionMenuController> menuControllerProvider,
      Provider<SessionAttendanceTracker> sessionAttendanceTrackerProvider,
      Provider<SpeakerModePresenter> speakerModePresenterProvider,
      Provider<ScheduleConfigsProvider> scheduleConfigsProvider,
      Provider<SessionReminderController> reminderControllerProvider,
      Provider<RecommendedSessionListPresenter> recommendedSessionsPresenterProvider,
      Provider<RegistrationSessionPresenter> registrationSessionPresenterProvider,
      Provider<SessionRegistrationModificationPresenter> modificationPresenterProvider,
      Provider<TicketRegistrationModificationPresenter> ticketRegistrationModificationPresenterProvider,
      Provider<Cursor<AppearanceSettings.Colors>> colorsCursorProvider) {
    // A new injector is built on every call; nothing is cached between calls.
    return new SessionFragment_MembersInjector(
        mKeenHelperProvider,
        configCursorProvider,
        colorsPresenterProvider,
        briefcaseHelperProvider,
        mRatingPanelControllerProvider,
        interactivityPresenterProvider,
        mBookmarkControllerProvider,
        menuControllerProvider,
        sessionAttendanceTrackerProvider,
        speakerModePresenterProvider,
        scheduleConfigsProvider,
        reminderControllerProvider,
        recommendedSessionsPresenterProvider,
        registrationSessionPresenterProvider,
        modificationPresenterProvider,
        ticketRegistrationModificationPresenterProvider,
        colorsCursorProvider);
  }

  /**
   * Calls get() exactly once on each provider, in field order, and assigns each result
   * immediately, so if one provider throws, the fields assigned before it stay set and the ones
   * after it stay unset.
   */
  @Override
  public void injectMembers(SessionFragment instance) {
    // These four fields are declared at the guide-item level of the hierarchy, so their setters
    // live in that level's injector.
    GuideItemFragment_MembersInjector.injectMKeenHelper(instance, mKeenHelperProvider.get());
    GuideItemFragment_MembersInjector.injectConfigCursor(instance, configCursorProvider.get());
    GuideItemFragment_MembersInjector.injectColorsPresenter(instance, colorsPresenterProvider.get());
    GuideItemFragment_MembersInjector.injectBriefcaseHelper(instance, briefcaseHelperProvider.get());
    // The rating panel controller belongs to the base details level and is set through that
    // level's injector.
    BaseDetailsFragment_MembersInjector.injectMRatingPanelController(instance, mRatingPanelControllerProvider.get());
    // The next six fields are declared on the base session fragment and are set through its
    // injector.
    BaseSessionFragment_MembersInjector.injectInteractivityPresenter(instance, interactivityPresenterProvider.get());
    BaseSessionFragment_MembersInjector.injectMBookmarkController(instance, mBookmarkControllerProvider.get());
    BaseSessionFragment_MembersInjector.injectMenuController(instance, menuControllerProvider.get());
    BaseSessionFragment_MembersInjector.injectSessionAttendanceTracker(instance, sessionAttendanceTrackerProvider.get());
    BaseSessionFragment_MembersInjector.injectSpeakerModePresenter(instance, speakerModePresenterProvider.get());
    BaseSessionFragment_MembersInjector.injectScheduleConfigsProvider(instance, scheduleConfigsProvider.get());
    // From here on, the fields are declared on SessionFragment itself and are assigned by the
    // static methods below.
    injectReminderController(instance, reminderControllerProvider.get());
    injectRecommendedSessionsPresenter(instance, recommendedSessionsPresenterProvider.get());
    injectRegistrationSessionPresenter(instance, registrationSessionPresenterProvider.get());
    injectModificationPresenter(instance, modificationPresenterProvider.get());
    injectTicketRegistrationModificationPresenter(instance, ticketRegistrationModificationPresenterProvider.get());
    injectColorsCursor(instance, colorsCursorProvider.get());
  }

  /**
   * Writes the field directly, so the field must be visible from this package; there is no null
   * check, and a null argument is stored as null.
   */
  public static void injectReminderController(SessionFragment instance,
      SessionReminderController reminderController) {
    instance.reminderController = reminderController;
  }

  /**
   * A plain field assignment with no validation, like every setter below.
   */
  public static void injectRecommendedSessionsPresenter(SessionFragment instance,
      RecommendedSessionListPresenter recommendedSessionsPresenter) {
    instance.recommendedSessionsPresenter = recommendedSessionsPresenter;
  }

  public static void injectRegistrationSessionPresenter(SessionFragment instance,
      RegistrationSessionPresenter registrationSessionPresenter) {
    instance.registrationSessionPresenter = registrationSessionPresenter;
  }

  public static void injectModificationPresenter(SessionFragment instance,
      SessionRegistrationModificationPresenter modificationPresenter) {
    instance.modificationPresenter = modificationPresenter;
  }

  public static void injectTicketRegistrationModificationPresenter(SessionFragment instance,
      TicketRegistrationModificationPresenter ticketRegistrationModificationPresenter) {
    instance.ticketRegistrationModificationPresenter = ticketRegistrationModificationPresenter;
  }

  /**
   * Stores the colors cursor last, after every other field has been set by injectMembers.
   */
  public static void injectColorsCursor(SessionFragment instance,
      Cursor<AppearanceSettings.Colors> colorsCursor) {
    instance.colorsCursor = colorsCursor;
  }
}
