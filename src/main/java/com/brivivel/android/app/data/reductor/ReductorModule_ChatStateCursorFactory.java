/*
 * Turns the AppStageState cursor into a Cursor<ChatState> through the module's chatStateCursor
 * method. get() forwards the stored fields to the static provideInstance, which reads the upstream
 * provider and hands the result to proxyChatStateCursor. No value is kept between calls.
 */
package com.brivivel.android.app.data.reductor;

import com.yheriatovych.reductor.Cursor;

import java.util.Objects;

import javax.inject.Provider;

public final class ReductorModule_ChatStateCursorFactory
    implements Provider<Cursor<ChatState>> {
  private final ReductorModule module;
  private final Provider<Cursor<AppStageState>> appStateCursorProvider;

  public ReductorModule_ChatStateCursorFactory(
      ReductorModule module,
      Provider<Cursor<AppStageState>> appStateCursorProvider) {
    this.module = module;
    this.appStateCursorProvider = appStateCursorProvider;
  }

  @Override
  public Cursor<ChatState> get() {
    return provideInstance(module, appStateCursorProvider);
  }

  /**
   * Static alternative to the constructor, with the same effect: both store the two references as
   * given, with no null checks.
   */
  public static ReductorModule_ChatStateCursorFactory create(
      ReductorModule module,
      Provider<Cursor<AppStageState>> appStateCursorProvider) {
    return new ReductorModule_ChatStateCursorFactory(module, appStateCursorProvider);
  }

  public static Cursor<ChatState> provideInstance(
      ReductorModule module,
      Provider<Cursor<AppStageState>> appStateCursorProvider) {
    return proxyChatStateCursor(module, appStateCursorProvider.get());
  }

  /** Proxies {@link ReductorModule#chatStateCursor(Cursor)}. */
  public static Cursor<ChatState> proxyChatStateCursor(
      ReductorModule instance,
      Cursor<AppStageState> appStateCursor) {
    // A null from chatStateCursor is turned into a NullPointerException carrying the message
    // below, so this path never returns a null cursor.
    return Objects.requireNonNull(
        instance.chatStateCursor(appStateCursor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
