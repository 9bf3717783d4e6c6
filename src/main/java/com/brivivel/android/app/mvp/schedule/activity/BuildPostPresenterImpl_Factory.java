/*
 * Builds BuildPostPresenterImpl objects from four javax.inject providers: a context, app settings,
 * user profile data and the activity stream. Every get() call goes through provideInstance, which
 * asks each provider for its current value and hands the four results to the presenter
 * constructor. The factory keeps no instance, so each get() returns a new presenter.
 */
package com.brivivel.android.app.mvp.schedule.activity;

import android.content.Context;

import com.brivivel.android.app.providers.datasets.ActivityStreamProvider;
import com.brivivel.android.app.providers.datasets.AppSettingsProvider;
import com.brivivel.android.app.providers.datasets.UserProfileProvider;

import javax.inject.Provider;

public final class BuildPostPresenterImpl_Factory implements Provider<BuildPostPresenterImpl> {
  private final Provider<Context> contextProvider;
  private final Provider<AppSettingsProvider> appSettingsProvider;
  private final Provider<UserProfileProvider> userProfileProvider;
  private final Provider<ActivityStreamProvider> activityStreamProvider;

  /**
   * Stores the providers without resolving them, so creating the factory fetches no dependency;
   * values are pulled only when a presenter is built.
   */
  public BuildPostPresenterImpl_Factory(
      Provider<Context> contextProvider,
      Provider<AppSettingsProvider> appSettingsProvider,
      Provider<UserProfileProvider> userProfileProvider,
      Provider<ActivityStreamProvider> activityStreamProvider) {
    this.contextProvider = contextProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.userProfileProvider = userProfileProvider;
    this.activityStreamProvider = activityStreamProvider;
  }

  @Override
  public BuildPostPresenterImpl get() {
    // Routes through the static path so that get() and direct callers of provideInstance build the
    // presenter the same way.
    return provideInstance(contextProvider, appSettingsProvider, userProfileProvider, activityStreamProvider);
  }

  public static BuildPostPresenterImpl_Factory create(
      Provider<Context> contextProvider,
      Provider<AppSettingsProvider> appSettingsProvider,
      Provider<UserProfileProvider> userProfileProvider,
      Provider<ActivityStreamProvider> activityStreamProvider) {
    // Static equivalent of the constructor, with no extra checks or caching.
    return new BuildPostPresenterImpl_Factory(contextProvider, appSettingsProvider, userProfileProvider, activityStreamProvider);
  }

  public static BuildPostPresenterImpl newBuildPostPresenterImpl(Context context, AppSettingsProvider appSettingsProvider, UserProfileProvider userProfileProvider, ActivityStreamProvider activityStreamProvider) {
    // Bypasses the providers for callers that already hold the values; they must be passed in the
    // constructor's order of context, settings, profile, stream.
    return new BuildPostPresenterImpl(context, appSettingsProvider, userProfileProvider, activityStreamProvider);
  }

  public static BuildPostPresenterImpl provideInstance(
      Provider<Context> contextProvider,
      Provider<AppSettingsProvider> appSettingsProvider,
      Provider<UserProfileProvider> userProfileProvider,
      Provider<ActivityStreamProvider> activityStreamProvider) {
    // Java evaluates arguments left to right, so the providers are asked in this order, once each
    // per call; if one throws, the later ones are not asked and no presenter is made.
    return new BuildPostPresenterImpl(contextProvider.get(), appSettingsProvider.get(), userProfileProvider.get(), activityStreamProvider.get());
  }
}
