/*
 * Builds ProfileEditingPresenterImpl instances from six injected dependencies: the RPC API, the
 * app-settings cursor, the user profile and attendee providers, the badge tags dataset and the
 * image uploader. The factory keeps one Provider per dependency. get() and provideInstance resolve
 * each provider and call the presenter constructor. newProfileEditingPresenterImpl takes values
 * that are already resolved, and create wraps providers in a new factory.
 */
package com.brivivel.android.app.mvp.settings;

import com.brivivel.android.app.data.reductor.AppSettings;
import com.brivivel.android.app.providers.datasets.BadgeTagsReactiveDataset;
import com.brivivel.android.app.providers.datasets.UserAttendeeProvider;
import com.brivivel.android.app.providers.datasets.UserProfileProvider;
import com.brivivel.android.app.providers.retroapi.RpcApi;
import com.brivivel.android.app.utils.images.ImageUploader;
import com.yheriatovych.reductor.Cursor;

import javax.inject.Provider;

/**
 * Raw Provider implementation whose get() returns the presenter type directly.
 */
public final class ProfileEditingPresenterImpl_Factory implements Provider {
  private final Provider<RpcApi> rpcApiProvider;

  /**
   * Supplies the cursor whose state the presenter reads for hub settings at attach time.
   */
  private final Provider<Cursor<AppSettings.State>> appSettingsCursorProvider;

  private final Provider<UserProfileProvider> userProfileProvider;

  private final Provider<BadgeTagsReactiveDataset> badgeTagsReactiveDatasetProvider;

  private final Provider<UserAttendeeProvider> userAttendeeProvider;

  private final Provider<ImageUploader> imageUploaderProvider;

  public ProfileEditingPresenterImpl_Factory(Provider<RpcApi> rpcApiProvider,
      Provider<Cursor<AppSettings.State>> appSettingsCursorProvider,
      Provider<UserProfileProvider> userProfileProvider,
      Provider<BadgeTagsReactiveDataset> badgeTagsReactiveDatasetProvider,
      Provider<UserAttendeeProvider> userAttendeeProvider,
      Provider<ImageUploader> imageUploaderProvider) {
    this.rpcApiProvider = rpcApiProvider;
    this.appSettingsCursorProvider = appSettingsCursorProvider;
    this.userProfileProvider = userProfileProvider;
    this.badgeTagsReactiveDatasetProvider = badgeTagsReactiveDatasetProvider;
    this.userAttendeeProvider = userAttendeeProvider;
    this.imageUploaderProvider = imageUploaderProvider;
  }

  @Override
  public ProfileEditingPresenterImpl get() {
    // Nothing is kept: every call resolves all six providers again and returns a new presenter,
    // each with its own avatar subject and baseline.
    return provideInstance(
        rpcApiProvider,
        appSettingsCursorProvider,
        userProfileProvider,
        badgeTagsReactiveDatasetProvider,
        userAttendeeProvider,
        imageUploaderProvider);
  }

  /**
   * Equivalent to the constructor; it holds the given providers without resolving any of them.
   */
  public static ProfileEditingPresenterImpl_Factory create(Provider<RpcApi> rpcApiProvider,
      Provider<Cursor<AppSettings.State>> appSettingsCursorProvider,
      Provider<UserProfileProvider> userProfileProvider,
      Provider<BadgeTagsReactiveDataset> badgeTagsReactiveDatasetProvider,
      Provider<UserAttendeeProvider> userAttendeeProvider,
      Provider<ImageUploader> imageUploaderProvider) {
    return new ProfileEditingPresenterImpl_Factory(
        rpcApiProvider,
        appSettingsCursorProvider,
        userProfileProvider,
        badgeTagsReactiveDatasetProvider,
        userAttendeeProvider,
        imageUploaderProvider);
  }

  /**
   * Passes ready values straight to the presenter constructor in its parameter order, with the RPC
   * API first and the image uploader last.
   */
  public static ProfileEditingPresenterImpl newProfileEditingPresenterImpl(RpcApi rpcApi,
      Cursor<AppSettings.State> appSettingsCursor, UserProfileProvider userProfileProvider,
      BadgeTagsReactiveDataset badgeTagsReactiveDataset,
      UserAttendeeProvider userAttendeeProvider, ImageUploader imageUploader) {
    return new ProfileEditingPresenterImpl(
        rpcApi,
        appSettingsCursor,
        userProfileProvider,
        badgeTagsReactiveDataset,
        userAttendeeProvider,
        imageUploader);
  }

  /**
   * Providers are resolved left to right in argument order, so one whose get() has side effects
   * runs before those listed after it.
   */
  public static ProfileEditingPresenterImpl provideInstance(Provider<RpcApi> rpcApiProvider,
      Provider<Cursor<AppSettings.State>> appSettingsCursorProvider,
      Provider<UserProfileProvider> userProfileProvider,
      Provider<BadgeTagsReactiveDataset> badgeTagsReactiveDatasetProvider,
      Provider<UserAttendeeProvider> userAttendeeProvider,
      Provider<ImageUploader> imageUploaderProvider) {
    return new ProfileEditingPresenterImpl(
        rpcApiProvider.get(),
        appSettingsCursorProvider.get(),
        userProfileProvider.get(),
        badgeTagsReactiveDatasetProvider.get(),
        userAttendeeProvider.get(),
        imageUploaderProvider.get());
  }
}
