/*
 * Provides the epic that ConversationEpics.onConversationUpdated returns; that method takes no
 * arguments, so the factory holds only the module and no other provider.
 */
package com.brivivel.android.app.data.reductor;

import java.util.Objects;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConversationEpics_OnConversationUpdatedFactory implements Provider {
  private final ConversationEpics module;

  public ConversationEpics_OnConversationUpdatedFactory(ConversationEpics module) {
    this.module = module;
  }

  @Override
  public AppStageEpic get() {
    // Each get() calls onConversationUpdated again rather than reusing an earlier result.
    return provideInstance(module);
  }

  public static ConversationEpics_OnConversationUpdatedFactory create(ConversationEpics module) {
    return new ConversationEpics_OnConversationUpdatedFactory(module);
  }

  public static AppStageEpic provideInstance(ConversationEpics module) {
    return proxyOnConversationUpdated(module);
  }

  public static AppStageEpic proxyOnConversationUpdated(ConversationEpics instance) {
    // Throws NullPointerException if the module method returns null.
    return Objects.requireNonNull(instance.onConversationUpdated(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
