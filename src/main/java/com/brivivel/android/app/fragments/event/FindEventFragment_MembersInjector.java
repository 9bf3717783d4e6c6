/*
 * Fills FindEventFragment's three injected fields from providers: the inherited color cursor, the
 * find presenter and the analytics helper. Each injectMembers call fetches one value from every
 * provider, inherited field first. The per-field static setters let each field be assigned on its
 * own.
 */
package com.brivivel.android.app.fragments.event;

import com.brivivel.android.app.analytics.keen.KeenHelper;
import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.mvp.events.EventCodePresenter;
import com.yheriatovych.reductor.Cursor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FindEventFragment_MembersInjector implements MembersInjector<FindEventFragment> {
  private final Provider<Cursor<AppearanceSettings.Colors>> appColorsCursorProvider;

  private final Provider<EventCodePresenter.FindEventPresenter> findEventPresenterProvider;

  private final Provider<KeenHelper> keenHelperProvider;

  public FindEventFragment_MembersInjector(
      Provider<Cursor<AppearanceSettings.Colors>> appColorsCursorProvider, 
      Provider<EventCodePresenter.FindEventPresenter> findEventPresenterProvider, 
      Provider<KeenHelper> keenHelperProvider) {
    this.appColorsCursorProvider = appColorsCursorProvider;
    this.findEventPresenterProvider = findEventPresenterProvider;
    this.keenHelperProvider = keenHelperProvider;
  }

  public static MembersInjector<FindEventFragment> create(
      Provider<Cursor<AppearanceSettings.Colors>> appColorsCursorProvider, 
      Provider<EventCodePresenter.FindEventPresenter> findEventPresenterProvider, 
      Provider<KeenHelper> keenHelperProvider) {
    return new FindEventFragment_MembersInjector(appColorsCursorProvider, findEventPresenterProvider, keenHelperProvider);
  }

  @Override
  public void injectMembers(FindEventFragment instance) {
    // The inherited field is written through EventCodeFragment_MembersInjector's static setter, so
    // that assignment lives in one place for the base class and its subclasses.
    EventCodeFragment_MembersInjector.injectAppColorsCursor(instance, appColorsCursorProvider.get());
    // Both fields have to be set before the fragment runs. presenter() returns findEventPresenter
    // for attachView in onStart, and onEventFound relies on keenHelper.
    injectFindEventPresenter(instance, findEventPresenterProvider.get());
    injectKeenHelper(instance, keenHelperProvider.get());
  }

  public static void injectFindEventPresenter(FindEventFragment instance,
      EventCodePresenter.FindEventPresenter findEventPresenter) {
    instance.findEventPresenter = findEventPresenter;
  }

  public static void injectKeenHelper(FindEventFragment instance,
      KeenHelper keenHelper) {
    instance.keenHelper = keenHelper;
  }
}
