/*
 * Builds LiveStreamProvider objects through the javax.inject Provider contract from eight
 * dependencies. These are a Dispatcher, cursors over LiveStreamState and AppConfigs.State, three
 * player providers (Zoom, HLS and web), a FloatingWindowManager and a MeetingServiceManager. The
 * factory records the eight providers, and each get() resolves every one of them before
 * constructing a new LiveStreamProvider. All eight are fetched on every call, even when the
 * resulting object would use only one player.
 */
package com.brivivel.android.app.providers.datasets;

import com.brivivel.android.app.data.reductor.AppConfigs;
import com.brivivel.android.app.data.reductor.meta.LiveStreamState;
import com.brivivel.android.app.floatingwindow.FloatingWindowManager;
import com.brivivel.android.app.meetings.MeetingServiceManager;
import com.brivivel.android.app.providers.players.HLSPlayerProvider;
import com.brivivel.android.app.providers.players.WebPlayerProvider;
import com.brivivel.android.app.providers.players.ZoomProvider;
import com.yheriatovych.reductor.Cursor;
import com.yheriatovych.reductor.Dispatcher;

import javax.inject.Provider;

public final class LiveStreamProvider_Factory implements Provider<LiveStreamProvider> {
  private final Provider<Dispatcher> dispatcherProvider;

  /**
   * This cursor and the next both wrap state types. One follows LiveStreamState, the other the
   * nested AppConfigs.State, and the constructor distinguishes them only by generic type.
   */
  private final Provider<Cursor<LiveStreamState>> liveStreamCursorProvider;

  private final Provider<Cursor<AppConfigs.State>> appConfigsCursorProvider;

  /**
   * A Provider of ZoomProvider, so it must be unwrapped with get() before construction. The same
   * applies to the HLS and web player fields below.
   */
  private final Provider<ZoomProvider> zoomProvider;

  private final Provider<HLSPlayerProvider> hlsPlayerProvider;

  private final Provider<WebPlayerProvider> webPlayerProvider;

  /**
   * Each get() of the factory asks this Provider again, so the LiveStreamProvider receives
   * whatever FloatingWindowManager instance it returns at that moment.
   */
  private final Provider<FloatingWindowManager> floatingWindowManagerProvider;

  private final Provider<MeetingServiceManager> meetingServiceManagerProvider;

  /**
   * No provider is invoked here. A binding that fails would only show up on the first get().
   */
  public LiveStreamProvider_Factory(Provider<Dispatcher> dispatcherProvider,
      Provider<Cursor<LiveStreamState>> liveStreamCursorProvider,
      Provider<Cursor<AppConfigs.State>> appConfigsCursorProvider,
      Provider<ZoomProvider> zoomProvider, Provider<HLSPlayerProvider> hlsPlayerProvider,
      Provider<WebPlayerProvider> webPlayerProvider,
      Provider<FloatingWindowManager> floatingWindowManagerProvider,
      Provider<MeetingServiceManager> meetingServiceManagerProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.liveStreamCursorProvider = liveStreamCursorProvider;
    this.appConfigsCursorProvider = appConfigsCursorProvider;
    this.zoomProvider = zoomProvider;
    this.hlsPlayerProvider = hlsPlayerProvider;
    this.webPlayerProvider = webPlayerProvider;
    this.floatingWindowManagerProvider = floatingWindowManagerProvider;
    this.meetingServiceManagerProvider = meetingServiceManagerProvider;
  }

  /**
   * Routes through the static provideInstance, so the instance and static paths build
   * LiveStreamProvider the same way.
   */
  @Override
  public LiveStreamProvider get() {
    return provideInstance(dispatcherProvider, liveStreamCursorProvider, appConfigsCursorProvider, zoomProvider, hlsPlayerProvider, webPlayerProvider, floatingWindowManagerProvider, meetingServiceManagerProvider);
  }

  /**
   * Keeps the eight providers in the exact positional order of the LiveStreamProvider constructor.
   * The three player providers have distinct types, so reordering them fails to compile.
   */
  public static LiveStreamProvider_Factory create(Provider<Dispatcher> dispatcherProvider,
      Provider<Cursor<LiveStreamState>> liveStreamCursorProvider,
      Provider<Cursor<AppConfigs.State>> appConfigsCursorProvider,
      Provider<ZoomProvider> zoomProvider, Provider<HLSPlayerProvider> hlsPlayerProvider,
      Provider<WebPlayerProvider> webPlayerProvider,
      Provider<FloatingWindowManager> floatingWindowManagerProvider,
      Provider<MeetingServiceManager> meetingServiceManagerProvider) {
    return new LiveStreamProvider_Factory(dispatcherProvider, liveStreamCursorProvider, appConfigsCursorProvider, zoomProvider, hlsPlayerProvider, webPlayerProvider, floatingWindowManagerProvider, meetingServiceManagerProvider);
  }

  /**
   * Constructs from already-resolved dependencies and consults no Provider. The manager parameters
   * are plain objects here.
   */
  public static LiveStreamProvider newLiveStreamProvider(Dispatcher dispatcher,
      Cursor<LiveStreamState> liveStreamCursor, Cursor<AppConfigs.State> appConfigsCursor,
      ZoomProvider zoomProvider, HLSPlayerProvider hlsPlayerProvider,
      WebPlayerProvider webPlayerProvider, FloatingWindowManager floatingWindowManager,
      MeetingServiceManager meetingServiceManager) {
    return new LiveStreamProvider(dispatcher, liveStreamCursor, appConfigsCursor, zoomProvider, hlsPlayerProvider, webPlayerProvider, floatingWindowManager, meetingServiceManager);
  }

  /**
   * Resolves all eight providers left to right: dispatcher, live stream cursor, app configs
   * cursor, Zoom, HLS, web, floating window manager, meeting service manager. If, for example, the
   * meeting service manager's get() throws, seven get() calls have already run. The exception
   * propagates and no LiveStreamProvider is returned.
   */
  public static LiveStreamProvider provideInstance(Provider<Dispatcher> dispatcherProvider,
      Provider<Cursor<LiveStreamState>> liveStreamCursorProvider,
      Provider<Cursor<AppConfigs.State>> appConfigsCursorProvider,
      Provider<ZoomProvider> zoomProvider, Provider<HLSPlayerProvider> hlsPlayerProvider,
      Provider<WebPlayerProvider> webPlayerProvider,
      Provider<FloatingWindowManager> floatingWindowManagerProvider,
      Provider<MeetingServiceManager> meetingServiceManagerProvider) {
    return new LiveStreamProvider(dispatcherProvider.get(), liveStreamCursorProvider.get(), appConfigsCursorProvider.get(), zoomProvider.get(), hlsPlayerProvider.get(), webPlayerProvider.get(), floatingWindowManagerProvider.get(), meetingServiceManagerProvider.get());
  }
}
