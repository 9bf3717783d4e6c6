/*
 * Fills the four injected fields of a GuideItemFragment: an analytics helper, a cursor over the
 * app configuration state, a colors presenter and a briefcase helper. The Providers are captured
 * once, through the constructor or create. Each injectMembers call then pulls a value from every
 * Provider and hands it to the matching static setter, which writes straight into the fragment's
 * field. The static setters also work on their own with a value already in hand, so a caller can
 * inject a single field without building this object.
 */
package com.brivivel.android.app.fragments.guide;

import android.os.Parcelable;

import com.brivivel.android.app.analytics.keen.KeenHelper;
import com.brivivel.android.app.data.Bookmarkable;
import com.brivivel.android.app.data.GuideItem;
import com.brivivel.android.app.data.reductor.AppConfigs;
import com.brivivel.android.app.mvp.ColorsPresenter;
import com.brivivel.android.app.persistance.BriefcaseHelper;
import com.yheriatovych.reductor.Cursor;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * The type bound repeats the one on GuideItemFragment, so one injector instance serves fragments
 * of a single item type T.
 */
public final class GuideItemFragment_MembersInjector<T extends GuideItem & Parcelable & Bookmarkable> implements MembersInjector<GuideItemFragment<T>> {
  private final Provider<KeenHelper> mKeenHelperProvider;

  private final Provider<Cursor<AppConfigs.State>> configCursorProvider;

  private final Provider<ColorsPresenter> colorsPresenterProvider;

  private final Provider<BriefcaseHelper> briefcaseHelperProvider;

  public GuideItemFragment_MembersInjector(Provider<KeenHelper> mKeenHelperProvider,
      Provider<Cursor<AppConfigs.State>> configCursorProvider,
      Provider<ColorsPresenter> colorsPresenterProvider,
      Provider<BriefcaseHelper> briefcaseHelperProvider) {
    this.mKeenHelperProvider = mKeenHelperProvider;
    this.configCursorProvider = configCursorProvider;
    this.colorsPresenterProvider = colorsPresenterProvider;
    this.briefcaseHelperProvider = briefcaseHelperProvider;
  }

  public static <T extends GuideItem & Parcelable & Bookmarkable> MembersInjector<GuideItemFragment<T>> create(Provider<KeenHelper> mKeenHelperProvider,
      Provider<Cursor<AppConfigs.State>> configCursorProvider,
      Provider<ColorsPresenter> colorsPresenterProvider,
      Provider<BriefcaseHelper> briefcaseHelperProvider) {     return new GuideItemFragment_MembersInjector<T>(mKeenHelperProvider, configCursorProvider, colorsPresenterProvider, briefcaseHelperProvider);   }

  /**
   * The instance is taken as Object and cast to GuideItemFragment, so callers need not spell out
   * T; passing any other type fails with ClassCastException at the cast.
   */
  public static <T extends GuideItem & Parcelable & Bookmarkable> void injectBriefcaseHelper(Object instance, BriefcaseHelper briefcaseHelper) {
    ((GuideItemFragment<T>) instance).briefcaseHelper = briefcaseHelper;
  }

  public static <T extends GuideItem & Parcelable & Bookmarkable> void injectColorsPresenter(Object instance, ColorsPresenter colorsPresenter) {
    ((GuideItemFragment<T>) instance).colorsPresenter = colorsPresenter;
  }

  public static <T extends GuideItem & Parcelable & Bookmarkable> void injectConfigCursor(Object instance, Cursor<AppConfigs.State> configCursor) {
    ((GuideItemFragment<T>) instance).configCursor = configCursor;
  }

  public static <T extends GuideItem & Parcelable & Bookmarkable> void injectMKeenHelper(Object instance, KeenHelper mKeenHelper) {
    ((GuideItemFragment<T>) instance).mKeenHelper = mKeenHelper;
  }

  @Override
  public void injectMembers(GuideItemFragment<T> instance) {
    // Each get() runs once per injection, so the scoping of each Provider decides whether
    // fragments share one instance or receive new ones.
    injectMKeenHelper(instance, mKeenHelperProvider.get());
    injectConfigCursor(instance, configCursorProvider.get());
    injectColorsPresenter(instance, colorsPresenterProvider.get());
    injectBriefcaseHelper(instance, briefcaseHelperProvider.get());
  }
}
