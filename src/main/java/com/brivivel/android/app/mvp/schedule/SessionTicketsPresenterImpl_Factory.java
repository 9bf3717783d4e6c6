/*
 * Supplies SessionTicketsPresenterImpl instances as a javax.inject.Provider backed by a single
 * ScheduleProvider source. get() resolves that source through provideInstance and constructs a new
 * presenter each time, while newSessionTicketsPresenterImpl accepts an already resolved
 * ScheduleProvider.
 */
package com.brivivel.android.app.mvp.schedule;

import com.brivivel.android.app.providers.datasets.ScheduleProvider;

import javax.inject.Provider;

public final class SessionTicketsPresenterImpl_Factory implements Provider<SessionTicketsPresenterImpl> {
  private final Provider<ScheduleProvider> scheduleProvider;

  public SessionTicketsPresenterImpl_Factory(Provider<ScheduleProvider> scheduleProvider) {  
    this.scheduleProvider = scheduleProvider;
  }

  @Override
  public SessionTicketsPresenterImpl get() {  
    return provideInstance(
        scheduleProvider);
  }

  public static SessionTicketsPresenterImpl_Factory create(Provider<ScheduleProvider> scheduleProvider) {  
    return new SessionTicketsPresenterImpl_Factory(scheduleProvider);
  }

  public static SessionTicketsPresenterImpl newSessionTicketsPresenterImpl(ScheduleProvider schedule) {  
    return new SessionTicketsPresenterImpl(schedule);
  }

  public static SessionTicketsPresenterImpl provideInstance(Provider<ScheduleProvider> scheduleProvider) {  
    // One scheduleProvider.get() call per presenter; the factory caches no instance.
    return new SessionTicketsPresenterImpl(
        scheduleProvider.get());
  }
}
