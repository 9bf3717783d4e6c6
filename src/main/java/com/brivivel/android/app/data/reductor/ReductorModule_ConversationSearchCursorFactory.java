/*
 * Derives a Cursor<ConversationSearchState> from the AppStageState cursor by calling the module's
 * conversationSearchCursor method. The factory keeps only the module and the upstream provider,
 * and it gets both from the constructor or from create(). Every get() fetches the upstream cursor
 * anew and runs the module method again.
 */
package com.brivivel.android.app.data.reductor;

import com.yheriatovych.reductor.Cursor;

import java.util.Objects;

import javax.inject.Provider;

public final class ReductorModule_ConversationSearchCursorFactory
    implements Provider<Cursor<ConversationSearchState>> {
  private final ReductorModule module;
  private final Provider<Cursor<AppStageState>> metaCursorProvider;

  public ReductorModule_ConversationSearchCursorFactory(
      ReductorModule module,
      Provider<Cursor<AppStageState>> metaCursorProvider) {
    this.module = module;
    this.metaCursorProvider = metaCursorProvider;
  }

  @Override
  public Cursor<ConversationSearchState> get() {
    return provideInstance(module, metaCursorProvider);
  }

  public static ReductorModule_ConversationSearchCursorFactory create(
      ReductorModule module,
      Provider<Cursor<AppStageState>> metaCursorProvider) {
    return new ReductorModule_ConversationSearchCursorFactory(module, metaCursorProvider);
  }

  public static Cursor<ConversationSearchState> provideInstance(
      ReductorModule module,
      Provider<Cursor<AppStageState>> metaCursorProvider) {
    // The upstream get() runs before the module method, so a failure there ends the call before
    // conversationSearchCursor is reached.
    return proxyConversationSearchCursor(module, metaCursorProvider.get());
  }

  /** Proxies {@link ReductorModule#conversationSearchCursor(Cursor)}. */
  public static Cursor<ConversationSearchState> proxyConversationSearchCursor(
      ReductorModule instance,
      Cursor<AppStageState> metaCursor) {
    // A null from the module method becomes a NullPointerException with the message below.
    return Objects.requireNonNull(
        instance.conversationSearchCursor(metaCursor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
