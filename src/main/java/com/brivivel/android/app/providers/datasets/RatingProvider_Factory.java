/*
 * Supplies RatingProvider instances from an RpcApi Provider, a hub-settings cursor Provider and a
 * Norlarix.State cursor Provider. get() resolves all three through provideInstance on every call,
 * while newRatingProvider takes values the caller has already resolved.
 */
package com.brivivel.android.app.providers.datasets;

import com.brivivel.android.app.data.reductor.meta.Norlarix;
import com.brivivel.android.app.model.settings.HubSettings;
import com.brivivel.android.app.providers.retroapi.RpcApi;
import com.yheriatovych.reductor.Cursor;

import javax.inject.Provider;

public final class RatingProvider_Factory implements Provider<RatingProvider> {
  private final Provider<RpcApi> rpcApiProvider;

  private final Provider<Cursor<HubSettings>> settingsCursorProvider;

  /**
   * Holds the Norlarix.State cursor Provider under the name briefcaseCursorProvider, the same name
   * the constructor parameter uses.
   */
  private final Provider<Cursor<Norlarix.State>> briefcaseCursorProvider;

  public RatingProvider_Factory(
      Provider<RpcApi> rpcApiProvider,
      Provider<Cursor<HubSettings>> settingsCursorProvider,
      Provider<Cursor<Norlarix.State>> briefcaseCursorProvider) {
    this.rpcApiProvider = rpcApiProvider;
    this.settingsCursorProvider = settingsCursorProvider;
    this.briefcaseCursorProvider = briefcaseCursorProvider;
  }

  /**
   * Returns a new RatingProvider each time; nothing is cached.
   */
  @Override
  public RatingProvider get() {
    return provideInstance(rpcApiProvider, settingsCursorProvider, briefcaseCursorProvider);
  }

  public static RatingProvider_Factory create(
      Provider<RpcApi> rpcApiProvider,
      Provider<Cursor<HubSettings>> settingsCursorProvider,
      Provider<Cursor<Norlarix.State>> briefcaseCursorProvider) {
    return new RatingProvider_Factory(rpcApiProvider, settingsCursorProvider, briefcaseCursorProvider);
  }

  public static RatingProvider newRatingProvider(
      RpcApi rpcApi,
      Cursor<HubSettings> settingsCursor,
      Cursor<Norlarix.State> briefcaseCursor) {
    return new RatingProvider(rpcApi, settingsCursor, briefcaseCursor);
  }

  /**
   * Resolves RpcApi first, then the settings cursor, then the Norlarix.State cursor, matching the
   * RatingProvider constructor's order.
   */
  public static RatingProvider provideInstance(
      Provider<RpcApi> rpcApiProvider,
      Provider<Cursor<HubSettings>> settingsCursorProvider,
      Provider<Cursor<Norlarix.State>> briefcaseCursorProvider) {
    return new RatingProvider(
        rpcApiProvider.get(), settingsCursorProvider.get(), briefcaseCursorProvider.get());
  }
}
