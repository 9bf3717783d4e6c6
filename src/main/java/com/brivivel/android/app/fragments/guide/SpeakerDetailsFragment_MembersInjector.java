/*
 * Fills a SpeakerDetailsFragment's injectable fields from nine Dagger providers. injectMembers
 * asks each provider for an instance and passes it to the field setters up the class chain in a
 * fixed order: first GuideItemFragment's four fields, then BaseDetailsFragment's rating panel
 * controller, then SocialDetailsFragment's two fields, and last this class's own reminder
 * controller and schedule settings provider. The two static setters for the fragment's own fields
 * let other code set those fields one at a time.
 */
package com.brivivel.android.app.fragments.guide;

import com.brivivel.android.app.analytics.keen.KeenHelper;
import com.brivivel.android.app.data.reductor.AppConfigs;
import com.brivivel.android.app.model.features.items.Speaker;
import com.brivivel.android.app.mvp.ColorsPresenter;
import com.brivivel.android.app.persistance.BriefcaseHelper;
import com.brivivel.android.app.providers.datasets.ScheduleConfigsProvider;
import com.brivivel.android.app.providers.timeline.TimeLineAgregator;
import com.brivivel.android.app.widget.controller.GuideActionMenuController;
import com.brivivel.android.app.widget.controller.RatingPanelController;
import com.brivivel.android.app.widget.controller.SessionReminderController;
import com.yheriatovych.reductor.Cursor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SpeakerDetailsFragment_MembersInjector implements MembersInjector<SpeakerDetailsFragment> {
  private final Provider<KeenHelper> mKeenHelperProvider;

  /**
   * A cursor over app config state, passed to the GuideItemFragment field of the same name.
   */
  private final Provider<Cursor<AppConfigs.State>> configCursorProvider;

  private final Provider<ColorsPresenter> colorsPresenterProvider;

  private final Provider<BriefcaseHelper> briefcaseHelperProvider;

  private final Provider<RatingPanelController> mRatingPanelControllerProvider;

  private final Provider<TimeLineAgregator> mTimeLineAgregatorProvider;

  /**
   * Typed to Speaker, so the action menu controller in SocialDetailsFragment matches this
   * fragment's item type.
   */
  private final Provider<GuideActionMenuController<Speaker>> mGuideActionMenuControllerProvider;

  private final Provider<SessionReminderController> reminderControllerProvider;

  private final Provider<ScheduleConfigsProvider> scheduleConfigsProvider;

  /**
   * Only stores the providers; no provider is asked for an instance until injectMembers runs.
   */
  public SpeakerDetailsFragment_MembersInjector(
      Provider<KeenHelper> mKeenHelperProvider,
      Provider<Cursor<AppConfigs.State>> configCursorProvider,
      Provider<ColorsPresenter> colorsPresenterProvider,
      Provider<BriefcaseHelper> briefcaseHelperProvider,
      Provider<RatingPanelController> mRatingPanelControllerProvider,
      Provider<TimeLineAgregator> mTimeLineAgregatorProvider,
      Provider<GuideActionMenuController<Speaker>> mGuideActionMenuControllerProvider,
      Provider<SessionReminderController> reminderControllerProvider,
      Provider<ScheduleConfigsProvider> scheduleConfigsProvider) {
    this.mKeenHelperProvider = mKeenHelperProvider;
    this.configCursorProvider = configCursorProvider;
    this.colorsPresenterProvider = colorsPresenterProvider;
    this.briefcaseHelperProvider = briefcaseHelperProvider;
    this.mRatingPanelControllerProvider = mRatingPanelControllerProvider;
    this.mTimeLineAgregatorProvider = mTimeLineAgregatorProvider;
    this.mGuideActionMenuControllerProvider = mGuideActionMenuControllerProvider;
    this.reminderControllerProvider = reminderControllerProvider;
    this.scheduleConfigsProvider = scheduleConfigsProvider;
  }

  /**
   * Takes the same arguments in the same order as the constructor. Each provider type differs, so
   * passing two of them in swapped positions would not compile.
   */
  public static MembersInjector<SpeakerDetailsFragment> create(
      Provider<KeenHelper> mKeenHelperProvider,
      Provider<Cursor<AppConfigs.State>> configCursorProvider,
      Provider<ColorsPresenter> colorsPresenterProvider,
      Provider<BriefcaseHelper> briefcaseHelperProvider,
      Provider<RatingPanelController> mRatingPanelControllerProvider,
      Provider<TimeLineAgregator> mTimeLineAgregatorProvider,
      Provider<GuideActionMenuController<Speaker>> mGuideActionMenuControllerProvider,
      Provider<SessionReminderController> reminderControllerProvider,
      Provider<ScheduleConfigsProvider> scheduleConfigsProvider) {
    return new SpeakerDetailsFragment_MembersInjector(mKeenHelperProvider, configCursorProvider, colorsPresenterProvider, briefcaseHelperProvider, mRatingPanelControllerProvider, mTimeLineAgregatorProvider, mGuideActionMenuControllerProvider, reminderControllerProvider, scheduleConfigsProvider);
  }

  @Override
  public void injectMembers(SpeakerDetailsFragment instance) {
    // get() is called on every injection, so whether fragments share an instance depends on how
    // each provider is scoped.
    GuideItemFragment_MembersInjector.injectMKeenHelper(instance, mKeenHelperProvider.get());
    GuideItemFragment_MembersInjector.injectConfigCursor(instance, configCursorProvider.get());
    GuideItemFragment_MembersInjector.injectColorsPresenter(instance, colorsPresenterProvider.get());
    GuideItemFragment_MembersInjector.injectBriefcaseHelper(instance, briefcaseHelperProvider.get());
    BaseDetailsFragment_MembersInjector.injectMRatingPanelController(instance, mRatingPanelControllerProvider.get());
    SocialDetailsFragment_MembersInjector.injectMTimeLineAgregator(instance, mTimeLineAgregatorProvider.get());
    SocialDetailsFragment_MembersInjector.injectMGuideActionMenuController(instance, mGuideActionMenuControllerProvider.get());
    // The two fields declared on SpeakerDetailsFragment itself are set last. Both must be present
    // before onResume or session setup runs, since those read them without null checks.
    injectReminderController(instance, reminderControllerProvider.get());
    injectScheduleConfigsProvider(instance, scheduleConfigsProvider.get());
  }

  public static void injectReminderController(SpeakerDetailsFragment instance,
      SessionReminderController reminderController) {
    // Direct assignment needs the field to be visible from this package, and it is public on the
    // fragment.
    instance.reminderController = reminderController;
  }

  public static void injectScheduleConfigsProvider(SpeakerDetailsFragment instance,
      ScheduleConfigsProvider scheduleConfigsProvider) {
    instance.scheduleConfigsProvider = scheduleConfigsProvider;
  }
}
