/*
 * A Dagger MembersInjector for QuadaNexSettingsFragment with one provider per field. injectMembers
 * draws a colors cursor, a QuadaNexSettingsPresenter and a FloatingWindowPresenter from those
 * providers on each call and stores them in that order. The static inject methods set one field
 * each from a value passed in and never use the providers.
 */
package com.brivivel.android.app.fragments.quadanex;

import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.mvp.quadanex.QuadaNexSettingsPresenter;
import com.brivivel.android.app.mvp.schedule.stream.FloatingWindowPresenter;
import com.yheriatovych.reductor.Cursor;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the colors cursor, presenter and floating window presenter of a QuadaNexSettingsFragment.
 */
public final class QuadaNexSettingsFragment_MembersInjector
    implements MembersInjector<QuadaNexSettingsFragment> {
  /**
   * Feeds colorsCursor, a Cursor over AppearanceSettings.Colors.
   */
  private final Provider<Cursor<AppearanceSettings.Colors>> colorsCursorProvider;

  /**
   * Feeds presenter with a QuadaNexSettingsPresenter.
   */
  private final Provider<QuadaNexSettingsPresenter> presenterProvider;

  /**
   * Feeds floatingWindowPresenter, a presenter type from the schedule stream package.
   */
  private final Provider<FloatingWindowPresenter> floatingWindowPresenterProvider;

  public QuadaNexSettingsFragment_MembersInjector(
      Provider<Cursor<AppearanceSettings.Colors>> colorsCursorProvider,
      Provider<QuadaNexSettingsPresenter> presenterProvider,
      Provider<FloatingWindowPresenter> floatingWindowPresenterProvider) {
    this.colorsCursorProvider = colorsCursorProvider;
    this.presenterProvider = presenterProvider;
    this.floatingWindowPresenterProvider = floatingWindowPresenterProvider;
  }

  /**
   * A static factory taking the providers in the constructor's order: colors cursor, settings
   * presenter, floating window presenter.
   */
  public static MembersInjector<QuadaNexSettingsFragment> create(
      Provider<Cursor<AppearanceSettings.Colors>> colorsCursorProvider,
      Provider<QuadaNexSettingsPresenter> presenterProvider,
      Provider<FloatingWindowPresenter> floatingWindowPresenterProvider) {
    return new QuadaNexSettingsFragment_MembersInjector(
        colorsCursorProvider, presenterProvider, floatingWindowPresenterProvider);
  }

  @Override
  public void injectMembers(QuadaNexSettingsFragment instance) {
    // Set in this order, so if a provider throws, the later fields keep their previous values;
    // each call asks every provider again.
    instance.colorsCursor = colorsCursorProvider.get();
    instance.presenter = presenterProvider.get();
    instance.floatingWindowPresenter = floatingWindowPresenterProvider.get();
  }

  /**
   * Replaces only colorsCursor and leaves both presenters as they are.
   */
  public static void injectColorsCursor(
      QuadaNexSettingsFragment instance, Cursor<AppearanceSettings.Colors> colorsCursor) {
    instance.colorsCursor = colorsCursor;
  }

  /**
   * Replaces only presenter.
   */
  public static void injectPresenter(
      QuadaNexSettingsFragment instance, QuadaNexSettingsPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Replaces only floatingWindowPresenter and leaves colorsCursor and presenter unchanged.
   */
  public static void injectFloatingWindowPresenter(
      QuadaNexSettingsFragment instance,
      FloatingWindowPresenter floatingWindowPresenter) {
    instance.floatingWindowPresenter = floatingWindowPresenter;
  }
}
