/*
 * Fills OverlapConfirmationFragment's one injected field, its ScheduleConfigsProvider, by asking
 * the held javax.inject Provider each time injectMembers runs. The static inject method writes the
 * field directly, so other injectors can fill it without a provider.
 */
package com.brivivel.android.app.fragments.schedule;

import com.brivivel.android.app.providers.datasets.ScheduleConfigsProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OverlapConfirmationFragment_MembersInjector implements MembersInjector<OverlapConfirmationFragment> {
  private final Provider<ScheduleConfigsProvider> scheduleConfigsProvider;

  public OverlapConfirmationFragment_MembersInjector(
      Provider<ScheduleConfigsProvider> scheduleConfigsProvider) {
    this.scheduleConfigsProvider = scheduleConfigsProvider;
  }

  /**
   * create only stores the provider; nothing is resolved until injectMembers.
   */
  public static MembersInjector<OverlapConfirmationFragment> create(
      Provider<ScheduleConfigsProvider> scheduleConfigsProvider) {
    return new OverlapConfirmationFragment_MembersInjector(scheduleConfigsProvider);
  }

  public static void injectScheduleConfigsProvider(OverlapConfirmationFragment instance,
      ScheduleConfigsProvider scheduleConfigsProvider) {
    instance.scheduleConfigsProvider = scheduleConfigsProvider;
  }

  @Override
  public void injectMembers(OverlapConfirmationFragment instance) {
    injectScheduleConfigsProvider(instance, scheduleConfigsProvider.get());
  }
}
