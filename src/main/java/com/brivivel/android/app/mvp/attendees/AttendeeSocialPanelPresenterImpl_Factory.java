/*
 * Supplies AttendeeSocialPanelPresenterImpl through a javax.inject Provider. The factory keeps
 * Providers for the social metadata helper and the app settings. get() defers to provideInstance,
 * which resolves both at call time and builds a new presenter. newAttendeeSocialPanelPresenterImpl
 * builds one from values already in hand, and create only wraps the two Providers.
 */
package com.brivivel.android.app.mvp.attendees;

import com.brivivel.android.app.providers.datasets.AppSettingsProvider;
import com.brivivel.android.app.utils.social.SocialMetadataHelper;

import javax.inject.Provider;

public final class AttendeeSocialPanelPresenterImpl_Factory implements Provider<AttendeeSocialPanelPresenterImpl> {
  private final Provider<SocialMetadataHelper> socialMetadataHelperProvider;

  private final Provider<AppSettingsProvider> appSettingsProvider;

  public AttendeeSocialPanelPresenterImpl_Factory(
      Provider<SocialMetadataHelper> socialMetadataHelperProvider,
      Provider<AppSettingsProvider> appSettingsProvider) {
    this.socialMetadataHelperProvider = socialMetadataHelperProvider;
    this.appSettingsProvider = appSettingsProvider;
  }

  @Override
  public AttendeeSocialPanelPresenterImpl get() {
    return provideInstance(socialMetadataHelperProvider, appSettingsProvider);
  }

  public static AttendeeSocialPanelPresenterImpl_Factory create(
      Provider<SocialMetadataHelper> socialMetadataHelperProvider,
      Provider<AppSettingsProvider> appSettingsProvider) {
    return new AttendeeSocialPanelPresenterImpl_Factory(socialMetadataHelperProvider, appSettingsProvider);
  }

  public static AttendeeSocialPanelPresenterImpl newAttendeeSocialPanelPresenterImpl(
      SocialMetadataHelper socialMetadataHelper, AppSettingsProvider appSettingsProvider) {
    return new AttendeeSocialPanelPresenterImpl(socialMetadataHelper, appSettingsProvider);
  }

  public static AttendeeSocialPanelPresenterImpl provideInstance(
      Provider<SocialMetadataHelper> socialMetadataHelperProvider,
      Provider<AppSettingsProvider> appSettingsProvider) {
    // Arguments go in the constructor's order, helper first and settings second; the two Provider
    // types differ, so swapping them in create or in the constructor would not compile.
    return new AttendeeSocialPanelPresenterImpl(socialMetadataHelperProvider.get(), appSettingsProvider.get());
  }
}
