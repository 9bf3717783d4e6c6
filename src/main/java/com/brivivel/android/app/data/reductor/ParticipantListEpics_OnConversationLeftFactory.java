/*
 * Supplies the epic for leaving a conversation by calling onConversationLeft on the held
 * ParticipantListEpics instance. get(), provideInstance and the proxy method form one chain with
 * no caching, so each get() call asks the module again for its epic.
 */
package com.brivivel.android.app.data.reductor;

import java.util.Objects;

import javax.inject.Provider;

public final class ParticipantListEpics_OnConversationLeftFactory implements Provider {
  private final ParticipantListEpics module;

  public ParticipantListEpics_OnConversationLeftFactory(ParticipantListEpics module) {
    this.module = module;
  }

  @Override
  public AppStageEpic get() {
    return provideInstance(module);
  }

  public static ParticipantListEpics_OnConversationLeftFactory create(ParticipantListEpics module) {
    return new ParticipantListEpics_OnConversationLeftFactory(module);
  }

  public static AppStageEpic provideInstance(ParticipantListEpics module) {
    return proxyOnConversationLeft(module);
  }

  public static AppStageEpic proxyOnConversationLeft(ParticipantListEpics instance) {
    // A null epic from the module throws a NullPointerException with this message instead of
    // reaching the caller.
    return Objects.requireNonNull(instance.onConversationLeft(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
