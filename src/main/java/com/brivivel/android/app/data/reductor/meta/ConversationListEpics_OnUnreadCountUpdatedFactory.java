/*
 * Provider of the GlobalAppEpic from ConversationListEpics.onUnreadCountUpdated(), which takes no
 * dependencies. get(), provideInstance and proxyOnUnreadCountUpdated form a straight call chain
 * over the module passed to the constructor.
 */
package com.brivivel.android.app.data.reductor.meta;

import java.util.Objects;

import javax.inject.Provider;

public final class ConversationListEpics_OnUnreadCountUpdatedFactory implements Provider<GlobalAppEpic> {
  private final ConversationListEpics module;


  public ConversationListEpics_OnUnreadCountUpdatedFactory(ConversationListEpics module) {

    this.module = module;
  }


  public static ConversationListEpics_OnUnreadCountUpdatedFactory create(
      ConversationListEpics module) {
      return new ConversationListEpics_OnUnreadCountUpdatedFactory(module);
  }


  public static GlobalAppEpic provideInstance(ConversationListEpics module) {
    return proxyOnUnreadCountUpdated(module);
  }


  public static GlobalAppEpic proxyOnUnreadCountUpdated(ConversationListEpics instance) {
    // A null return from the module method is reported as a NullPointerException with this
    // message.
    return Objects.requireNonNull(instance.onUnreadCountUpdated(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public GlobalAppEpic get() {
    return provideInstance(module);
  }

}
