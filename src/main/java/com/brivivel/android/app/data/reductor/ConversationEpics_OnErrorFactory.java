/*
 * Provides the conversation error epic from ConversationEpics.onError, which takes no arguments,
 * so the factory holds only the module.
 */
package com.brivivel.android.app.data.reductor;

import java.util.Objects;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConversationEpics_OnErrorFactory implements Provider {
  // Set once in the constructor and never reassigned.
  private final ConversationEpics module;

  public ConversationEpics_OnErrorFactory(ConversationEpics module) {
    this.module = module;
  }

  @Override
  public AppStageEpic get() {
    // Calls onError anew on each get().
    return provideInstance(module);
  }

  public static ConversationEpics_OnErrorFactory create(ConversationEpics module) {
    return new ConversationEpics_OnErrorFactory(module);
  }

  public static AppStageEpic provideInstance(ConversationEpics module) {
    return proxyOnError(module);
  }

  public static AppStageEpic proxyOnError(ConversationEpics instance) {
    // A null return becomes a NullPointerException carrying the quoted message.
    return Objects.requireNonNull(instance.onError(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
