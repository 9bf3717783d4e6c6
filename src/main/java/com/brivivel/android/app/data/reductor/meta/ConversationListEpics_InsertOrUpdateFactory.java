/*
 * Provider of the GlobalAppEpic returned by ConversationListEpics.insertOrUpdate(). get()
 * delegates through provideInstance to proxyInsertOrUpdate, which calls the module held since
 * construction.
 */
package com.brivivel.android.app.data.reductor.meta;

import java.util.Objects;

import javax.inject.Provider;

public final class ConversationListEpics_InsertOrUpdateFactory implements Provider<GlobalAppEpic> {
  private final ConversationListEpics module;


  public ConversationListEpics_InsertOrUpdateFactory(ConversationListEpics module) {

    this.module = module;
  }


  public static ConversationListEpics_InsertOrUpdateFactory create(ConversationListEpics module) {
      return new ConversationListEpics_InsertOrUpdateFactory(module);
  }


  public static GlobalAppEpic provideInstance(ConversationListEpics module) {
    return proxyInsertOrUpdate(module);
  }


  public static GlobalAppEpic proxyInsertOrUpdate(ConversationListEpics instance) {
    // Objects.requireNonNull turns a null epic into a NullPointerException with this message
    // instead of returning null.
    return Objects.requireNonNull(instance.insertOrUpdate(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public GlobalAppEpic get() {
    return provideInstance(module);
  }

}
