/*
 * Builds a Cursor<ConversationsState> from the AppStageState cursor through the module's
 * conversationCursor method. The upstream provider is stored as metaCursorProvider, but it yields
 * the same AppStageState cursor type that the sibling factories use. Each get() runs
 * provideInstance, then the upstream get(), then the proxy, in that order, with no caching.
 */
package com.brivivel.android.app.data.reductor;

import com.yheriatovych.reductor.Cursor;

import java.util.Objects;

import javax.inject.Provider;

public final class ReductorModule_ConversationCursorFactory implements Provider<Cursor<ConversationsState>> {
  private final ReductorModule module;
  private final Provider<Cursor<AppStageState>> metaCursorProvider;

  public ReductorModule_ConversationCursorFactory(
      ReductorModule module,
      Provider<Cursor<AppStageState>> metaCursorProvider) {
    this.module = module;
    this.metaCursorProvider = metaCursorProvider;
  }

  @Override
  public Cursor<ConversationsState> get() {
    return provideInstance(module, metaCursorProvider);
  }

  public static ReductorModule_ConversationCursorFactory create(
      ReductorModule module,
      Provider<Cursor<AppStageState>> metaCursorProvider) {
    return new ReductorModule_ConversationCursorFactory(module, metaCursorProvider);
  }

  public static Cursor<ConversationsState> provideInstance(
      ReductorModule module,
      Provider<Cursor<AppStageState>> metaCursorProvider) {
    return proxyConversationCursor(module, metaCursorProvider.get());
  }

  /** Proxies {@link ReductorModule#conversationCursor(Cursor)}. */
  public static Cursor<ConversationsState> proxyConversationCursor(
      ReductorModule instance,
      Cursor<AppStageState> metaCursor) {
    // A null result is rejected here with a NullPointerException and is not passed on to the
    // caller.
    return Objects.requireNonNull(
        instance.conversationCursor(metaCursor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
