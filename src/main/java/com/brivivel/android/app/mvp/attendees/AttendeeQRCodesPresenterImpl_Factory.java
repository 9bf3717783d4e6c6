/*
 * Supplies AttendeeQRCodesPresenterImpl through a javax.inject Provider: get() resolves the single
 * UserAttendeeProvider dependency when called and builds a new presenter each time, while the
 * static methods build one from a Provider or from a ready value.
 */
package com.brivivel.android.app.mvp.attendees;

import com.brivivel.android.app.providers.datasets.UserAttendeeProvider;

import javax.inject.Provider;

public final class AttendeeQRCodesPresenterImpl_Factory implements Provider<AttendeeQRCodesPresenterImpl> {
  private final Provider<UserAttendeeProvider> attendeeProvider;

  public AttendeeQRCodesPresenterImpl_Factory(
      Provider<UserAttendeeProvider> attendeeProvider) {
    this.attendeeProvider = attendeeProvider;
  }

  @Override
  public AttendeeQRCodesPresenterImpl get() {
    return provideInstance(attendeeProvider);
  }

  public static AttendeeQRCodesPresenterImpl_Factory create(
      Provider<UserAttendeeProvider> attendeeProvider) {
    return new AttendeeQRCodesPresenterImpl_Factory(attendeeProvider);
  }

  public static AttendeeQRCodesPresenterImpl newAttendeeQRCodesPresenterImpl(
      UserAttendeeProvider attendeeProvider) {
    return new AttendeeQRCodesPresenterImpl(attendeeProvider);
  }

  public static AttendeeQRCodesPresenterImpl provideInstance(
      Provider<UserAttendeeProvider> attendeeProvider) {
    // The dependency is fetched here, not when the factory is made, so each presenter gets
    // whatever the Provider returns at this moment.
    return new AttendeeQRCodesPresenterImpl(attendeeProvider.get());
  }
}
