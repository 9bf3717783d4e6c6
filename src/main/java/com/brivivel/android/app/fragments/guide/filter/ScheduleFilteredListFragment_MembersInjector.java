/*
 * Fills the five dependency fields of the schedule list fragment from Dagger providers.
 * injectMembers calls get on each provider once per call, in field declaration order, and writes
 * each result straight into the matching public field. The static inject methods set one field at
 * a time without a provider. The fragment reads these fields in onCreate, onResume, onStart,
 * onStop and getFeatureMetadataObservable, so injection must be complete before those run.
 */
package com.brivivel.android.app.fragments.guide.filter;

import com.brivivel.android.app.analytics.keen.KeenHelper;
import com.brivivel.android.app.mvp.schedule.SessionRegistrationModificationPresenter;
import com.brivivel.android.app.providers.datasets.ScheduleConfigsProvider;
import com.brivivel.android.app.providers.datasets.ScheduleProvider;
import com.brivivel.android.app.widget.controller.SessionReminderController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScheduleFilteredListFragment_MembersInjector implements MembersInjector<ScheduleFilteredListFragment> {
  private final Provider<KeenHelper> mKeenHelperProvider;

  private final Provider<SessionReminderController> mSessionReminderControllerProvider;

  /**
   * This field holds a Provider of ScheduleProvider, not the ScheduleProvider itself; the same
   * goes for scheduleConfigsProvider below.
   */
  private final Provider<ScheduleProvider> scheduleProvider;

  private final Provider<ScheduleConfigsProvider> scheduleConfigsProvider;

  private final Provider<SessionRegistrationModificationPresenter> modificationPresenterProvider;

  public ScheduleFilteredListFragment_MembersInjector(Provider<KeenHelper> mKeenHelperProvider,
      Provider<SessionReminderController> mSessionReminderControllerProvider,
      Provider<ScheduleProvider> scheduleProvider,
      Provider<ScheduleConfigsProvider> scheduleConfigsProvider,
      Provider<SessionRegistrationModificationPresenter> modificationPresenterProvider) {
    this.mKeenHelperProvider = mKeenHelperProvider;
    this.mSessionReminderControllerProvider = mSessionReminderControllerProvider;
    this.scheduleProvider = scheduleProvider;
    this.scheduleConfigsProvider = scheduleConfigsProvider;
    this.modificationPresenterProvider = modificationPresenterProvider;
  }

  public static MembersInjector<ScheduleFilteredListFragment> create(
      Provider<KeenHelper> mKeenHelperProvider,
      Provider<SessionReminderController> mSessionReminderControllerProvider,
      Provider<ScheduleProvider> scheduleProvider,
      Provider<ScheduleConfigsProvider> scheduleConfigsProvider,
      Provider<SessionRegistrationModificationPresenter> modificationPresenterProvider) {
    return new ScheduleFilteredListFragment_MembersInjector(mKeenHelperProvider, mSessionReminderControllerProvider, scheduleProvider, scheduleConfigsProvider, modificationPresenterProvider);
  }

  /**
   * Each call to injectMembers makes a new get call on every provider; whether that returns a
   * shared or a fresh instance depends on the binding's scope, which this class does not set.
   */
  public void injectMembers(ScheduleFilteredListFragment instance) {
    injectMKeenHelper(instance, mKeenHelperProvider.get());
    injectMSessionReminderController(instance, mSessionReminderControllerProvider.get());
    injectScheduleProvider(instance, scheduleProvider.get());
    injectScheduleConfigsProvider(instance, scheduleConfigsProvider.get());
    injectModificationPresenter(instance, modificationPresenterProvider.get());
  }

  public static void injectMKeenHelper(ScheduleFilteredListFragment instance,
      KeenHelper mKeenHelper) {
    instance.mKeenHelper = mKeenHelper;
  }

  public static void injectMSessionReminderController(ScheduleFilteredListFragment instance,
      SessionReminderController mSessionReminderController) {
    instance.mSessionReminderController = mSessionReminderController;
  }

  public static void injectScheduleProvider(ScheduleFilteredListFragment instance,
      ScheduleProvider scheduleProvider) {
    instance.scheduleProvider = scheduleProvider;
  }

  public static void injectScheduleConfigsProvider(ScheduleFilteredListFragment instance,
      ScheduleConfigsProvider scheduleConfigsProvider) {
    instance.scheduleConfigsProvider = scheduleConfigsProvider;
  }

  public static void injectModificationPresenter(ScheduleFilteredListFragment instance,
      SessionRegistrationModificationPresenter modificationPresenter) {
    instance.modificationPresenter = modificationPresenter;
  }
}
