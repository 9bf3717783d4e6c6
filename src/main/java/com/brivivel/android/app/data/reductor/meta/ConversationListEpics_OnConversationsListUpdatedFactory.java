/*
 * Supplies the GlobalAppEpic from ConversationListEpics.onConversationsListUpdated, which takes a
 * Persister. get() resolves the Persister through its provider, hands it to the module, and fails
 * fast if the module returns null.
 */
package com.brivivel.android.app.data.reductor.meta;

import com.brivivel.android.app.persistance.Persister;

import java.util.Objects;

import javax.inject.Provider;

public final class ConversationListEpics_OnConversationsListUpdatedFactory implements Provider<GlobalAppEpic> {
  private final ConversationListEpics module;


  /**
   * Not dereferenced in the constructor. persisterProvider.get() runs only inside provideInstance,
   * so each get() on this factory makes one request to it.
   */
  private final Provider<Persister> persisterProvider;


  public ConversationListEpics_OnConversationsListUpdatedFactory(ConversationListEpics module,
      Provider<Persister> persisterProvider) {

    this.module = module;

    this.persisterProvider = persisterProvider;
  }


  public static ConversationListEpics_OnConversationsListUpdatedFactory create(
      ConversationListEpics module, Provider<Persister> persisterProvider) {
      return new ConversationListEpics_OnConversationsListUpdatedFactory(module, persisterProvider);
  }


  public static GlobalAppEpic provideInstance(ConversationListEpics module,
      Provider<Persister> persisterProvider) {
    return proxyOnConversationsListUpdated(module, persisterProvider.get());
  }


  public static GlobalAppEpic proxyOnConversationsListUpdated(ConversationListEpics instance,
      Persister persister) {
    // Callers receive a NullPointerException here instead of a null epic.
    return Objects.requireNonNull(instance.onConversationsListUpdated(persister), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public GlobalAppEpic get() {
    return provideInstance(module, persisterProvider);
  }

}
