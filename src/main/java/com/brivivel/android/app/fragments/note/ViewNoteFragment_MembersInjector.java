/*
 * Sets the three injected fields of a ViewNoteFragment from their providers. injectMembers asks
 * each provider once, in the order app id, attendees cursor, Keen helper, and passes each value to
 * a static setter. Each setter can also be called on its own to set a single field.
 */
package com.brivivel.android.app.fragments.note;

import com.brivivel.android.app.analytics.keen.KeenHelper;
import com.brivivel.android.app.data.reductor.Attendees;
import com.yheriatovych.reductor.Cursor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ViewNoteFragment_MembersInjector implements MembersInjector<ViewNoteFragment> {
  private final Provider<String> mAppIdProvider;

  private final Provider<Cursor<Attendees.State>> attendeesCursorProvider;

  private final Provider<KeenHelper> mKeenHelperProvider;

  public ViewNoteFragment_MembersInjector(Provider<String> mAppIdProvider, Provider<Cursor<Attendees.State>> attendeesCursorProvider, Provider<KeenHelper> mKeenHelperProvider) {
    this.mAppIdProvider = mAppIdProvider;
    this.attendeesCursorProvider = attendeesCursorProvider;
    this.mKeenHelperProvider = mKeenHelperProvider;
  }

  public static MembersInjector<ViewNoteFragment> create(Provider<String> mAppIdProvider, Provider<Cursor<Attendees.State>> attendeesCursorProvider, Provider<KeenHelper> mKeenHelperProvider) {
    return new ViewNoteFragment_MembersInjector(mAppIdProvider, attendeesCursorProvider, mKeenHelperProvider);
  }

  @Override
  public void injectMembers(ViewNoteFragment instance) {
    // The fragment keeps whatever each provider returns at this moment, and injecting again
    // replaces all three fields.
    injectMAppId(instance, mAppIdProvider.get());
    injectAttendeesCursor(instance, attendeesCursorProvider.get());
    injectMKeenHelper(instance, mKeenHelperProvider.get());
  }

  /**
   * Assigns the field directly from another class, which is why mAppId and the other two fields
   * cannot be private.
   */
  public static void injectMAppId(ViewNoteFragment instance, String mAppId) {
    instance.mAppId = mAppId;
  }

  public static void injectAttendeesCursor(ViewNoteFragment instance, Cursor<Attendees.State> attendeesCursor) {
    instance.attendeesCursor = attendeesCursor;
  }

  public static void injectMKeenHelper(ViewNoteFragment instance, KeenHelper mKeenHelper) {
    instance.mKeenHelper = mKeenHelper;
  }
}
