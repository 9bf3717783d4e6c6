/*
 * Builds VirtualSessionAccessPresenterImpl objects from app configs, a LiveStreamProvider and
 * attendees, each supplied through a javax.inject provider. Every get() call sends the stored
 * providers to provideInstance, which resolves each once and constructs a fresh presenter without
 * caching.
 */
package com.brivivel.android.app.mvp.schedule.stream;

import com.brivivel.android.app.providers.datasets.AppConfigsProvider;
import com.brivivel.android.app.providers.datasets.AttendeesProvider;
import com.brivivel.android.app.providers.datasets.LiveStreamProvider;

import javax.inject.Provider;

public final class VirtualSessionAccessPresenterImpl_Factory implements Provider<VirtualSessionAccessPresenterImpl> {
  private final Provider<AppConfigsProvider> appConfigsProvider;
  private final Provider<LiveStreamProvider> liveStreamProvider;
  private final Provider<AttendeesProvider> attendeesProvider;

  /**
   * Only stores the providers; nothing is resolved until a presenter is requested.
   */
  public VirtualSessionAccessPresenterImpl_Factory(
      Provider<AppConfigsProvider> appConfigsProvider,
      Provider<LiveStreamProvider> liveStreamProvider,
      Provider<AttendeesProvider> attendeesProvider) {
    this.appConfigsProvider = appConfigsProvider;
    this.liveStreamProvider = liveStreamProvider;
    this.attendeesProvider = attendeesProvider;
  }

  @Override
  public VirtualSessionAccessPresenterImpl get() {
    // Shares the static construction path with direct callers of provideInstance.
    return provideInstance(appConfigsProvider, liveStreamProvider, attendeesProvider);
  }

  public static VirtualSessionAccessPresenterImpl_Factory create(
      Provider<AppConfigsProvider> appConfigsProvider,
      Provider<LiveStreamProvider> liveStreamProvider,
      Provider<AttendeesProvider> attendeesProvider) {
    // Static equivalent of the constructor with no checks or caching.
    return new VirtualSessionAccessPresenterImpl_Factory(appConfigsProvider, liveStreamProvider, attendeesProvider);
  }

  public static VirtualSessionAccessPresenterImpl newVirtualSessionAccessPresenterImpl(AppConfigsProvider appConfigsProvider, LiveStreamProvider liveStreamProvider, AttendeesProvider attendeesProvider) {
    // Direct construction from resolved values in the order configs, live stream, attendees.
    return new VirtualSessionAccessPresenterImpl(appConfigsProvider, liveStreamProvider, attendeesProvider);
  }

  public static VirtualSessionAccessPresenterImpl provideInstance(
      Provider<AppConfigsProvider> appConfigsProvider,
      Provider<LiveStreamProvider> liveStreamProvider,
      Provider<AttendeesProvider> attendeesProvider) {
    // Providers are queried left to right, once each per presenter built.
    return new VirtualSessionAccessPresenterImpl(appConfigsProvider.get(), liveStreamProvider.get(), attendeesProvider.get());
  }
}
