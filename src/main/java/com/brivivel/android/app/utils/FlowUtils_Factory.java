/*
 * Supplies FlowUtils instances for dependency injection. Each get() builds a new FlowUtils,
 * pulling the mode flag and both providers from their javax.inject Providers at that moment.
 * create wraps the three Providers in a factory, and newFlowUtils builds an instance from plain
 * values.
 */
package com.brivivel.android.app.utils;

import com.brivivel.android.app.providers.datasets.UserAttendeeProvider;
import com.brivivel.android.app.providers.datasets.UserProfileProvider;

import javax.inject.Provider;

public final class FlowUtils_Factory implements Provider<FlowUtils> {
  private final Provider<Boolean> isSingleProvider;

  private final Provider<UserAttendeeProvider> userAttendeeProvider;

  private final Provider<UserProfileProvider> userProfileProvider;

  public FlowUtils_Factory(
      Provider<Boolean> isSingleProvider,
      Provider<UserAttendeeProvider> userAttendeeProvider,
      Provider<UserProfileProvider> userProfileProvider) {
    this.isSingleProvider = isSingleProvider;
    this.userAttendeeProvider = userAttendeeProvider;
    this.userProfileProvider = userProfileProvider;
  }

  @Override
  public FlowUtils get() {
    return provideInstance(isSingleProvider, userAttendeeProvider, userProfileProvider);
  }

  public static FlowUtils_Factory create(
      Provider<Boolean> isSingleProvider,
      Provider<UserAttendeeProvider> userAttendeeProvider,
      Provider<UserProfileProvider> userProfileProvider) {
    return new FlowUtils_Factory(isSingleProvider, userAttendeeProvider, userProfileProvider);
  }

  public static FlowUtils provideInstance(
      Provider<Boolean> isSingleProvider,
      Provider<UserAttendeeProvider> userAttendeeProvider,
      Provider<UserProfileProvider> userProfileProvider) {
    // The Boolean from isSingleProvider is unboxed into the constructor's boolean parameter.
    return new FlowUtils(
        isSingleProvider.get(), userAttendeeProvider.get(), userProfileProvider.get());
  }

  public static FlowUtils newFlowUtils(
      boolean isSingle,
      UserAttendeeProvider userAttendeeProvider,
      UserProfileProvider userProfileProvider) {
    return new FlowUtils(isSingle, userAttendeeProvider, userProfileProvider);
  }
}
