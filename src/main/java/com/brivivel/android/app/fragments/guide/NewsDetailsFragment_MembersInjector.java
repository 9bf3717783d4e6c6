/*
 * Fills NewsDetailsFragment's colorsCursor field from a Provider. create wraps the provider, and
 * each injectMembers call takes one value from it and writes it straight into the public field.
 * The static injectColorsCursor sets the field directly, without a provider.
 */
package com.brivivel.android.app.fragments.guide;

import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.yheriatovych.reductor.Cursor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsDetailsFragment_MembersInjector implements MembersInjector<NewsDetailsFragment> {
  private final Provider<Cursor<AppearanceSettings.Colors>> colorsCursorProvider;

  public NewsDetailsFragment_MembersInjector(
      Provider<Cursor<AppearanceSettings.Colors>> colorsCursorProvider) {
    this.colorsCursorProvider = colorsCursorProvider;
  }

  public static MembersInjector<NewsDetailsFragment> create(
      Provider<Cursor<AppearanceSettings.Colors>> colorsCursorProvider) {
    return new NewsDetailsFragment_MembersInjector(colorsCursorProvider);
  }

  @Override
  public void injectMembers(NewsDetailsFragment instance) {
    // The provider is queried on every injection, not once at construction, so its binding decides
    // whether instances are shared.
    injectColorsCursor(instance, colorsCursorProvider.get());
  }

  public static void injectColorsCursor(NewsDetailsFragment instance,
      Cursor<AppearanceSettings.Colors> colorsCursor) {
    instance.colorsCursor = colorsCursor;
  }
}
