/*
 * Fills EventCodeFragment's injected color cursor, fetching a fresh value from the provider on
 * each injectMembers call. The subclass injectors call the static injectAppColorsCursor directly,
 * so the inherited field is set without a separate injection pass.
 */
package com.brivivel.android.app.fragments.event;

import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.yheriatovych.reductor.Cursor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EventCodeFragment_MembersInjector implements MembersInjector<EventCodeFragment> {
  private final Provider<Cursor<AppearanceSettings.Colors>> appColorsCursorProvider;

  public EventCodeFragment_MembersInjector(
      Provider<Cursor<AppearanceSettings.Colors>> appColorsCursorProvider) {
    this.appColorsCursorProvider = appColorsCursorProvider;
  }

  public static MembersInjector<EventCodeFragment> create(
      Provider<Cursor<AppearanceSettings.Colors>> appColorsCursorProvider) {
    return new EventCodeFragment_MembersInjector(appColorsCursorProvider);
  }

  @Override
  public void injectMembers(EventCodeFragment instance) {
    injectAppColorsCursor(instance, appColorsCursorProvider.get());
  }

  public static void injectAppColorsCursor(EventCodeFragment instance,
      Cursor<AppearanceSettings.Colors> appColorsCursor) {
    instance.appColorsCursor = appColorsCursor;
  }
}
