/*
 * Builds SessionPostPresenterImpl objects from six providers: context, KeenHelper analytics, app
 * settings, the attendee, post details and FlowUtils. get() forwards the stored providers to
 * provideInstance, which resolves each one once and passes the values to the presenter
 * constructor. Nothing is cached, so each get() creates a new presenter.
 * newSessionPostPresenterImpl offers the same construction for callers that already hold the six
 * values.
 */
package com.brivivel.android.app.mvp.schedule.activity;

import android.content.Context;

import com.brivivel.android.app.analytics.keen.KeenHelper;
import com.brivivel.android.app.providers.datasets.AppSettingsProvider;
import com.brivivel.android.app.providers.datasets.PostDetailsProvider;
import com.brivivel.android.app.providers.datasets.UserAttendeeProvider;
import com.brivivel.android.app.utils.FlowUtils;

import javax.inject.Provider;

public final class SessionPostPresenterImpl_Factory implements Provider<SessionPostPresenterImpl> {
  private final Provider<Context> contextProvider;
  private final Provider<KeenHelper> keenHelperProvider;
  private final Provider<AppSettingsProvider> appSettingsProvider;
  private final Provider<UserAttendeeProvider> attendeeProvider;
  private final Provider<PostDetailsProvider> postDetailsProvider;
  private final Provider<FlowUtils> flowUtilsProvider;

  /**
   * Only stores the providers; no dependency is created until a presenter is requested.
   */
  public SessionPostPresenterImpl_Factory(
      Provider<Context> contextProvider,
      Provider<KeenHelper> keenHelperProvider,
      Provider<AppSettingsProvider> appSettingsProvider,
      Provider<UserAttendeeProvider> attendeeProvider,
      Provider<PostDetailsProvider> postDetailsProvider,
      Provider<FlowUtils> flowUtilsProvider) {
    this.contextProvider = contextProvider;
    this.keenHelperProvider = keenHelperProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.attendeeProvider = attendeeProvider;
    this.postDetailsProvider = postDetailsProvider;
    this.flowUtilsProvider = flowUtilsProvider;
  }

  @Override
  public SessionPostPresenterImpl get() {
    // Delegates so that get() and static callers share one construction path.
    return provideInstance(contextProvider, keenHelperProvider, appSettingsProvider, attendeeProvider, postDetailsProvider, flowUtilsProvider);
  }

  public static SessionPostPresenterImpl_Factory create(
      Provider<Context> contextProvider,
      Provider<KeenHelper> keenHelperProvider,
      Provider<AppSettingsProvider> appSettingsProvider,
      Provider<UserAttendeeProvider> attendeeProvider,
      Provider<PostDetailsProvider> postDetailsProvider,
      Provider<FlowUtils> flowUtilsProvider) {
    // Static equivalent of the constructor with no checks or caching.
    return new SessionPostPresenterImpl_Factory(contextProvider, keenHelperProvider, appSettingsProvider, attendeeProvider, postDetailsProvider, flowUtilsProvider);
  }

  public static SessionPostPresenterImpl newSessionPostPresenterImpl(Context context, KeenHelper keenHelper, AppSettingsProvider appSettingsProvider, UserAttendeeProvider attendeeProvider, PostDetailsProvider postDetailsProvider, FlowUtils flowUtils) {
    // Settings come before the attendee here, unlike the activity stream presenter's order, so
    // arguments must follow this constructor's own sequence.
    return new SessionPostPresenterImpl(context, keenHelper, appSettingsProvider, attendeeProvider, postDetailsProvider, flowUtils);
  }

  public static SessionPostPresenterImpl provideInstance(
      Provider<Context> contextProvider,
      Provider<KeenHelper> keenHelperProvider,
      Provider<AppSettingsProvider> appSettingsProvider,
      Provider<UserAttendeeProvider> attendeeProvider,
      Provider<PostDetailsProvider> postDetailsProvider,
      Provider<FlowUtils> flowUtilsProvider) {
    // Providers are queried left to right, once each; an exception from one leaves the later ones
    // unasked and no presenter built.
    return new SessionPostPresenterImpl(contextProvider.get(), keenHelperProvider.get(), appSettingsProvider.get(), attendeeProvider.get(), postDetailsProvider.get(), flowUtilsProvider.get());
  }
}
