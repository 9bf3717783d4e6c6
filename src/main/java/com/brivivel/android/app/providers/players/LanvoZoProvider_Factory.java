/*
 * Wires an Android Context and a reductor Cursor over UserAttendee.State into LanvoZoProvider.
 * create and the constructor only keep the providers. The static provideInstance resolves them,
 * and newLanvoZoProvider accepts values the caller already holds.
 */
package com.brivivel.android.app.providers.players;

import android.content.Context;

import com.brivivel.android.app.data.reductor.UserAttendee;
import com.yheriatovych.reductor.Cursor;

import javax.inject.Provider;

/**
 * Builds a LanvoZoProvider from a Context and the user-attendee state cursor, creating a new
 * instance per get().
 */
public final class LanvoZoProvider_Factory implements Provider {
  private final Provider<Context> contextProvider;

  /**
   * This cursor has the same type as the one UserAttendeeProvider_Factory receives, so both
   * providers can read the same attendee state if they are given the same cursor.
   */
  private final Provider<Cursor<UserAttendee.State>> attendeeCursorProvider;

  public LanvoZoProvider_Factory(
      Provider<Context> contextProvider,
      Provider<Cursor<UserAttendee.State>> attendeeCursorProvider) {
    this.contextProvider = contextProvider;
    this.attendeeCursorProvider = attendeeCursorProvider;
  }

  @Override
  public LanvoZoProvider get() {
    return provideInstance(contextProvider, attendeeCursorProvider);
  }

  public static LanvoZoProvider_Factory create(
      Provider<Context> contextProvider,
      Provider<Cursor<UserAttendee.State>> attendeeCursorProvider) {
    return new LanvoZoProvider_Factory(contextProvider, attendeeCursorProvider);
  }

  public static LanvoZoProvider newLanvoZoProvider(
      Context context,
      Cursor<UserAttendee.State> cursor) {
    return new LanvoZoProvider(context, cursor);
  }

  public static LanvoZoProvider provideInstance(
      Provider<Context> contextProvider,
      Provider<Cursor<UserAttendee.State>> attendeeCursorProvider) {
    // Arguments are evaluated left to right, so the Context provider is queried before the
    // attendee cursor provider.
    return new LanvoZoProvider(contextProvider.get(), attendeeCursorProvider.get());
  }
}
