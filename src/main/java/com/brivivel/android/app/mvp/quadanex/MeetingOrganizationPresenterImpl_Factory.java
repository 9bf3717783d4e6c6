/*
 * Builds MeetingOrganizationPresenterImpl from a provider of AppConfigsProvider. get() delegates
 * to provideInstance, which asks the provider for a value on every call and constructs a fresh
 * presenter with it. create() is a static way to build the factory, and
 * newMeetingOrganizationPresenterImpl() skips the provider when the caller already has the configs
 * provider.
 */
package com.brivivel.android.app.mvp.quadanex;

import com.brivivel.android.app.providers.datasets.AppConfigsProvider;

import javax.inject.Provider;

public final class MeetingOrganizationPresenterImpl_Factory implements Provider<MeetingOrganizationPresenterImpl> {
  private final Provider<AppConfigsProvider> appConfigsProvider;

  public MeetingOrganizationPresenterImpl_Factory(
      Provider<AppConfigsProvider> appConfigsProvider) {
    this.appConfigsProvider = appConfigsProvider;
  }

  @Override
  public MeetingOrganizationPresenterImpl get() {
    return provideInstance(appConfigsProvider);
  }

  public static MeetingOrganizationPresenterImpl_Factory create(
      Provider<AppConfigsProvider> appConfigsProvider) {
    return new MeetingOrganizationPresenterImpl_Factory(appConfigsProvider);
  }

  public static MeetingOrganizationPresenterImpl newMeetingOrganizationPresenterImpl(
      AppConfigsProvider appConfigsProvider) {
    return new MeetingOrganizationPresenterImpl(appConfigsProvider);
  }

  public static MeetingOrganizationPresenterImpl provideInstance(
      Provider<AppConfigsProvider> appConfigsProvider) {
    // The provider is consulted per call, so the presenter gets whatever it returns at that
    // moment.
    return new MeetingOrganizationPresenterImpl(appConfigsProvider.get());
  }
}
