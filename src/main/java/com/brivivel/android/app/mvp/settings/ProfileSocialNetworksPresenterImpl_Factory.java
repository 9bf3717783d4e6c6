/*
 * Builds ProfileSocialNetworksPresenterImpl instances from four providers: Context, user profile,
 * social metadata helper and app settings. The constructor and create() only store the providers.
 * Each get() passes them to provideInstance, which resolves all four and hands the results to a
 * new presenter. newProfileSocialNetworksPresenterImpl skips the providers and takes instances the
 * caller already holds.
 */
package com.brivivel.android.app.mvp.settings;

import android.content.Context;

import com.brivivel.android.app.providers.datasets.AppSettingsProvider;
import com.brivivel.android.app.providers.datasets.UserProfileProvider;
import com.brivivel.android.app.utils.social.SocialMetadataHelper;

import javax.inject.Provider;

public final class ProfileSocialNetworksPresenterImpl_Factory
    implements Provider<ProfileSocialNetworksPresenterImpl> {
  /**
   * Held unresolved, so contextProvider.get() runs again for every presenter built, not once per
   * factory.
   */
  private final Provider<Context> contextProvider;

  private final Provider<UserProfileProvider> userProfileProvider;

  private final Provider<SocialMetadataHelper> socialMetadataHelperProvider;

  private final Provider<AppSettingsProvider> appSettingsProvider;

  public ProfileSocialNetworksPresenterImpl_Factory(
      Provider<Context> contextProvider,
      Provider<UserProfileProvider> userProfileProvider,
      Provider<SocialMetadataHelper> socialMetadataHelperProvider,
      Provider<AppSettingsProvider> appSettingsProvider) {
    this.contextProvider = contextProvider;
    this.userProfileProvider = userProfileProvider;
    this.socialMetadataHelperProvider = socialMetadataHelperProvider;
    this.appSettingsProvider = appSettingsProvider;
  }

  @Override
  public ProfileSocialNetworksPresenterImpl get() {
    // Goes through the static path, so get() and provideInstance build presenters the same way.
    // Every call constructs a new presenter; whether the dependencies are shared depends on the
    // providers supplied.
    return provideInstance(
        contextProvider, userProfileProvider, socialMetadataHelperProvider, appSettingsProvider);
  }

  public static ProfileSocialNetworksPresenterImpl_Factory create(
      Provider<Context> contextProvider,
      Provider<UserProfileProvider> userProfileProvider,
      Provider<SocialMetadataHelper> socialMetadataHelperProvider,
      Provider<AppSettingsProvider> appSettingsProvider) {
    return new ProfileSocialNetworksPresenterImpl_Factory(
        contextProvider, userProfileProvider, socialMetadataHelperProvider, appSettingsProvider);
  }

  public static ProfileSocialNetworksPresenterImpl newProfileSocialNetworksPresenterImpl(
      Context context,
      UserProfileProvider userProfileProvider,
      SocialMetadataHelper socialMetadataHelper,
      AppSettingsProvider appSettingsProvider) {
    return new ProfileSocialNetworksPresenterImpl(
        context, userProfileProvider, socialMetadataHelper, appSettingsProvider);
  }

  /**
   * Java evaluates the arguments left to right, so the providers are queried in the order context,
   * user profile, social metadata helper, app settings. A throwing get() stops construction before
   * later providers are touched, and a null provider field fails only here.
   */
  public static ProfileSocialNetworksPresenterImpl provideInstance(
      Provider<Context> contextProvider,
      Provider<UserProfileProvider> userProfileProvider,
      Provider<SocialMetadataHelper> socialMetadataHelperProvider,
      Provider<AppSettingsProvider> appSettingsProvider) {
    return new ProfileSocialNetworksPresenterImpl(
        contextProvider.get(),
        userProfileProvider.get(),
        socialMetadataHelperProvider.get(),
        appSettingsProvider.get());
  }
}
