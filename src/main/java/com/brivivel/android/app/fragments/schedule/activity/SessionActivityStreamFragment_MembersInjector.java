/*
 * Sets the presenter and colorsCursor fields of a SessionActivityStreamFragment from two Dagger
 * providers. The injector keeps the providers, and each injectMembers call takes one value from
 * each and passes it to a static setter that assigns the field directly, so both fields must be
 * visible from this package.
 */
package com.brivivel.android.app.fragments.schedule.activity;

import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.mvp.schedule.activity.SessionActivityStreamPresenter;
import com.yheriatovych.reductor.Cursor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SessionActivityStreamFragment_MembersInjector implements MembersInjector<SessionActivityStreamFragment> {
  /**
   * Providers rather than values are stored, so nothing is fetched until injectMembers runs.
   */
  private final Provider<SessionActivityStreamPresenter> presenterProvider;
  private final Provider<Cursor<AppearanceSettings.Colors>> colorsCursorProvider;
  public SessionActivityStreamFragment_MembersInjector(
      Provider<SessionActivityStreamPresenter> presenterProvider, Provider<Cursor<AppearanceSettings.Colors>> colorsCursorProvider) {
     this.presenterProvider = presenterProvider;
     this.colorsCursorProvider = colorsCursorProvider;
     }
  public static MembersInjector<SessionActivityStreamFragment> create(
      Provider<SessionActivityStreamPresenter> presenterProvider, Provider<Cursor<AppearanceSettings.Colors>> colorsCursorProvider) {
    return new SessionActivityStreamFragment_MembersInjector(presenterProvider, colorsCursorProvider);
  }

  @Override
  public void injectMembers(SessionActivityStreamFragment instance) {
    // The presenter is set first, then the cursor. A repeat call fetches again and overwrites both
    // fields, and a null provider only fails here, with a NullPointerException.
    injectPresenter(instance, presenterProvider.get());
    injectColorsCursor(instance, colorsCursorProvider.get());
  }

  public static void injectPresenter(SessionActivityStreamFragment instance, SessionActivityStreamPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectColorsCursor(SessionActivityStreamFragment instance, Cursor<AppearanceSettings.Colors> colorsCursor) {
    instance.colorsCursor = colorsCursor;
  }
}
