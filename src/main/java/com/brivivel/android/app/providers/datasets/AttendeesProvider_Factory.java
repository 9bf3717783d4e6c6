/*
 * Builds AttendeesProvider objects from an Attendees state cursor, a dispatcher and an RpcApi. get
 * forwards to provideInstance, which resolves the three suppliers in constructor order and returns
 * a new provider each time. create takes suppliers, and newAttendeesProvider takes resolved
 * values.
 */
package com.brivivel.android.app.providers.datasets;

import com.brivivel.android.app.data.reductor.Attendees;
import com.brivivel.android.app.providers.retroapi.RpcApi;
import com.yheriatovych.reductor.Cursor;
import com.yheriatovych.reductor.Dispatcher;

import javax.inject.Provider;

public final class AttendeesProvider_Factory implements Provider<AttendeesProvider> {
  private final Provider<Cursor<Attendees.State>> attendeesCursorProvider;

  private final Provider<Dispatcher> dispatcherProvider;

  /**
   * Feeds the constructor's attendeeApi parameter; the provider stores the RpcApi as its
   * AttendeeApi.
   */
  private final Provider<RpcApi> rpcApiProvider;

  public AttendeesProvider_Factory(Provider<Cursor<Attendees.State>> attendeesCursorProvider,
      Provider<Dispatcher> dispatcherProvider, Provider<RpcApi> rpcApiProvider) {
    this.attendeesCursorProvider = attendeesCursorProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.rpcApiProvider = rpcApiProvider;
  }

  @Override
  public AttendeesProvider get() {
    // No instance is cached, so every call builds a separate provider with its own references.
    return provideInstance(attendeesCursorProvider, dispatcherProvider, rpcApiProvider);
  }

  public static AttendeesProvider_Factory create(Provider<Cursor<Attendees.State>> attendeesCursorProvider,
      Provider<Dispatcher> dispatcherProvider, Provider<RpcApi> rpcApiProvider) {
    return new AttendeesProvider_Factory(attendeesCursorProvider, dispatcherProvider, rpcApiProvider);
  }

  public static AttendeesProvider newAttendeesProvider(Cursor<Attendees.State> state,
      Dispatcher dispatcher, RpcApi attendeeApi) {
    // The parameter named state is the attendees cursor, not a state value.
    return new AttendeesProvider(state, dispatcher, attendeeApi);
  }

  public static AttendeesProvider provideInstance(
      Provider<Cursor<Attendees.State>> attendeesCursorProvider,
      Provider<Dispatcher> dispatcherProvider, Provider<RpcApi> rpcApiProvider) {
    return new AttendeesProvider(attendeesCursorProvider.get(), dispatcherProvider.get(), rpcApiProvider.get());
  }
}
