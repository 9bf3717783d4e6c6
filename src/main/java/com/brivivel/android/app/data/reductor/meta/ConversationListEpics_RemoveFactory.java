/*
 * Provider of the GlobalAppEpic from ConversationListEpics.remove(). get() passes the held module
 * through provideInstance to proxyRemove, which invokes remove() and null-checks its result.
 */
package com.brivivel.android.app.data.reductor.meta;

import java.util.Objects;

import javax.inject.Provider;

public final class ConversationListEpics_RemoveFactory implements Provider<GlobalAppEpic> {
  private final ConversationListEpics module;


  public ConversationListEpics_RemoveFactory(ConversationListEpics module) {

    this.module = module;
  }


  public static ConversationListEpics_RemoveFactory create(ConversationListEpics module) {
      return new ConversationListEpics_RemoveFactory(module);
  }


  public static GlobalAppEpic provideInstance(ConversationListEpics module) {
    return proxyRemove(module);
  }


  public static GlobalAppEpic proxyRemove(ConversationListEpics instance) {
    // Throws a NullPointerException with this message when remove() returns null, so get() never
    // yields null.
    return Objects.requireNonNull(instance.remove(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public GlobalAppEpic get() {
    return provideInstance(module);
  }

}
