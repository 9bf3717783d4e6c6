/*
 * Supplies SessionAttendanceTracker instances as a javax.inject.Provider, combining an event id
 * string, a UserAttendeeProvider and a KeenHelper. get() routes through provideInstance, which
 * resolves the three providers and constructs a new tracker on each call.
 * newSessionAttendanceTracker accepts resolved values instead.
 */
package com.brivivel.android.app.mvp.schedule;

import com.brivivel.android.app.analytics.keen.KeenHelper;
import com.brivivel.android.app.providers.datasets.UserAttendeeProvider;

import javax.inject.Provider;

public final class SessionAttendanceTracker_Factory implements Provider<SessionAttendanceTracker> {
  /**
   * Typed only as Provider<String>, so any string source fits here. Whatever String it yields
   * becomes the tracker's event id, including null if the provider returns null, since nothing
   * here checks it.
   */
  private final Provider<String> eventIdProvider;

  private final Provider<UserAttendeeProvider> attendeeProvider;

  private final Provider<KeenHelper> keenHelperProvider;

  public SessionAttendanceTracker_Factory(
      Provider<String> eventIdProvider,
      Provider<UserAttendeeProvider> attendeeProvider,
      Provider<KeenHelper> keenHelperProvider) {  
    this.eventIdProvider = eventIdProvider;
    this.attendeeProvider = attendeeProvider;
    this.keenHelperProvider = keenHelperProvider;
  }

  @Override
  public SessionAttendanceTracker get() {  
    return provideInstance(
        eventIdProvider, attendeeProvider, keenHelperProvider);
  }

  public static SessionAttendanceTracker_Factory create(
      Provider<String> eventIdProvider,
      Provider<UserAttendeeProvider> attendeeProvider,
      Provider<KeenHelper> keenHelperProvider) {  
    return new SessionAttendanceTracker_Factory(
        eventIdProvider, attendeeProvider, keenHelperProvider);
  }

  public static SessionAttendanceTracker newSessionAttendanceTracker(
      String eventId,
      UserAttendeeProvider attendee,
      KeenHelper keenHelper) {  
    return new SessionAttendanceTracker(
        eventId, attendee, keenHelper);
  }

  public static SessionAttendanceTracker provideInstance(
      Provider<String> eventIdProvider,
      Provider<UserAttendeeProvider> attendeeProvider,
      Provider<KeenHelper> keenHelperProvider) {  
    // eventIdProvider is resolved first, then the attendee and Keen providers, matching the
    // tracker constructor's parameter order.
    return new SessionAttendanceTracker(
        eventIdProvider.get(), attendeeProvider.get(), keenHelperProvider.get());
  }
}
