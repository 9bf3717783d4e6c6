/*
 * Supplies a DayFragment with its four injected dependencies: a session reminder controller,
 * mKeenHelper, a day presenter and a registration modification presenter. Each dependency comes
 * from its own javax.inject Provider, which the constructor stores. injectMembers asks every
 * provider once, in a fixed order, and writes each result straight into the fragment through the
 * static inject methods. Other injectors can call those static methods to fill the same fields
 * without holding providers.
 */
package com.brivivel.android.app.fragments.schedule;

import com.brivivel.android.app.analytics.keen.KeenHelper;
import com.brivivel.android.app.mvp.schedule.ScheduleDayPresenter;
import com.brivivel.android.app.mvp.schedule.SessionRegistrationModificationPresenter;
import com.brivivel.android.app.widget.controller.SessionReminderController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DayFragment_MembersInjector implements MembersInjector<DayFragment> {
  private final Provider<SessionReminderController> mSessionReminderControllerProvider;

  private final Provider<KeenHelper> mKeenHelperProvider;

  private final Provider<ScheduleDayPresenter> presenterProvider;

  private final Provider<SessionRegistrationModificationPresenter> modificationPresenterProvider;

  public DayFragment_MembersInjector(
      Provider<SessionReminderController> mSessionReminderControllerProvider,
      Provider<KeenHelper> mKeenHelperProvider,
      Provider<ScheduleDayPresenter> presenterProvider,
      Provider<SessionRegistrationModificationPresenter> modificationPresenterProvider) {
    this.mSessionReminderControllerProvider = mSessionReminderControllerProvider;
    this.mKeenHelperProvider = mKeenHelperProvider;
    this.presenterProvider = presenterProvider;
    this.modificationPresenterProvider = modificationPresenterProvider;
  }

  /**
   * create only forwards to the constructor. No provider is asked here, so no dependency is
   * resolved until injectMembers runs.
   */
  public static MembersInjector<DayFragment> create(
      Provider<SessionReminderController> mSessionReminderControllerProvider,
      Provider<KeenHelper> mKeenHelperProvider,
      Provider<ScheduleDayPresenter> presenterProvider,
      Provider<SessionRegistrationModificationPresenter> modificationPresenterProvider) {
    return new DayFragment_MembersInjector(mSessionReminderControllerProvider, mKeenHelperProvider, presenterProvider, modificationPresenterProvider);
  }

  /**
   * These static setters assign the fragment's field directly, so the field cannot be private to
   * DayFragment.
   */
  public static void injectMSessionReminderController(DayFragment instance,
      SessionReminderController mSessionReminderController) {
    instance.mSessionReminderController = mSessionReminderController;
  }

  public static void injectMKeenHelper(DayFragment instance, KeenHelper mKeenHelper) {
    instance.mKeenHelper = mKeenHelper;
  }

  public static void injectPresenter(DayFragment instance, ScheduleDayPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectModificationPresenter(DayFragment instance,
      SessionRegistrationModificationPresenter modificationPresenter) {
    instance.modificationPresenter = modificationPresenter;
  }

  @Override
  public void injectMembers(DayFragment instance) {
    // get() is called on every injection, so whether two fragments share an instance depends on
    // the provider's scope, not on this class.
    injectMSessionReminderController(instance, mSessionReminderControllerProvider.get());
    injectMKeenHelper(instance, mKeenHelperProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectModificationPresenter(instance, modificationPresenterProvider.get());
  }
}
