/*
 * Creates UserTicketsPresenterImpl instances as a javax.inject.Provider from schedule and
 * schedule-config providers. get() hands both providers to provideInstance, which resolves them in
 * that order and returns a new presenter on each call. newUserTicketsPresenterImpl takes resolved
 * values, and create is a static equivalent of the constructor.
 */
package com.brivivel.android.app.mvp.schedule;

import com.brivivel.android.app.providers.datasets.ScheduleConfigsProvider;
import com.brivivel.android.app.providers.datasets.ScheduleProvider;

import javax.inject.Provider;

public final class UserTicketsPresenterImpl_Factory implements Provider<UserTicketsPresenterImpl> {
  private final Provider<ScheduleProvider> scheduleProvider;

  private final Provider<ScheduleConfigsProvider> scheduleConfigsProvider;

  public UserTicketsPresenterImpl_Factory(
      Provider<ScheduleProvider> scheduleProvider,
      Provider<ScheduleConfigsProvider> scheduleConfigsProvider) {  
    this.scheduleProvider = scheduleProvider;
    this.scheduleConfigsProvider = scheduleConfigsProvider;
  }

  @Override
  public UserTicketsPresenterImpl get() {  
    return provideInstance(
        scheduleProvider, scheduleConfigsProvider);
  }

  public static UserTicketsPresenterImpl_Factory create(
      Provider<ScheduleProvider> scheduleProvider,
      Provider<ScheduleConfigsProvider> scheduleConfigsProvider) {  
    // Returns a new factory each time. Two factories built from the same providers still produce
    // separate presenters.
    return new UserTicketsPresenterImpl_Factory(
        scheduleProvider, scheduleConfigsProvider);
  }

  public static UserTicketsPresenterImpl newUserTicketsPresenterImpl(
      ScheduleProvider schedule,
      ScheduleConfigsProvider scheduleConfigs) {  
    return new UserTicketsPresenterImpl(
        schedule, scheduleConfigs);
  }

  public static UserTicketsPresenterImpl provideInstance(
      Provider<ScheduleProvider> scheduleProvider,
      Provider<ScheduleConfigsProvider> scheduleConfigsProvider) {  
    // The two get() calls run schedule first, then configs, for every presenter built.
    return new UserTicketsPresenterImpl(
        scheduleProvider.get(), scheduleConfigsProvider.get());
  }
}
