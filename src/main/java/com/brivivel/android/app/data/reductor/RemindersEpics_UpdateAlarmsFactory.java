/*
 * Provides the AppStageEpic returned by RemindersEpics.updateAlarms for the Context from
 * contextProvider. get() calls provideInstance, which looks up the Context on each call and passes
 * it to proxyUpdateAlarms. The module is called anew every time, and nothing is kept.
 */
package com.brivivel.android.app.data.reductor;

import android.content.Context;

import java.util.Objects;

import javax.inject.Provider;

public final class RemindersEpics_UpdateAlarmsFactory implements Provider {
  private final RemindersEpics module;

  private final Provider<Context> contextProvider;

  public RemindersEpics_UpdateAlarmsFactory(RemindersEpics module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppStageEpic get() {
    return provideInstance(module, contextProvider);
  }

  public static RemindersEpics_UpdateAlarmsFactory create(RemindersEpics module,
      Provider<Context> contextProvider) {
    return new RemindersEpics_UpdateAlarmsFactory(module, contextProvider);
  }

  public static AppStageEpic provideInstance(RemindersEpics module,
      Provider<Context> contextProvider) {
    return proxyUpdateAlarms(module, contextProvider.get());
  }

  public static AppStageEpic proxyUpdateAlarms(RemindersEpics instance, Context context) {
    // Rejects a null epic with a NullPointerException carrying this message.
    return Objects.requireNonNull(instance.updateAlarms(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
