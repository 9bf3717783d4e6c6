/*
 * Provides the AppStageEpic returned by RemindersEpics.onClear for the Android Context supplied by
 * contextProvider. Calls run in the order get(), provideInstance, proxyOnClear. The Context is
 * looked up on every get(), and the module is called again each time.
 */
package com.brivivel.android.app.data.reductor;

import android.content.Context;

import java.util.Objects;

import javax.inject.Provider;

public final class RemindersEpics_OnClearFactory implements Provider {
  private final RemindersEpics module;

  private final Provider<Context> contextProvider;

  public RemindersEpics_OnClearFactory(RemindersEpics module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppStageEpic get() {
    return provideInstance(module, contextProvider);
  }

  public static RemindersEpics_OnClearFactory create(RemindersEpics module,
      Provider<Context> contextProvider) {
    return new RemindersEpics_OnClearFactory(module, contextProvider);
  }

  public static AppStageEpic provideInstance(RemindersEpics module,
      Provider<Context> contextProvider) {
    return proxyOnClear(module, contextProvider.get());
  }

  public static AppStageEpic proxyOnClear(RemindersEpics instance, Context context) {
    // Rejects a null epic with a NullPointerException carrying this message.
    return Objects.requireNonNull(instance.onClear(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
