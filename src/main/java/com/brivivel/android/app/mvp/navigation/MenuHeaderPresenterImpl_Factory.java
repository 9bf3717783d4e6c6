/*
 * Builds MenuHeaderPresenterImpl instances as a javax.inject Provider. It keeps one Provider per
 * constructor argument, and on each get() it pulls a value from each one and passes them to the
 * constructor in declaration order. create only wraps the five providers in a new factory, while
 * newMenuHeaderPresenterImpl takes ready-made values instead of providers.
 */
package com.brivivel.android.app.mvp.navigation;

import com.brivivel.android.app.providers.datasets.UserAttendeeProvider;
import com.brivivel.android.app.providers.datasets.UserProfileProvider;
import com.brivivel.android.app.utils.AppMetadataHelper;
import com.brivivel.android.app.utils.FlowUtils;

import javax.inject.Provider;

public final class MenuHeaderPresenterImpl_Factory implements Provider {
  private final Provider<String> eventIdProvider;

  private final Provider<UserProfileProvider> userProfileProvider;

  private final Provider<UserAttendeeProvider> userAttendeeProvider;

  private final Provider<FlowUtils> flowUtilsProvider;

  private final Provider<AppMetadataHelper> appMetadataHelperProvider;

  public MenuHeaderPresenterImpl_Factory(
      Provider<String> eventIdProvider,
      Provider<UserProfileProvider> userProfileProvider,
      Provider<UserAttendeeProvider> userAttendeeProvider,
      Provider<FlowUtils> flowUtilsProvider,
      Provider<AppMetadataHelper> appMetadataHelperProvider) {
    this.eventIdProvider = eventIdProvider;
    this.userProfileProvider = userProfileProvider;
    this.userAttendeeProvider = userAttendeeProvider;
    this.flowUtilsProvider = flowUtilsProvider;
    this.appMetadataHelperProvider = appMetadataHelperProvider;
  }

  @Override
  public MenuHeaderPresenterImpl get() {
    return provideInstance(
        eventIdProvider,
        userProfileProvider,
        userAttendeeProvider,
        flowUtilsProvider,
        appMetadataHelperProvider);
  }

  public static MenuHeaderPresenterImpl_Factory create(
      Provider<String> eventIdProvider,
      Provider<UserProfileProvider> userProfileProvider,
      Provider<UserAttendeeProvider> userAttendeeProvider,
      Provider<FlowUtils> flowUtilsProvider,
      Provider<AppMetadataHelper> appMetadataHelperProvider) {
    return new MenuHeaderPresenterImpl_Factory(
        eventIdProvider,
        userProfileProvider,
        userAttendeeProvider,
        flowUtilsProvider,
        appMetadataHelperProvider);
  }

  /**
   * For callers that already hold the five dependencies and need no Provider lookup.
   */
  public static MenuHeaderPresenterImpl newMenuHeaderPresenterImpl(
      String eventId,
      UserProfileProvider userProfileProvider,
      UserAttendeeProvider userAttendeeProvider,
      FlowUtils flowUtils,
      AppMetadataHelper appMetadataHelper) {
    return new MenuHeaderPresenterImpl(
        eventId, userProfileProvider, userAttendeeProvider, flowUtils, appMetadataHelper);
  }

  /**
   * Resolves the providers in the constructor's order: event id, profile provider, attendee
   * provider, FlowUtils, then AppMetadataHelper.
   */
  public static MenuHeaderPresenterImpl provideInstance(
      Provider<String> eventIdProvider,
      Provider<UserProfileProvider> userProfileProvider,
      Provider<UserAttendeeProvider> userAttendeeProvider,
      Provider<FlowUtils> flowUtilsProvider,
      Provider<AppMetadataHelper> appMetadataHelperProvider) {
    return new MenuHeaderPresenterImpl(
        eventIdProvider.get(),
        userProfileProvider.get(),
        userAttendeeProvider.get(),
        flowUtilsProvider.get(),
        appMetadataHelperProvider.get());
  }
}
