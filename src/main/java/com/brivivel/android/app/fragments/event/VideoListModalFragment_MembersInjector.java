/*
 * Injects the single keenHelper field of a VideoListModalFragment from a Dagger Provider. The
 * provider is resolved again on every injectMembers call.
 */
package com.brivivel.android.app.fragments.event;

import com.brivivel.android.app.analytics.keen.KeenHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoListModalFragment_MembersInjector implements MembersInjector<VideoListModalFragment> {
  private final Provider<KeenHelper> keenHelperProvider;

  public VideoListModalFragment_MembersInjector(Provider<KeenHelper> keenHelperProvider) {
    this.keenHelperProvider = keenHelperProvider;
  }

  public static MembersInjector<VideoListModalFragment> create(
      Provider<KeenHelper> keenHelperProvider) {
    return new VideoListModalFragment_MembersInjector(keenHelperProvider);
  }

  /**
   * Replaces any keenHelper value the instance already holds.
   */
  @Override
  public void injectMembers(VideoListModalFragment instance) {
    instance.keenHelper = keenHelperProvider.get();
  }

  public static void injectKeenHelper(VideoListModalFragment instance, KeenHelper keenHelper) {
    instance.keenHelper = keenHelper;
  }
}
