/*
 * Provider of the GlobalAppEpic from ConversationListEpics.updateStatus(). The static create and
 * provideInstance methods work without a factory instance, and get() simply delegates to
 * provideInstance with the held module.
 */
package com.brivivel.android.app.data.reductor.meta;

import java.util.Objects;

import javax.inject.Provider;

public final class ConversationListEpics_UpdateStatusFactory implements Provider<GlobalAppEpic> {
  private final ConversationListEpics module;


  public ConversationListEpics_UpdateStatusFactory(ConversationListEpics module) {

    this.module = module;
  }


  public static ConversationListEpics_UpdateStatusFactory create(ConversationListEpics module) {
      return new ConversationListEpics_UpdateStatusFactory(module);
  }


  public static GlobalAppEpic provideInstance(ConversationListEpics module) {
    return proxyUpdateStatus(module);
  }


  public static GlobalAppEpic proxyUpdateStatus(ConversationListEpics instance) {
    // A null epic from updateStatus becomes a NullPointerException here.
    return Objects.requireNonNull(instance.updateStatus(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public GlobalAppEpic get() {
    return provideInstance(module);
  }

}
