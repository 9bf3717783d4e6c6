/*
 * Dependency-injection factory for ScheduleConfigsProvider that holds providers for the Dispatcher
 * and for the cursors over SchedulesState and TicketRegistration. get() delegates to
 * provideInstance, which resolves the three providers and constructs a fresh
 * ScheduleConfigsProvider on each call. create builds the factory from providers, and
 * newScheduleConfigsProvider constructs directly from resolved values.
 */
package com.brivivel.android.app.providers.datasets;

import com.brivivel.android.app.data.reductor.SchedulesState;
import com.brivivel.android.app.data.reductor.TicketRegistration;
import com.yheriatovych.reductor.Cursor;
import com.yheriatovych.reductor.Dispatcher;

import javax.inject.Provider;

public final class ScheduleConfigsProvider_Factory
    implements Provider<ScheduleConfigsProvider> {
  private final Provider<Dispatcher> dispatcherProvider;

  private final Provider<Cursor<SchedulesState>> schedulesStateCursorProvider;

  private final Provider<Cursor<TicketRegistration>> ticketRegistrationCursorProvider;

  public ScheduleConfigsProvider_Factory(
      Provider<Dispatcher> dispatcherProvider,
      Provider<Cursor<SchedulesState>> schedulesStateCursorProvider,
      Provider<Cursor<TicketRegistration>> ticketRegistrationCursorProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.schedulesStateCursorProvider = schedulesStateCursorProvider;
    this.ticketRegistrationCursorProvider = ticketRegistrationCursorProvider;
  }

  /**
   * Returns a new ScheduleConfigsProvider on each call; the factory keeps no instance of its own.
   */
  @Override
  public ScheduleConfigsProvider get() {
    return provideInstance(
        dispatcherProvider, schedulesStateCursorProvider, ticketRegistrationCursorProvider);
  }

  /**
   * Only stores the providers; none of them is resolved until get() is called.
   */
  public static ScheduleConfigsProvider_Factory create(
      Provider<Dispatcher> dispatcherProvider,
      Provider<Cursor<SchedulesState>> schedulesStateCursorProvider,
      Provider<Cursor<TicketRegistration>> ticketRegistrationCursorProvider) {
    return new ScheduleConfigsProvider_Factory(
        dispatcherProvider, schedulesStateCursorProvider, ticketRegistrationCursorProvider);
  }

  public static ScheduleConfigsProvider provideInstance(
      Provider<Dispatcher> dispatcherProvider,
      Provider<Cursor<SchedulesState>> schedulesStateCursorProvider,
      Provider<Cursor<TicketRegistration>> ticketRegistrationCursorProvider) {
    // Providers are resolved in constructor order: dispatcher, then the schedules cursor, then the
    // ticket registration cursor.
    return new ScheduleConfigsProvider(
        dispatcherProvider.get(),
        schedulesStateCursorProvider.get(),
        ticketRegistrationCursorProvider.get());
  }

  /**
   * Bypasses the providers, so no get() calls happen; the arguments go straight to the constructor
   * in the same order.
   */
  public static ScheduleConfigsProvider newScheduleConfigsProvider(
      Dispatcher dispatcher,
      Cursor<SchedulesState> schedulesStateCursor,
      Cursor<TicketRegistration> ticketRegistrationCursor) {
    return new ScheduleConfigsProvider(dispatcher, schedulesStateCursor, ticketRegistrationCursor);
  }
}
