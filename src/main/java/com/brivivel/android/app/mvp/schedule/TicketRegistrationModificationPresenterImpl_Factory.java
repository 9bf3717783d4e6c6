/*
 * Builds TicketRegistrationModificationPresenterImpl instances as a javax.inject.Provider from a
 * ScheduleProvider and a ScheduleConfigsProvider. Both are held as providers and resolved only
 * inside provideInstance, schedule first, so each get() makes a new presenter from freshly
 * requested dependencies. create mirrors the constructor, and
 * newTicketRegistrationModificationPresenterImpl skips resolution for callers with ready values.
 */
package com.brivivel.android.app.mvp.schedule;

import com.brivivel.android.app.providers.datasets.ScheduleConfigsProvider;
import com.brivivel.android.app.providers.datasets.ScheduleProvider;

import javax.inject.Provider;

public final class TicketRegistrationModificationPresenterImpl_Factory implements Provider<TicketRegistrationModificationPresenterImpl> {
  /**
   * Set once in the constructor. A null here goes unnoticed until provideInstance calls get() on
   * it and throws NullPointerException.
   */
  private final Provider<ScheduleProvider> scheduleProvider;

  private final Provider<ScheduleConfigsProvider> scheduleConfigsProvider;

  public TicketRegistrationModificationPresenterImpl_Factory(
      Provider<ScheduleProvider> scheduleProvider,
      Provider<ScheduleConfigsProvider> scheduleConfigsProvider) {  
    this.scheduleProvider = scheduleProvider;
    this.scheduleConfigsProvider = scheduleConfigsProvider;
  }

  @Override
  public TicketRegistrationModificationPresenterImpl get() {  
    return provideInstance(
        scheduleProvider, scheduleConfigsProvider);
  }

  public static TicketRegistrationModificationPresenterImpl_Factory create(
      Provider<ScheduleProvider> scheduleProvider,
      Provider<ScheduleConfigsProvider> scheduleConfigsProvider) {  
    return new TicketRegistrationModificationPresenterImpl_Factory(
        scheduleProvider, scheduleConfigsProvider);
  }

  public static TicketRegistrationModificationPresenterImpl newTicketRegistrationModificationPresenterImpl(
      ScheduleProvider schedule,
      ScheduleConfigsProvider scheduleConfigs) {  
    // Takes the same two arguments in the same order that provideInstance uses, so both paths
    // produce presenters wired the same way.
    return new TicketRegistrationModificationPresenterImpl(
        schedule, scheduleConfigs);
  }

  public static TicketRegistrationModificationPresenterImpl provideInstance(
      Provider<ScheduleProvider> scheduleProvider,
      Provider<ScheduleConfigsProvider> scheduleConfigsProvider) {  
    return new TicketRegistrationModificationPresenterImpl(
        scheduleProvider.get(), scheduleConfigsProvider.get());
  }
}
