/*
 * Builds MeetingServiceManager objects from two javax.inject providers, one for an event id string
 * and one for an Android Context. get() hands the stored providers to provideInstance, which pulls
 * one value from each and calls the constructor, so every get() yields a new manager.
 */
package com.brivivel.android.app.meetings;

import android.content.Context;

import javax.inject.Provider;

public final class MeetingServiceManager_Factory implements Provider<MeetingServiceManager> {
  private final Provider<String> eventIdProvider;

  private final Provider<Context> contextProvider;

  public MeetingServiceManager_Factory(
      Provider<String> eventIdProvider, Provider<Context> contextProvider) {
    this.eventIdProvider = eventIdProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public MeetingServiceManager get() {
    // Provider values are fetched here, at call time, not when the factory is built.
    return provideInstance(eventIdProvider, contextProvider);
  }

  public static MeetingServiceManager provideInstance(
      Provider<String> eventIdProvider, Provider<Context> contextProvider) {
    return new MeetingServiceManager(eventIdProvider.get(), contextProvider.get());
  }

  public static MeetingServiceManager_Factory create(
      Provider<String> eventIdProvider, Provider<Context> contextProvider) {
    return new MeetingServiceManager_Factory(eventIdProvider, contextProvider);
  }

  public static MeetingServiceManager newMeetingServiceManager(String eventId, Context context) {
    return new MeetingServiceManager(eventId, context);
  }
}
