/*
 * Supplies the search error epic from ConversationSearchEpics.onError to an injection graph.
 * Unlike the other epic factories, it needs no RpcApi and holds only the module, so get() calls
 * straight through provideInstance to proxyOnError.
 */
package com.brivivel.android.app.data.reductor;

import java.util.Objects;

import javax.inject.Provider;

public final class ConversationSearchEpics_OnErrorFactory implements Provider {
  private final ConversationSearchEpics module;

  public ConversationSearchEpics_OnErrorFactory(ConversationSearchEpics module) {
    this.module = module;
  }

  @Override
  public AppStageEpic get() {
    return provideInstance(module);
  }

  public static AppStageEpic provideInstance(ConversationSearchEpics module) {
    return proxyOnError(module);
  }

  public static ConversationSearchEpics_OnErrorFactory create(ConversationSearchEpics module) {
    return new ConversationSearchEpics_OnErrorFactory(module);
  }

  public static AppStageEpic proxyOnError(ConversationSearchEpics instance) {
    // A null epic is rejected with a NullPointerException, so the graph never receives a missing
    // epic.
    return Objects.requireNonNull(
        instance.onError(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
