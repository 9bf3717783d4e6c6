/*
 * Builds ActivityStreamProvider objects for injection through the javax.inject Provider contract.
 * It holds one Provider per constructor argument and resolves all four only when an instance is
 * requested. Each get call therefore yields a new ActivityStreamProvider built from whatever the
 * dependency providers return at that moment. create wraps providers into a factory,
 * newActivityStreamProvider builds from values already resolved, and provideInstance does the
 * resolving, with get simply forwarding to it.
 */
package com.brivivel.android.app.providers.datasets;

import com.brivivel.android.app.data.reductor.ActivityStreamState;
import com.brivivel.android.app.data.reductor.UserAttendee;
import com.yheriatovych.reductor.Cursor;
import com.yheriatovych.reductor.Dispatcher;

import javax.inject.Provider;

public final class ActivityStreamProvider_Factory implements Provider<ActivityStreamProvider> {
  /**
   * Each field is a supplier, not a value; nothing is resolved until get or provideInstance runs.
   */
  private final Provider<String> eventIdProvider;

  private final Provider<Dispatcher> dispatcherProvider;

  private final Provider<Cursor<ActivityStreamState>> activityStreamCursorProvider;

  private final Provider<Cursor<UserAttendee.State>> attendeeCursorProvider;

  public ActivityStreamProvider_Factory(Provider<String> eventIdProvider,
      Provider<Dispatcher> dispatcherProvider,
      Provider<Cursor<ActivityStreamState>> activityStreamCursorProvider,
      Provider<Cursor<UserAttendee.State>> attendeeCursorProvider) {
    this.eventIdProvider = eventIdProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.activityStreamCursorProvider = activityStreamCursorProvider;
    this.attendeeCursorProvider = attendeeCursorProvider;
  }

  @Override
  public ActivityStreamProvider get() {
    // No instance is cached here, so two calls give two distinct providers.
    return provideInstance(eventIdProvider, dispatcherProvider, activityStreamCursorProvider, attendeeCursorProvider);
  }

  public static ActivityStreamProvider_Factory create(Provider<String> eventIdProvider,
      Provider<Dispatcher> dispatcherProvider,
      Provider<Cursor<ActivityStreamState>> activityStreamCursorProvider,
      Provider<Cursor<UserAttendee.State>> attendeeCursorProvider) {
    return new ActivityStreamProvider_Factory(eventIdProvider, dispatcherProvider, activityStreamCursorProvider, attendeeCursorProvider);
  }

  public static ActivityStreamProvider newActivityStreamProvider(String eventId,
      Dispatcher dispatcher, Cursor<ActivityStreamState> activityStreamCursor, Cursor<UserAttendee.State> attendeeCursor) {
    return new ActivityStreamProvider(eventId, dispatcher, activityStreamCursor, attendeeCursor);
  }

  public static ActivityStreamProvider provideInstance(
      Provider<String> eventIdProvider, Provider<Dispatcher> dispatcherProvider,
      Provider<Cursor<ActivityStreamState>> activityStreamCursorProvider,
      Provider<Cursor<UserAttendee.State>> attendeeCursorProvider) {
    // Each dependency Provider.get is called exactly once per instance, in constructor order:
    // event id, dispatcher, activity stream cursor, attendee cursor.
    return new ActivityStreamProvider(eventIdProvider.get(), dispatcherProvider.get(), activityStreamCursorProvider.get(), attendeeCursorProvider.get());
  }
}
