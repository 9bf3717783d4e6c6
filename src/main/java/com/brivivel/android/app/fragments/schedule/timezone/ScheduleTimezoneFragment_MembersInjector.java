/*
 * Fills a ScheduleTimezoneFragment's colors cursor and presenter fields from two providers.
 * injectMembers takes one value from each provider per call, the cursor first and then the
 * presenter, and hands each to a static setter that writes the field directly. The setters can
 * also be called on their own with values already in hand.
 */
package com.brivivel.android.app.fragments.schedule.timezone;

import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.yheriatovych.reductor.Cursor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScheduleTimezoneFragment_MembersInjector implements MembersInjector<ScheduleTimezoneFragment> {
  private final Provider<Cursor<AppearanceSettings.Colors>> colorsCursorProvider;

  private final Provider<ScheduleTimezonePresenter> presenterProvider;

  public ScheduleTimezoneFragment_MembersInjector(
      Provider<Cursor<AppearanceSettings.Colors>> colorsCursorProvider,
      Provider<ScheduleTimezonePresenter> presenterProvider) {
    this.colorsCursorProvider = colorsCursorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ScheduleTimezoneFragment> create(
      Provider<Cursor<AppearanceSettings.Colors>> colorsCursorProvider,
      Provider<ScheduleTimezonePresenter> presenterProvider) {
    return new ScheduleTimezoneFragment_MembersInjector(colorsCursorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ScheduleTimezoneFragment instance) {
    // Each call asks the provider again, so whether two fragments share a presenter or cursor
    // depends on how that provider is scoped.
    injectColorsCursor(instance, colorsCursorProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectColorsCursor(
      ScheduleTimezoneFragment instance, Cursor<AppearanceSettings.Colors> colorsCursor) {
    instance.colorsCursor = colorsCursor;
  }

  public static void injectPresenter(
      ScheduleTimezoneFragment instance, ScheduleTimezonePresenter presenter) {
    instance.presenter = presenter;
  }
}
