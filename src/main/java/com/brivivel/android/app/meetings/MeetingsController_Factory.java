/*
 * Builds MeetingsController objects from six javax.inject providers: event id, app id, Context and
 * three data providers. get() passes the stored providers to provideInstance, which calls get() on
 * each in constructor order and builds a new controller. create() wraps providers in a factory,
 * and newMeetingsController takes ready values with no providers at all.
 */
package com.brivivel.android.app.meetings;

import android.content.Context;

import com.brivivel.android.app.providers.datasets.LiveStreamProvider;
import com.brivivel.android.app.providers.players.LanvoZoProvider;
import com.brivivel.android.app.providers.players.MeetingsProvider;

import javax.inject.Provider;

public final class MeetingsController_Factory implements Provider<MeetingsController> {
  /**
   * The two String providers share a type, so only argument position tells the event id from the
   * app id in every method below.
   */
  private final Provider<String> eventIdProvider;

  private final Provider<String> appIdProvider;

  private final Provider<Context> contextProvider;

  private final Provider<LanvoZoProvider> lanvoZoProvider;

  private final Provider<MeetingsProvider> meetingsProvider;

  private final Provider<LiveStreamProvider> liveStreamProvider;

  public MeetingsController_Factory(
      Provider<String> eventIdProvider,
      Provider<String> appIdProvider,
      Provider<Context> contextProvider,
      Provider<LanvoZoProvider> lanvoZoProvider,
      Provider<MeetingsProvider> meetingsProvider,
      Provider<LiveStreamProvider> liveStreamProvider) {
    this.eventIdProvider = eventIdProvider;
    this.appIdProvider = appIdProvider;
    this.contextProvider = contextProvider;
    this.lanvoZoProvider = lanvoZoProvider;
    this.meetingsProvider = meetingsProvider;
    this.liveStreamProvider = liveStreamProvider;
  }

  @Override
  public MeetingsController get() {
    // Each call builds a fresh controller; whether its dependencies are shared depends on the
    // providers passed in.
    return provideInstance(
        eventIdProvider,
        appIdProvider,
        contextProvider,
        lanvoZoProvider,
        meetingsProvider,
        liveStreamProvider);
  }

  public static MeetingsController provideInstance(
      Provider<String> eventIdProvider,
      Provider<String> appIdProvider,
      Provider<Context> contextProvider,
      Provider<LanvoZoProvider> lanvoZoProvider,
      Provider<MeetingsProvider> meetingsProvider,
      Provider<LiveStreamProvider> liveStreamProvider) {
    // Argument order must match the constructor: event id, app id, context, then the three data
    // providers; swapping the first two still compiles but mixes up the ids.
    return new MeetingsController(
        eventIdProvider.get(),
        appIdProvider.get(),
        contextProvider.get(),
        lanvoZoProvider.get(),
        meetingsProvider.get(),
        liveStreamProvider.get());
  }

  public static MeetingsController_Factory create(
      Provider<String> eventIdProvider,
      Provider<String> appIdProvider,
      Provider<Context> contextProvider,
      Provider<LanvoZoProvider> lanvoZoProvider,
      Provider<MeetingsProvider> meetingsProvider,
      Provider<LiveStreamProvider> liveStreamProvider) {
    return new MeetingsController_Factory(
        eventIdProvider,
        appIdProvider,
        contextProvider,
        lanvoZoProvider,
        meetingsProvider,
        liveStreamProvider);
  }

  /**
   * Builds directly from values already in hand, without touching any provider.
   */
  public static MeetingsController newMeetingsController(
      String eventId,
      String appId,
      Context context,
      LanvoZoProvider lanvoZoProvider,
      MeetingsProvider meetingsProvider,
      LiveStreamProvider liveStreamProvider) {
    return new MeetingsController(
        eventId,
        appId,
        context,
        lanvoZoProvider,
        meetingsProvider,
        liveStreamProvider);
  }
}
