/*
 * Builds AttendeeHostPresenterImpl from three javax.inject Providers. get() and provideInstance
 * pull the Context, the attendees provider and the settings provider at call time and pass them to
 * the constructor in that order, so each get() returns a new presenter.
 * newAttendeeHostPresenterImpl does the same from values already resolved, and create only wraps
 * the Providers.
 */
package com.brivivel.android.app.mvp.attendees;

import android.content.Context;

import com.brivivel.android.app.providers.datasets.AppSettingsProvider;
import com.brivivel.android.app.providers.datasets.AttendeesProvider;

import javax.inject.Provider;

public final class AttendeeHostPresenterImpl_Factory implements Provider<AttendeeHostPresenterImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<AttendeesProvider> attendeesProvider;

  private final Provider<AppSettingsProvider> appSettingsProvider;

  public AttendeeHostPresenterImpl_Factory(Provider<Context> contextProvider,
      Provider<AttendeesProvider> attendeesProvider,
      Provider<AppSettingsProvider> appSettingsProvider) {
    this.contextProvider = contextProvider;
    this.attendeesProvider = attendeesProvider;
    this.appSettingsProvider = appSettingsProvider;
  }

  @Override
  public AttendeeHostPresenterImpl get() {
    return provideInstance(contextProvider, attendeesProvider, appSettingsProvider);
  }

  public static AttendeeHostPresenterImpl_Factory create(Provider<Context> contextProvider,
      Provider<AttendeesProvider> attendeesProvider,
      Provider<AppSettingsProvider> appSettingsProvider) {
    return new AttendeeHostPresenterImpl_Factory(contextProvider, attendeesProvider, appSettingsProvider);
  }

  public static AttendeeHostPresenterImpl newAttendeeHostPresenterImpl(Context context,
      AttendeesProvider attendeesProvider, AppSettingsProvider appSettingsProvider) {
    return new AttendeeHostPresenterImpl(context, attendeesProvider, appSettingsProvider);
  }

  public static AttendeeHostPresenterImpl provideInstance(Provider<Context> contextProvider,
      Provider<AttendeesProvider> attendeesProvider,
      Provider<AppSettingsProvider> appSettingsProvider) {
    // Each Provider's get() is called once per presenter built, in the constructor's argument
    // order; an exception from any of them propagates and no presenter is made.
    return new AttendeeHostPresenterImpl(contextProvider.get(), attendeesProvider.get(), appSettingsProvider.get());
  }
}
