/*
 * Supplies the GlobalAppEpic from ChatListEpics.onUpdate. Each get() asks persisterProvider for a
 * Persister, passes it to the module method, and rejects a null result.
 */
package com.brivivel.android.app.data.reductor.meta;

import com.brivivel.android.app.persistance.Persister;

import java.util.Objects;

import javax.inject.Provider;

public final class ChatListEpics_OnUpdateFactory implements Provider<GlobalAppEpic> {
  private final ChatListEpics module;


  /**
   * Resolved lazily in provideInstance, so each get() uses whatever Persister the provider yields
   * at that moment.
   */
  private final Provider<Persister> persisterProvider;


  public ChatListEpics_OnUpdateFactory(ChatListEpics module, Provider<Persister> persisterProvider) {

    this.module = module;

    this.persisterProvider = persisterProvider;
  }


  public static ChatListEpics_OnUpdateFactory create(ChatListEpics module,
      Provider<Persister> persisterProvider) {
      return new ChatListEpics_OnUpdateFactory(module, persisterProvider);
  }


  public static GlobalAppEpic provideInstance(ChatListEpics module,
      Provider<Persister> persisterProvider) {
    return proxyOnUpdate(module, persisterProvider.get());
  }


  public static GlobalAppEpic proxyOnUpdate(ChatListEpics instance, Persister persister) {
    // A null epic from onUpdate is turned into a NullPointerException here.
    return Objects.requireNonNull(instance.onUpdate(persister), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public GlobalAppEpic get() {
    return provideInstance(module, persisterProvider);
  }

}
