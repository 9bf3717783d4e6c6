/*
 * Fills the injected fields of EditMessageFragment from two providers. The colors cursor belongs
 * to the base class and is set through BasePostFragment_MembersInjector, and the
 * LocalTimelineManager is set by this class. Each injectMembers call asks both providers for a
 * value, so any sharing of instances is decided by the providers.
 */
package com.brivivel.android.app.fragments.create_post;

import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.providers.timeline.LocalTimelineManager;
import com.yheriatovych.reductor.Cursor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditMessageFragment_MembersInjector implements MembersInjector<EditMessageFragment> {
  private final Provider<Cursor<AppearanceSettings.Colors>> colorsCursorProvider;

  private final Provider<LocalTimelineManager> mLocalTimelineManagerProvider;

  public EditMessageFragment_MembersInjector(
      Provider<Cursor<AppearanceSettings.Colors>> colorsCursorProvider,
      Provider<LocalTimelineManager> mLocalTimelineManagerProvider) {
    this.colorsCursorProvider = colorsCursorProvider;
    this.mLocalTimelineManagerProvider = mLocalTimelineManagerProvider;
  }

  public static MembersInjector<EditMessageFragment> create(
      Provider<Cursor<AppearanceSettings.Colors>> colorsCursorProvider,
      Provider<LocalTimelineManager> mLocalTimelineManagerProvider) {
    return new EditMessageFragment_MembersInjector(
        colorsCursorProvider, mLocalTimelineManagerProvider);
  }

  @Override
  public void injectMembers(EditMessageFragment instance) {
    // The base-class field is set first, then this class's field.
    BasePostFragment_MembersInjector.injectColorsCursor(instance, colorsCursorProvider.get());
    injectMLocalTimelineManager(instance, mLocalTimelineManagerProvider.get());
  }

  /**
   * Static, so other injectors can set this field directly, the way injectMembers does for the
   * base-class field.
   */
  public static void injectMLocalTimelineManager(
      EditMessageFragment instance, LocalTimelineManager mLocalTimelineManager) {
    instance.mLocalTimelineManager = mLocalTimelineManager;
  }
}
