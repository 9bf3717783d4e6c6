/*
 * Supplies ParticipantListProvider instances from a dispatcher Provider and a participant-list
 * cursor Provider. get() resolves both through provideInstance each time it is called, while
 * newParticipantListProvider takes values the caller has already resolved.
 */
package com.brivivel.android.app.providers.datasets;

import com.brivivel.android.app.data.reductor.ParticipantListState;
import com.yheriatovych.reductor.Cursor;
import com.yheriatovych.reductor.Dispatcher;

import javax.inject.Provider;

public final class ParticipantListProvider_Factory implements Provider<ParticipantListProvider> {
  private final Provider<Dispatcher> dispatcherProvider;

  private final Provider<Cursor<ParticipantListState>> participantListStateCursorProvider;

  public ParticipantListProvider_Factory(
      Provider<Dispatcher> dispatcherProvider,
      Provider<Cursor<ParticipantListState>> participantListStateCursorProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.participantListStateCursorProvider = participantListStateCursorProvider;
  }

  /**
   * Nothing is cached, so every call yields a new ParticipantListProvider built from freshly
   * requested dependencies.
   */
  @Override
  public ParticipantListProvider get() {
    return provideInstance(dispatcherProvider, participantListStateCursorProvider);
  }

  public static ParticipantListProvider_Factory create(
      Provider<Dispatcher> dispatcherProvider,
      Provider<Cursor<ParticipantListState>> participantListStateCursorProvider) {
    return new ParticipantListProvider_Factory(
        dispatcherProvider, participantListStateCursorProvider);
  }

  public static ParticipantListProvider newParticipantListProvider(
      Dispatcher dispatcher, Cursor<ParticipantListState> participantListStateCursor) {
    return new ParticipantListProvider(dispatcher, participantListStateCursor);
  }

  /**
   * The dispatcher Provider is asked first and the cursor Provider second, matching the
   * constructor's parameter order.
   */
  public static ParticipantListProvider provideInstance(
      Provider<Dispatcher> dispatcherProvider,
      Provider<Cursor<ParticipantListState>> participantListStateCursorProvider) {
    return new ParticipantListProvider(
        dispatcherProvider.get(), participantListStateCursorProvider.get());
  }
}
