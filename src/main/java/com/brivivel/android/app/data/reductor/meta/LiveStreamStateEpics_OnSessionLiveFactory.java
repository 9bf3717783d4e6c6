/*
 * Provides an AppStageEpic by calling onSessionLive on the given LiveStreamStateEpics module with
 * a Context taken from contextProvider. Each get() fetches the Context and builds the epic afresh,
 * and a null epic is turned into a NullPointerException.
 */
package com.brivivel.android.app.data.reductor.meta;

import android.content.Context;

import com.brivivel.android.app.data.reductor.AppStageEpic;

import java.util.Objects;

import javax.inject.Provider;

public final class LiveStreamStateEpics_OnSessionLiveFactory implements Provider<AppStageEpic> {
  private final LiveStreamStateEpics module;

  private final Provider<Context> contextProvider;

  public LiveStreamStateEpics_OnSessionLiveFactory(LiveStreamStateEpics module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static LiveStreamStateEpics_OnSessionLiveFactory create(LiveStreamStateEpics module,
      Provider<Context> contextProvider) {
    return new LiveStreamStateEpics_OnSessionLiveFactory(module, contextProvider);
  }

  public static AppStageEpic provideInstance(LiveStreamStateEpics module,
      Provider<Context> contextProvider) {
    // Asks the provider for a Context on every call; neither the Context nor the epic is kept
    // between calls.
    return proxyOnSessionLive(module, contextProvider.get());
  }

  public static AppStageEpic proxyOnSessionLive(LiveStreamStateEpics instance, Context context) {
    // Fails with NullPointerException and this message if onSessionLive returns null, so get()
    // never returns null.
    return Objects.requireNonNull(instance.onSessionLive(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AppStageEpic get() {
    return provideInstance(module, contextProvider);
  }
}
