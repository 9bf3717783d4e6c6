/*
 * Supplies a Cursor<ChannelListState> by asking the injected upstream provider for the
 * AppStageState cursor and passing it to the module's channelsCursor method. The instance method
 * get() and the static provideInstance share this one route. Nothing is cached here, so each get()
 * repeats both steps.
 */
package com.brivivel.android.app.data.reductor;

import com.yheriatovych.reductor.Cursor;

import java.util.Objects;

import javax.inject.Provider;

public final class ReductorModule_ChannelsCursorFactory
    implements Provider<Cursor<ChannelListState>> {
  private final ReductorModule module;
  private final Provider<Cursor<AppStageState>> appStateCursorProvider;

  public ReductorModule_ChannelsCursorFactory(
      ReductorModule module,
      Provider<Cursor<AppStageState>> appStateCursorProvider) {
    this.module = module;
    this.appStateCursorProvider = appStateCursorProvider;
  }

  @Override
  public Cursor<ChannelListState> get() {
    return provideInstance(module, appStateCursorProvider);
  }

  public static ReductorModule_ChannelsCursorFactory create(
      ReductorModule module,
      Provider<Cursor<AppStageState>> appStateCursorProvider) {
    return new ReductorModule_ChannelsCursorFactory(module, appStateCursorProvider);
  }

  public static Cursor<ChannelListState> provideInstance(
      ReductorModule module,
      Provider<Cursor<AppStageState>> appStateCursorProvider) {
    // The upstream provider is queried first, on every call, so whether the AppStageState cursor
    // is shared or rebuilt is decided by that provider and not here.
    return proxyChannelsCursor(module, appStateCursorProvider.get());
  }

  /** Proxies {@link ReductorModule#channelsCursor(Cursor)}. */
  public static Cursor<ChannelListState> proxyChannelsCursor(
      ReductorModule instance,
      Cursor<AppStageState> appStateCursor) {
    return Objects.requireNonNull(
        instance.channelsCursor(appStateCursor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
