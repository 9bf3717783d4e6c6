/*
 * Builds SessionPlayerPresenterImpl objects from an event id string, a LiveStreamProvider and a
 * SessionAttendanceTracker, each obtained through a javax.inject provider. get() passes the stored
 * providers to provideInstance, which resolves all three and returns a new presenter each call.
 */
package com.brivivel.android.app.mvp.schedule.stream;

import com.brivivel.android.app.mvp.schedule.SessionAttendanceTracker;
import com.brivivel.android.app.providers.datasets.LiveStreamProvider;

import javax.inject.Provider;

public final class SessionPlayerPresenterImpl_Factory implements Provider<SessionPlayerPresenterImpl> {
  /**
   * The event id comes from a plain Provider of String, so its value is whatever that provider
   * returns at the moment a presenter is built.
   */
  private final Provider<String> eventIdProvider;
  private final Provider<LiveStreamProvider> liveStreamProvider;
  private final Provider<SessionAttendanceTracker> sessionAttendanceTrackerProvider;

  public SessionPlayerPresenterImpl_Factory(
      Provider<String> eventIdProvider,
      Provider<LiveStreamProvider> liveStreamProvider,
      Provider<SessionAttendanceTracker> sessionAttendanceTrackerProvider) {
    this.eventIdProvider = eventIdProvider;
    this.liveStreamProvider = liveStreamProvider;
    this.sessionAttendanceTrackerProvider = sessionAttendanceTrackerProvider;
  }

  @Override
  public SessionPlayerPresenterImpl get() {
    // Delegates to the shared static path used by direct callers.
    return provideInstance(eventIdProvider, liveStreamProvider, sessionAttendanceTrackerProvider);
  }

  public static SessionPlayerPresenterImpl_Factory create(
      Provider<String> eventIdProvider,
      Provider<LiveStreamProvider> liveStreamProvider,
      Provider<SessionAttendanceTracker> sessionAttendanceTrackerProvider) {
    // Static equivalent of the constructor with no checks or caching.
    return new SessionPlayerPresenterImpl_Factory(eventIdProvider, liveStreamProvider, sessionAttendanceTrackerProvider);
  }

  public static SessionPlayerPresenterImpl newSessionPlayerPresenterImpl(String eventId, LiveStreamProvider liveStreamProvider, SessionAttendanceTracker sessionAttendanceTracker) {
    // Takes an already resolved event id and dependencies, bypassing the providers.
    return new SessionPlayerPresenterImpl(eventId, liveStreamProvider, sessionAttendanceTracker);
  }

  public static SessionPlayerPresenterImpl provideInstance(
      Provider<String> eventIdProvider,
      Provider<LiveStreamProvider> liveStreamProvider,
      Provider<SessionAttendanceTracker> sessionAttendanceTrackerProvider) {
    // Resolved left to right, event id first; each provider is queried once per presenter.
    return new SessionPlayerPresenterImpl(eventIdProvider.get(), liveStreamProvider.get(), sessionAttendanceTrackerProvider.get());
  }
}
