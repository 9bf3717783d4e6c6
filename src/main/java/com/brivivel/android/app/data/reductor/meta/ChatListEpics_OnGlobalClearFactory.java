/*
 * Supplies the GlobalAppEpic from ChatListEpics.onGlobalClear. Each get() fetches a Persister from
 * the factory's own provider, passes it to the module method, and null-checks the result before
 * returning it.
 */
package com.brivivel.android.app.data.reductor.meta;

import com.brivivel.android.app.persistance.Persister;

import java.util.Objects;

import javax.inject.Provider;

public final class ChatListEpics_OnGlobalClearFactory implements Provider<GlobalAppEpic> {
  private final ChatListEpics module;


  /**
   * Held as a Provider rather than an instance, so a Persister is requested only inside
   * provideInstance, when an epic is being built.
   */
  private final Provider<Persister> persisterProvider;


  public ChatListEpics_OnGlobalClearFactory(ChatListEpics module,
      Provider<Persister> persisterProvider) {

    this.module = module;

    this.persisterProvider = persisterProvider;
  }


  public static ChatListEpics_OnGlobalClearFactory create(ChatListEpics module,
      Provider<Persister> persisterProvider) {
      return new ChatListEpics_OnGlobalClearFactory(module, persisterProvider);
  }


  public static GlobalAppEpic provideInstance(ChatListEpics module,
      Provider<Persister> persisterProvider) {
    return proxyOnGlobalClear(module, persisterProvider.get());
  }


  public static GlobalAppEpic proxyOnGlobalClear(ChatListEpics instance, Persister persister) {
    // Throws NullPointerException if onGlobalClear returns null.
    return Objects.requireNonNull(instance.onGlobalClear(persister), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public GlobalAppEpic get() {
    return provideInstance(module, persisterProvider);
  }

}
