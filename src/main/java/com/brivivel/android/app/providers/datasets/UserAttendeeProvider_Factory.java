/*
 * Creates UserAttendeeProvider objects from a reductor Dispatcher and a Cursor over
 * UserAttendee.State. create stores the two providers, and get() or the static provideInstance
 * resolves both when called. newUserAttendeeProvider takes values that are already resolved and
 * calls the same constructor.
 */
package com.brivivel.android.app.providers.datasets;

import com.brivivel.android.app.data.reductor.UserAttendee;
import com.yheriatovych.reductor.Cursor;
import com.yheriatovych.reductor.Dispatcher;

import javax.inject.Provider;

public final class UserAttendeeProvider_Factory implements Provider {
  private final Provider<Dispatcher> dispatcherProvider;

  /**
   * The field is typed on the nested UserAttendee.State, so the cursor exposes only that slice of
   * the state.
   */
  private final Provider<Cursor<UserAttendee.State>> userAttendeeCursorProvider;

  public UserAttendeeProvider_Factory(
      Provider<Dispatcher> dispatcherProvider,
      Provider<Cursor<UserAttendee.State>> userAttendeeCursorProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.userAttendeeCursorProvider = userAttendeeCursorProvider;
  }

  @Override
  public UserAttendeeProvider get() {
    // Every call builds a new provider object; nothing is memoized in this class.
    return provideInstance(dispatcherProvider, userAttendeeCursorProvider);
  }

  public static UserAttendeeProvider_Factory create(
      Provider<Dispatcher> dispatcherProvider,
      Provider<Cursor<UserAttendee.State>> userAttendeeCursorProvider) {
    return new UserAttendeeProvider_Factory(dispatcherProvider, userAttendeeCursorProvider);
  }

  public static UserAttendeeProvider newUserAttendeeProvider(
      Dispatcher dispatcher,
      Cursor<UserAttendee.State> cursor) {
    return new UserAttendeeProvider(dispatcher, cursor);
  }

  public static UserAttendeeProvider provideInstance(
      Provider<Dispatcher> dispatcherProvider,
      Provider<Cursor<UserAttendee.State>> userAttendeeCursorProvider) {
    // The dispatcher is passed before the cursor, matching the field order rather than
    // TwitterProvider's order.
    return new UserAttendeeProvider(dispatcherProvider.get(), userAttendeeCursorProvider.get());
  }
}
