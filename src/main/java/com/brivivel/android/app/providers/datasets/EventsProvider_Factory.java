/*
 * Builds EventsProvider objects through the javax.inject Provider contract. An EventsProvider
 * needs six dependencies: an RpcApi, a Dispatcher, an Android Context, a GlobalAppState cursor, a
 * KeenHelper and a FlavorAppState cursor. The factory only stores the six providers. Each get()
 * resolves them in constructor order and builds a new EventsProvider. The first five go to the
 * AbstractEventsProvider superclass, and the last is kept by EventsProvider itself.
 */
package com.brivivel.android.app.providers.datasets;

import android.content.Context;

import com.brivivel.android.app.analytics.keen.KeenHelper;
import com.brivivel.android.app.data.reductor.meta.FlavorAppState;
import com.brivivel.android.app.data.reductor.meta.GlobalAppState;
import com.brivivel.android.app.providers.retroapi.RpcApi;
import com.yheriatovych.reductor.Cursor;
import com.yheriatovych.reductor.Dispatcher;

import javax.inject.Provider;

public final class EventsProvider_Factory implements Provider<EventsProvider> {
  private final Provider<RpcApi> rpcApiProvider;

  private final Provider<Dispatcher> dispatcherProvider;

  /**
   * Supplies the Android Context handed on to the superclass. It is resolved anew for every get().
   */
  private final Provider<Context> contextProvider;

  private final Provider<Cursor<GlobalAppState>> globalAppStateCursorProvider;

  private final Provider<KeenHelper> keenHelperProvider;

  /**
   * Feeds the cursor from which EventsProvider reads all of its event data. The other cursor, over
   * GlobalAppState, goes only to the superclass.
   */
  private final Provider<Cursor<FlavorAppState>> flavourAppStateCursorProvider;

  /**
   * Stores the providers without calling them, so a missing binding surfaces only when get() runs.
   */
  public EventsProvider_Factory(Provider<RpcApi> rpcApiProvider,
      Provider<Dispatcher> dispatcherProvider, Provider<Context> contextProvider,
      Provider<Cursor<GlobalAppState>> globalAppStateCursorProvider,
      Provider<KeenHelper> keenHelperProvider,
      Provider<Cursor<FlavorAppState>> flavourAppStateCursorProvider) {
    this.rpcApiProvider = rpcApiProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.contextProvider = contextProvider;
    this.globalAppStateCursorProvider = globalAppStateCursorProvider;
    this.keenHelperProvider = keenHelperProvider;
    this.flavourAppStateCursorProvider = flavourAppStateCursorProvider;
  }

  @Override
  public EventsProvider get() {
    return provideInstance(rpcApiProvider, dispatcherProvider, contextProvider, globalAppStateCursorProvider, keenHelperProvider, flavourAppStateCursorProvider);
  }

  /**
   * Wraps the six providers in the same positional order the EventsProvider constructor expects.
   */
  public static EventsProvider_Factory create(Provider<RpcApi> rpcApiProvider,
      Provider<Dispatcher> dispatcherProvider, Provider<Context> contextProvider,
      Provider<Cursor<GlobalAppState>> globalAppStateCursorProvider,
      Provider<KeenHelper> keenHelperProvider,
      Provider<Cursor<FlavorAppState>> flavourAppStateCursorProvider) {
    return new EventsProvider_Factory(rpcApiProvider, dispatcherProvider, contextProvider, globalAppStateCursorProvider, keenHelperProvider, flavourAppStateCursorProvider);
  }

  /**
   * Builds directly from resolved objects. The Context and cursors are passed through unchanged.
   */
  public static EventsProvider newEventsProvider(RpcApi rpcApi, Dispatcher dispatcher,
      Context context, Cursor<GlobalAppState> globalAppStateCursor, KeenHelper keenHelper,
      Cursor<FlavorAppState> flavourAppStateCursor) {
    return new EventsProvider(rpcApi, dispatcher, context, globalAppStateCursor, keenHelper, flavourAppStateCursor);
  }

  /**
   * Calls get() six times, left to right: RpcApi, Dispatcher, Context, GlobalAppState cursor,
   * KeenHelper, FlavorAppState cursor. If, say, the KeenHelper provider throws, the four earlier
   * get() calls have already happened and the exception reaches the caller with no EventsProvider
   * built. RpcApi and Context share no generic type with the others, so swapping any two arguments
   * of different types is caught by the compiler.
   */
  public static EventsProvider provideInstance(Provider<RpcApi> rpcApiProvider,
      Provider<Dispatcher> dispatcherProvider, Provider<Context> contextProvider,
      Provider<Cursor<GlobalAppState>> globalAppStateCursorProvider,
      Provider<KeenHelper> keenHelperProvider,
      Provider<Cursor<FlavorAppState>> flavourAppStateCursorProvider) {
    return new EventsProvider(rpcApiProvider.get(), dispatcherProvider.get(), contextProvider.get(), globalAppStateCursorProvider.get(), keenHelperProvider.get(), flavourAppStateCursorProvider.get());
  }
}
