/*
 * Creates MeetingsProvider objects from a reductor Dispatcher and a Cursor over MeetingState.
 * get() forwards to the static provideInstance, which resolves both providers each time.
 * newMeetingsProvider takes already-resolved values.
 */
package com.brivivel.android.app.providers.players;

import com.brivivel.android.app.data.reductor.MeetingState;
import com.yheriatovych.reductor.Cursor;
import com.yheriatovych.reductor.Dispatcher;

import javax.inject.Provider;

public final class MeetingsProvider_Factory implements Provider {
  private final Provider<Dispatcher> dispatcherProvider;

  /**
   * This field supplies the cursor that becomes the second constructor argument.
   */
  private final Provider<Cursor<MeetingState>> meetingStateCursorProvider;

  public MeetingsProvider_Factory(
      Provider<Dispatcher> dispatcherProvider,
      Provider<Cursor<MeetingState>> meetingStateCursorProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.meetingStateCursorProvider = meetingStateCursorProvider;
  }

  @Override
  public MeetingsProvider get() {
    // No instance is kept here, so repeated calls yield distinct MeetingsProvider objects.
    return provideInstance(dispatcherProvider, meetingStateCursorProvider);
  }

  public static MeetingsProvider_Factory create(
      Provider<Dispatcher> dispatcherProvider,
      Provider<Cursor<MeetingState>> meetingStateCursorProvider) {
    return new MeetingsProvider_Factory(dispatcherProvider, meetingStateCursorProvider);
  }

  public static MeetingsProvider newMeetingsProvider(
      Dispatcher dispatcher,
      Cursor<MeetingState> cursor) {
    return new MeetingsProvider(dispatcher, cursor);
  }

  public static MeetingsProvider provideInstance(
      Provider<Dispatcher> dispatcherProvider,
      Provider<Cursor<MeetingState>> meetingStateCursorProvider) {
    // The dispatcher is passed before the cursor; swapping the two would not compile because their
    // types differ.
    return new MeetingsProvider(dispatcherProvider.get(), meetingStateCursorProvider.get());
  }
}
