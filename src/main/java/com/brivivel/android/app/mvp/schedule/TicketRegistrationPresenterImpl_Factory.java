/*
 * Supplies TicketRegistrationPresenterImpl instances as a javax.inject.Provider, drawing on the
 * same two dependency types as the modification presenter factory. get() forwards the stored
 * providers to provideInstance, which requests a ScheduleProvider and then a
 * ScheduleConfigsProvider and constructs a new presenter. The factory keeps no presenter between
 * calls.
 */
package com.brivivel.android.app.mvp.schedule;

import com.brivivel.android.app.providers.datasets.ScheduleConfigsProvider;
import com.brivivel.android.app.providers.datasets.ScheduleProvider;

import javax.inject.Provider;

public final class TicketRegistrationPresenterImpl_Factory implements Provider<TicketRegistrationPresenterImpl> {
  private final Provider<ScheduleProvider> scheduleProvider;

  private final Provider<ScheduleConfigsProvider> scheduleConfigsProvider;

  /**
   * Accepts the providers without touching them; nothing is resolved until get() or
   * provideInstance runs.
   */
  public TicketRegistrationPresenterImpl_Factory(
      Provider<ScheduleProvider> scheduleProvider,
      Provider<ScheduleConfigsProvider> scheduleConfigsProvider) {  
    this.scheduleProvider = scheduleProvider;
    this.scheduleConfigsProvider = scheduleConfigsProvider;
  }

  @Override
  public TicketRegistrationPresenterImpl get() {  
    return provideInstance(
        scheduleProvider, scheduleConfigsProvider);
  }

  public static TicketRegistrationPresenterImpl_Factory create(
      Provider<ScheduleProvider> scheduleProvider,
      Provider<ScheduleConfigsProvider> scheduleConfigsProvider) {  
    return new TicketRegistrationPresenterImpl_Factory(
        scheduleProvider, scheduleConfigsProvider);
  }

  /**
   * Useful where the schedule and config objects are already in hand, since it makes no provider
   * calls.
   */
  public static TicketRegistrationPresenterImpl newTicketRegistrationPresenterImpl(
      ScheduleProvider schedule,
      ScheduleConfigsProvider scheduleConfigs) {  
    return new TicketRegistrationPresenterImpl(
        schedule, scheduleConfigs);
  }

  public static TicketRegistrationPresenterImpl provideInstance(
      Provider<ScheduleProvider> scheduleProvider,
      Provider<ScheduleConfigsProvider> scheduleConfigsProvider) {  
    return new TicketRegistrationPresenterImpl(
        scheduleProvider.get(), scheduleConfigsProvider.get());
  }
}
