/*
 * Injects the colors cursor into ChangeEmailConfirmationFragment. injectMembers asks the Provider
 * for a cursor each time it runs and hands it to the static injectAppColorsCursor, which assigns
 * the public field. That static setter can also be called on its own with a cursor from elsewhere.
 */
package com.brivivel.android.app.fragments.profile;

import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.yheriatovych.reductor.Cursor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangeEmailConfirmationFragment_MembersInjector implements MembersInjector<ChangeEmailConfirmationFragment> {
  /**
   * Kept as a Provider, so every injection asks it again instead of reusing one cursor.
   */
  private final Provider<Cursor<AppearanceSettings.Colors>> appColorsCursorProvider;

  public ChangeEmailConfirmationFragment_MembersInjector(
      Provider<Cursor<AppearanceSettings.Colors>> appColorsCursorProvider) {
    this.appColorsCursorProvider = appColorsCursorProvider;
  }

  public static MembersInjector<ChangeEmailConfirmationFragment> create(
      Provider<Cursor<AppearanceSettings.Colors>> appColorsCursorProvider) {
    return new ChangeEmailConfirmationFragment_MembersInjector(appColorsCursorProvider);
  }

  @Override
  public void injectMembers(ChangeEmailConfirmationFragment instance) {
    injectAppColorsCursor(instance, appColorsCursorProvider.get());
  }

  public static void injectAppColorsCursor(ChangeEmailConfirmationFragment instance,
      Cursor<AppearanceSettings.Colors> appColorsCursor) {
    instance.appColorsCursor = appColorsCursor;
  }
}
