/*
 * Sets OrganizationDescriptionFragment's colorsCursor field from a Provider of the
 * appearance-color cursor. create wraps the provider, injectMembers takes one value per call, and
 * the static injectColorsCursor assigns the field directly. The field is assigned from this class,
 * so it must not be private.
 */
package com.brivivel.android.app.fragments.guide;

import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.yheriatovych.reductor.Cursor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrganizationDescriptionFragment_MembersInjector implements MembersInjector<OrganizationDescriptionFragment> {
  private final Provider<Cursor<AppearanceSettings.Colors>> colorsCursorProvider;

  public OrganizationDescriptionFragment_MembersInjector(
      Provider<Cursor<AppearanceSettings.Colors>> colorsCursorProvider) {
    this.colorsCursorProvider = colorsCursorProvider;
  }

  public static MembersInjector<OrganizationDescriptionFragment> create(
      Provider<Cursor<AppearanceSettings.Colors>> colorsCursorProvider) {
    return new OrganizationDescriptionFragment_MembersInjector(colorsCursorProvider);
  }

  @Override
  public void injectMembers(OrganizationDescriptionFragment instance) {
    // A new value is requested from the provider on each injection.
    injectColorsCursor(instance, colorsCursorProvider.get());
  }

  public static void injectColorsCursor(OrganizationDescriptionFragment instance,
      Cursor<AppearanceSettings.Colors> colorsCursor) {
    instance.colorsCursor = colorsCursor;
  }
}
