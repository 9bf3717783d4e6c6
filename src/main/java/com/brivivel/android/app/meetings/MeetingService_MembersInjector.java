/*
 * Fills the meetingsController field of an already built MeetingService from a provider, as a
 * Dagger MembersInjector.
 */
package com.brivivel.android.app.meetings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MeetingService_MembersInjector implements MembersInjector<MeetingService> {
  private final Provider<MeetingsController> meetingsControllerProvider;

  public MeetingService_MembersInjector(
      Provider<MeetingsController> meetingsControllerProvider) {
    this.meetingsControllerProvider = meetingsControllerProvider;
  }

  @Override
  public void injectMembers(MeetingService instance) {
    // A value is taken from the provider on each injection, so whether services share one
    // controller depends on that provider.
    injectMeetingsController(instance, meetingsControllerProvider.get());
  }

  public static MembersInjector<MeetingService> create(
      Provider<MeetingsController> meetingsControllerProvider) {
    return new MeetingService_MembersInjector(meetingsControllerProvider);
  }

  public static void injectMeetingsController(
      MeetingService instance, MeetingsController meetingsController) {
    // A direct field write, so the field must stay non-private and visible from this package.
    instance.meetingsController = meetingsController;
  }
}
