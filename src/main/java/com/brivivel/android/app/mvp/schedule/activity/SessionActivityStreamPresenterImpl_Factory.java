/*
 * Builds SessionActivityStreamPresenterImpl objects from seven providers covering context,
 * KeenHelper analytics, the activity stream, post details, the attendee, app settings and
 * FlowUtils. The factory keeps the providers unresolved. Each get() passes them to
 * provideInstance, which pulls one value from every provider and constructs a new presenter. No
 * presenter is cached, so repeated get() calls yield separate instances that share whatever the
 * providers themselves return. newSessionActivityStreamPresenterImpl builds the same presenter
 * from values the caller already has.
 */
package com.brivivel.android.app.mvp.schedule.activity;

import android.content.Context;

import com.brivivel.android.app.analytics.keen.KeenHelper;
import com.brivivel.android.app.providers.datasets.ActivityStreamProvider;
import com.brivivel.android.app.providers.datasets.AppSettingsProvider;
import com.brivivel.android.app.providers.datasets.PostDetailsProvider;
import com.brivivel.android.app.providers.datasets.UserAttendeeProvider;
import com.brivivel.android.app.utils.FlowUtils;

import javax.inject.Provider;

public final class SessionActivityStreamPresenterImpl_Factory implements Provider<SessionActivityStreamPresenterImpl> {
  private final Provider<Context> contextProvider;
  private final Provider<KeenHelper> keenHelperProvider;
  private final Provider<ActivityStreamProvider> activityStreamProvider;
  private final Provider<PostDetailsProvider> postDetailsProvider;
  private final Provider<UserAttendeeProvider> attendeeProvider;
  private final Provider<AppSettingsProvider> appSettingsProvider;
  private final Provider<FlowUtils> flowUtilsProvider;

  /**
   * Parameter order here, in create and in provideInstance must stay aligned with the presenter
   * constructor, since several arguments are provider types a reordering could silently swap only
   * if their types matched.
   */
  public SessionActivityStreamPresenterImpl_Factory(
      Provider<Context> contextProvider,
      Provider<KeenHelper> keenHelperProvider,
      Provider<ActivityStreamProvider> activityStreamProvider,
      Provider<PostDetailsProvider> postDetailsProvider,
      Provider<UserAttendeeProvider> attendeeProvider,
      Provider<AppSettingsProvider> appSettingsProvider,
      Provider<FlowUtils> flowUtilsProvider) {
    this.contextProvider = contextProvider;
    this.keenHelperProvider = keenHelperProvider;
    this.activityStreamProvider = activityStreamProvider;
    this.postDetailsProvider = postDetailsProvider;
    this.attendeeProvider = attendeeProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.flowUtilsProvider = flowUtilsProvider;
  }

  @Override
  public SessionActivityStreamPresenterImpl get() {
    // Hands the stored providers over in the constructor's order; get() itself does no resolution.
    return provideInstance(contextProvider, keenHelperProvider, activityStreamProvider, postDetailsProvider, attendeeProvider, appSettingsProvider, flowUtilsProvider);
  }

  public static SessionActivityStreamPresenterImpl_Factory create(
      Provider<Context> contextProvider,
      Provider<KeenHelper> keenHelperProvider,
      Provider<ActivityStreamProvider> activityStreamProvider,
      Provider<PostDetailsProvider> postDetailsProvider,
      Provider<UserAttendeeProvider> attendeeProvider,
      Provider<AppSettingsProvider> appSettingsProvider,
      Provider<FlowUtils> flowUtilsProvider) {
    // Static equivalent of the constructor, adding no checks or caching.
    return new SessionActivityStreamPresenterImpl_Factory(contextProvider, keenHelperProvider, activityStreamProvider, postDetailsProvider, attendeeProvider, appSettingsProvider, flowUtilsProvider);
  }

  public static SessionActivityStreamPresenterImpl newSessionActivityStreamPresenterImpl(Context context, KeenHelper keenHelper, ActivityStreamProvider activityStreamProvider, PostDetailsProvider postDetailsProvider, UserAttendeeProvider attendeeProvider, AppSettingsProvider appSettingsProvider, FlowUtils flowUtils) {
    // Builds directly from resolved values; the attendee and settings arguments go into positions
    // five and six, after post details.
    return new SessionActivityStreamPresenterImpl(context, keenHelper, activityStreamProvider, postDetailsProvider, attendeeProvider, appSettingsProvider, flowUtils);
  }

  public static SessionActivityStreamPresenterImpl provideInstance(
      Provider<Context> contextProvider,
      Provider<KeenHelper> keenHelperProvider,
      Provider<ActivityStreamProvider> activityStreamProvider,
      Provider<PostDetailsProvider> postDetailsProvider,
      Provider<UserAttendeeProvider> attendeeProvider,
      Provider<AppSettingsProvider> appSettingsProvider,
      Provider<FlowUtils> flowUtilsProvider) {
    // Arguments are evaluated left to right, so context is resolved first and FlowUtils last; a
    // provider that throws stops construction before any later provider is asked.
    return new SessionActivityStreamPresenterImpl(contextProvider.get(), keenHelperProvider.get(), activityStreamProvider.get(), postDetailsProvider.get(), attendeeProvider.get(), appSettingsProvider.get(), flowUtilsProvider.get());
  }
}
