/*
 * Creates ZoomProvider objects from an Android Context, a reductor Cursor over LiveStreamState and
 * the RPC API client. create only records the three providers. get() and the static
 * provideInstance resolve them on every call, and newZoomProvider builds from values already in
 * hand.
 */
package com.brivivel.android.app.providers.players;

import android.content.Context;

import com.brivivel.android.app.data.reductor.meta.LiveStreamState;
import com.brivivel.android.app.providers.retroapi.RpcApi;
import com.yheriatovych.reductor.Cursor;

import javax.inject.Provider;

public final class ZoomProvider_Factory implements Provider {
  private final Provider<Context> contextProvider;

  /**
   * The live-stream cursor is the second constructor argument, between the Context and the API
   * client.
   */
  private final Provider<Cursor<LiveStreamState>> liveStreamCursorProvider;

  private final Provider<RpcApi> rpcApiProvider;

  public ZoomProvider_Factory(
      Provider<Context> contextProvider,
      Provider<Cursor<LiveStreamState>> liveStreamCursorProvider,
      Provider<RpcApi> rpcApiProvider) {
    this.contextProvider = contextProvider;
    this.liveStreamCursorProvider = liveStreamCursorProvider;
    this.rpcApiProvider = rpcApiProvider;
  }

  @Override
  public ZoomProvider get() {
    // Nothing is cached, so each call yields a separate ZoomProvider.
    return provideInstance(contextProvider, liveStreamCursorProvider, rpcApiProvider);
  }

  public static ZoomProvider_Factory create(
      Provider<Context> contextProvider,
      Provider<Cursor<LiveStreamState>> liveStreamCursorProvider,
      Provider<RpcApi> rpcApiProvider) {
    return new ZoomProvider_Factory(contextProvider, liveStreamCursorProvider, rpcApiProvider);
  }

  public static ZoomProvider newZoomProvider(
      Context context,
      Cursor<LiveStreamState> cursor,
      RpcApi api) {
    return new ZoomProvider(context, cursor, api);
  }

  public static ZoomProvider provideInstance(
      Provider<Context> contextProvider,
      Provider<Cursor<LiveStreamState>> liveStreamCursorProvider,
      Provider<RpcApi> rpcApiProvider) {
    // The providers are queried in order: Context, cursor, API client. If an earlier provider
    // throws, the later ones are not reached.
    return new ZoomProvider(contextProvider.get(), liveStreamCursorProvider.get(), rpcApiProvider.get());
  }
}
