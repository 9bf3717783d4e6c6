/*
 * Provides an AppStageEpic by calling onSessionClear on the given LiveStreamStateEpics module with
 * a Context taken from contextProvider. Every get() asks the provider for a Context again and asks
 * the module for the epic again, and a null epic is turned into a NullPointerException.
 */
package com.brivivel.android.app.data.reductor.meta;

import android.content.Context;

import com.brivivel.android.app.data.reductor.AppStageEpic;

import java.util.Objects;

import javax.inject.Provider;

public final class LiveStreamStateEpics_OnSessionClearFactory implements Provider<AppStageEpic> {
  private final LiveStreamStateEpics module;

  private final Provider<Context> contextProvider;

  public LiveStreamStateEpics_OnSessionClearFactory(LiveStreamStateEpics module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static LiveStreamStateEpics_OnSessionClearFactory create(LiveStreamStateEpics module,
      Provider<Context> contextProvider) {
    return new LiveStreamStateEpics_OnSessionClearFactory(module, contextProvider);
  }

  public static AppStageEpic provideInstance(LiveStreamStateEpics module,
      Provider<Context> contextProvider) {
    // Reads the Context from the provider at the moment of each call, so this class holds no
    // cached Context or epic.
    return proxyOnSessionClear(module, contextProvider.get());
  }

  public static AppStageEpic proxyOnSessionClear(LiveStreamStateEpics instance, Context context) {
    // Objects.requireNonNull throws NullPointerException with this message when onSessionClear
    // returns null, so callers of get() never receive null.
    return Objects.requireNonNull(instance.onSessionClear(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AppStageEpic get() {
    return provideInstance(module, contextProvider);
  }
}
