/*
 * Supplies SessionRegistrationModificationPresenterImpl instances as a javax.inject.Provider,
 * wiring in schedule data, schedule configs, the user profile, app configs and a reductor
 * Dispatcher. The five providers are kept as final fields and resolved lazily. get() delegates to
 * provideInstance, which pulls one value from each provider in field order and constructs a new
 * presenter. newSessionRegistrationModificationPresenterImpl covers callers that already hold the
 * five values, and create wraps the constructor.
 */
package com.brivivel.android.app.mvp.schedule;

import com.brivivel.android.app.providers.datasets.AppConfigsProvider;
import com.brivivel.android.app.providers.datasets.ScheduleConfigsProvider;
import com.brivivel.android.app.providers.datasets.ScheduleProvider;
import com.brivivel.android.app.providers.datasets.UserProfileProvider;
import com.yheriatovych.reductor.Dispatcher;

import javax.inject.Provider;

public final class SessionRegistrationModificationPresenterImpl_Factory implements Provider<SessionRegistrationModificationPresenterImpl> {
  /**
   * Unlike SchedulePresenterImpl_Factory, the schedule provider comes first here. Parameter order
   * therefore differs between these factories and must follow each presenter's own constructor.
   */
  private final Provider<ScheduleProvider> scheduleProvider;

  private final Provider<ScheduleConfigsProvider> scheduleConfigsProvider;

  private final Provider<UserProfileProvider> userProfileProvider;

  private final Provider<AppConfigsProvider> appConfigsProvider;

  /**
   * Resolved last in provideInstance, after the four data providers. The presenter receives
   * whatever Dispatcher instance this yields, and the factory adds no sharing of its own.
   */
  private final Provider<Dispatcher> dispatcherProvider;

  public SessionRegistrationModificationPresenterImpl_Factory(
      Provider<ScheduleProvider> scheduleProvider,
      Provider<ScheduleConfigsProvider> scheduleConfigsProvider,
      Provider<UserProfileProvider> userProfileProvider,
      Provider<AppConfigsProvider> appConfigsProvider,
      Provider<Dispatcher> dispatcherProvider) {  
    this.scheduleProvider = scheduleProvider;
    this.scheduleConfigsProvider = scheduleConfigsProvider;
    this.userProfileProvider = userProfileProvider;
    this.appConfigsProvider = appConfigsProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public SessionRegistrationModificationPresenterImpl get() {  
    // Passing the fields rather than resolved values defers every provider lookup until
    // provideInstance runs.
    return provideInstance(
        scheduleProvider, scheduleConfigsProvider, userProfileProvider, appConfigsProvider, dispatcherProvider);
  }

  public static SessionRegistrationModificationPresenterImpl_Factory create(
      Provider<ScheduleProvider> scheduleProvider,
      Provider<ScheduleConfigsProvider> scheduleConfigsProvider,
      Provider<UserProfileProvider> userProfileProvider,
      Provider<AppConfigsProvider> appConfigsProvider,
      Provider<Dispatcher> dispatcherProvider) {  
    return new SessionRegistrationModificationPresenterImpl_Factory(
        scheduleProvider, scheduleConfigsProvider, userProfileProvider, appConfigsProvider, dispatcherProvider);
  }

  public static SessionRegistrationModificationPresenterImpl newSessionRegistrationModificationPresenterImpl(
      ScheduleProvider schedule,
      ScheduleConfigsProvider scheduleConfigs,
      UserProfileProvider userProfile,
      AppConfigsProvider appConfigs,
      Dispatcher dispatcher) {  
    // Argument order here must match the presenter constructor exactly. All five types are
    // distinct, so a swap would fail to compile rather than miswire silently.
    return new SessionRegistrationModificationPresenterImpl(
        schedule, scheduleConfigs, userProfile, appConfigs, dispatcher);
  }

  public static SessionRegistrationModificationPresenterImpl provideInstance(
      Provider<ScheduleProvider> scheduleProvider,
      Provider<ScheduleConfigsProvider> scheduleConfigsProvider,
      Provider<UserProfileProvider> userProfileProvider,
      Provider<AppConfigsProvider> appConfigsProvider,
      Provider<Dispatcher> dispatcherProvider) {  
    return new SessionRegistrationModificationPresenterImpl(
        scheduleProvider.get(), scheduleConfigsProvider.get(), userProfileProvider.get(), appConfigsProvider.get(), dispatcherProvider.get());
  }
}
