/*
 * Sets the liveStreamProvider field of a FloatingWindowService from a provider. injectMembers
 * fetches the value, and the static injectLiveStreamProvider does the assignment, so that method
 * can also be called with a ready value.
 */
package com.brivivel.android.app.floatingwindow;

import com.brivivel.android.app.providers.datasets.LiveStreamProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FloatingWindowService_MembersInjector implements MembersInjector<FloatingWindowService> {
  private final Provider<LiveStreamProvider> liveStreamProvider;

  public FloatingWindowService_MembersInjector(Provider<LiveStreamProvider> liveStreamProvider) {
    this.liveStreamProvider = liveStreamProvider;
  }

  @Override
  public void injectMembers(FloatingWindowService instance) {
    injectLiveStreamProvider(instance, liveStreamProvider.get());
  }

  public static MembersInjector<FloatingWindowService> create(
      Provider<LiveStreamProvider> liveStreamProvider) {
    return new FloatingWindowService_MembersInjector(liveStreamProvider);
  }

  public static void injectLiveStreamProvider(FloatingWindowService instance,
      LiveStreamProvider liveStreamProvider) {
    // The field is written directly, so it has to stay visible to this package and cannot be
    // private.
    instance.liveStreamProvider = liveStreamProvider;
  }
}
