/*
 * Sets the presenter and colorsCursor fields of a SessionPostDetailsFragment from two Dagger
 * providers, taking one value from each per injectMembers call and writing it through a static
 * setter.
 */
package com.brivivel.android.app.fragments.schedule.activity;

import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.mvp.schedule.activity.SessionPostPresenter;
import com.yheriatovych.reductor.Cursor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SessionPostDetailsFragment_MembersInjector implements MembersInjector<SessionPostDetailsFragment> {
  private final Provider<SessionPostPresenter> presenterProvider;
  private final Provider<Cursor<AppearanceSettings.Colors>> colorsCursorProvider;
  public SessionPostDetailsFragment_MembersInjector(
      Provider<SessionPostPresenter> presenterProvider, Provider<Cursor<AppearanceSettings.Colors>> colorsCursorProvider) {
     this.presenterProvider = presenterProvider;
     this.colorsCursorProvider = colorsCursorProvider;
     }
  /**
   * Static factory equivalent to the constructor; it stores the providers without calling them, so
   * a null provider goes unnoticed until injection.
   */
  public static MembersInjector<SessionPostDetailsFragment> create(
      Provider<SessionPostPresenter> presenterProvider, Provider<Cursor<AppearanceSettings.Colors>> colorsCursorProvider) {
    return new SessionPostDetailsFragment_MembersInjector(presenterProvider, colorsCursorProvider);
  }

  @Override
  public void injectMembers(SessionPostDetailsFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    injectColorsCursor(instance, colorsCursorProvider.get());
  }

  /**
   * Lets a caller set this one field without going through a provider; it assigns whatever it is
   * given, null included, and leaves colorsCursor untouched.
   */
  public static void injectPresenter(SessionPostDetailsFragment instance, SessionPostPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectColorsCursor(SessionPostDetailsFragment instance, Cursor<AppearanceSettings.Colors> colorsCursor) {
    instance.colorsCursor = colorsCursor;
  }
}
