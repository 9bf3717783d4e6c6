/*
 * Builds SpeakerModePresenterImpl objects from four providers: the user attendee, app settings,
 * app configs and a Persister. get() hands the stored providers to provideInstance, which resolves
 * each one once and passes the values to the presenter constructor. The factory holds no
 * presenter, so each get() returns a new instance built from the providers' current values.
 */
package com.brivivel.android.app.mvp.schedule.stream;

import com.brivivel.android.app.persistance.Persister;
import com.brivivel.android.app.providers.datasets.AppConfigsProvider;
import com.brivivel.android.app.providers.datasets.AppSettingsProvider;
import com.brivivel.android.app.providers.datasets.UserAttendeeProvider;

import javax.inject.Provider;

public final class SpeakerModePresenterImpl_Factory implements Provider<SpeakerModePresenterImpl> {
  private final Provider<UserAttendeeProvider> attendeeProvider;
  private final Provider<AppSettingsProvider> appSettingsProvider;
  private final Provider<AppConfigsProvider> appConfigsProvider;
  private final Provider<Persister> persisterProvider;

  /**
   * Keeps the providers unresolved, so constructing the factory creates none of the four
   * dependencies.
   */
  public SpeakerModePresenterImpl_Factory(
      Provider<UserAttendeeProvider> attendeeProvider,
      Provider<AppSettingsProvider> appSettingsProvider,
      Provider<AppConfigsProvider> appConfigsProvider,
      Provider<Persister> persisterProvider) {
    this.attendeeProvider = attendeeProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.appConfigsProvider = appConfigsProvider;
    this.persisterProvider = persisterProvider;
  }

  @Override
  public SpeakerModePresenterImpl get() {
    // Routes get() through the same static path used by direct callers.
    return provideInstance(attendeeProvider, appSettingsProvider, appConfigsProvider, persisterProvider);
  }

  public static SpeakerModePresenterImpl_Factory create(
      Provider<UserAttendeeProvider> attendeeProvider,
      Provider<AppSettingsProvider> appSettingsProvider,
      Provider<AppConfigsProvider> appConfigsProvider,
      Provider<Persister> persisterProvider) {
    // Static equivalent of the constructor, adding no checks or caching.
    return new SpeakerModePresenterImpl_Factory(attendeeProvider, appSettingsProvider, appConfigsProvider, persisterProvider);
  }

  public static SpeakerModePresenterImpl newSpeakerModePresenterImpl(UserAttendeeProvider attendeeProvider, AppSettingsProvider appSettingsProvider, AppConfigsProvider appConfigsProvider, Persister persister) {
    // For callers holding resolved values; order is attendee, settings, configs, persister.
    return new SpeakerModePresenterImpl(attendeeProvider, appSettingsProvider, appConfigsProvider, persister);
  }

  public static SpeakerModePresenterImpl provideInstance(
      Provider<UserAttendeeProvider> attendeeProvider,
      Provider<AppSettingsProvider> appSettingsProvider,
      Provider<AppConfigsProvider> appConfigsProvider,
      Provider<Persister> persisterProvider) {
    // Arguments are evaluated left to right, so the attendee provider is asked first and the
    // persister last; a provider that throws stops construction before later ones run.
    return new SpeakerModePresenterImpl(attendeeProvider.get(), appSettingsProvider.get(), appConfigsProvider.get(), persisterProvider.get());
  }
}
