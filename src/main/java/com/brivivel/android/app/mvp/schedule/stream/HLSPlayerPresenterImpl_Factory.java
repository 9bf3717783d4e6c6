/*
 * Builds HLSPlayerPresenterImpl objects from four providers: app configs, an HLS player provider,
 * attendees and KeenHelper analytics. Unlike the activity presenters it takes no Context. Each
 * get() call passes the stored providers to provideInstance, which resolves every one once and
 * constructs a new presenter, so no instance is reused between calls.
 */
package com.brivivel.android.app.mvp.schedule.stream;

import com.brivivel.android.app.analytics.keen.KeenHelper;
import com.brivivel.android.app.providers.datasets.AppConfigsProvider;
import com.brivivel.android.app.providers.datasets.AttendeesProvider;
import com.brivivel.android.app.providers.players.HLSPlayerProvider;

import javax.inject.Provider;

public final class HLSPlayerPresenterImpl_Factory implements Provider<HLSPlayerPresenterImpl> {
  private final Provider<AppConfigsProvider> appConfigsProvider;
  private final Provider<HLSPlayerProvider> hlsPlayerProvider;
  private final Provider<AttendeesProvider> attendeesProvider;
  private final Provider<KeenHelper> keenHelperProvider;

  /**
   * Stores the providers only; the player provider and the others are not resolved until get()
   * runs.
   */
  public HLSPlayerPresenterImpl_Factory(
      Provider<AppConfigsProvider> appConfigsProvider,
      Provider<HLSPlayerProvider> hlsPlayerProvider,
      Provider<AttendeesProvider> attendeesProvider,
      Provider<KeenHelper> keenHelperProvider) {
    this.appConfigsProvider = appConfigsProvider;
    this.hlsPlayerProvider = hlsPlayerProvider;
    this.attendeesProvider = attendeesProvider;
    this.keenHelperProvider = keenHelperProvider;
  }

  @Override
  public HLSPlayerPresenterImpl get() {
    // Delegates so that get() and static callers build the presenter the same way.
    return provideInstance(appConfigsProvider, hlsPlayerProvider, attendeesProvider, keenHelperProvider);
  }

  public static HLSPlayerPresenterImpl_Factory create(
      Provider<AppConfigsProvider> appConfigsProvider,
      Provider<HLSPlayerProvider> hlsPlayerProvider,
      Provider<AttendeesProvider> attendeesProvider,
      Provider<KeenHelper> keenHelperProvider) {
    // Static equivalent of the constructor, adding no checks or caching.
    return new HLSPlayerPresenterImpl_Factory(appConfigsProvider, hlsPlayerProvider, attendeesProvider, keenHelperProvider);
  }

  public static HLSPlayerPresenterImpl newHLSPlayerPresenterImpl(AppConfigsProvider appConfigsProvider, HLSPlayerProvider hlsPlayerProvider, AttendeesProvider attendeesProvider, KeenHelper keenHelper) {
    // For callers that already hold the four values; they must follow the order configs, player,
    // attendees, analytics.
    return new HLSPlayerPresenterImpl(appConfigsProvider, hlsPlayerProvider, attendeesProvider, keenHelper);
  }

  public static HLSPlayerPresenterImpl provideInstance(
      Provider<AppConfigsProvider> appConfigsProvider,
      Provider<HLSPlayerProvider> hlsPlayerProvider,
      Provider<AttendeesProvider> attendeesProvider,
      Provider<KeenHelper> keenHelperProvider) {
    // Providers are asked left to right, app configs first; if one throws, the later ones are not
    // asked and no presenter is returned.
    return new HLSPlayerPresenterImpl(appConfigsProvider.get(), hlsPlayerProvider.get(), attendeesProvider.get(), keenHelperProvider.get());
  }
}
