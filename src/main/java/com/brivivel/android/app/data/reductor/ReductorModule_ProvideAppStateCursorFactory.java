/*
 * Supplies a Cursor<AppStageState> by calling ReductorModule.provideAppStateCursor with an app id,
 * an event id and the GlobalAppState cursor, each taken from its own Provider. get() forwards to
 * provideInstance, which resolves the three providers at call time and passes the values to
 * proxyProvideAppStateCursor. The static create and provideInstance methods let the same wiring
 * run with or without a factory instance. Nothing is cached, so every get() asks each provider
 * again and calls the module again.
 */
package com.brivivel.android.app.data.reductor;

import com.brivivel.android.app.data.reductor.meta.GlobalAppState;
import com.yheriatovych.reductor.Cursor;

import java.util.Objects;

import javax.inject.Provider;

public final class ReductorModule_ProvideAppStateCursorFactory implements Provider {
  private final ReductorModule module;

  /**
   * appIdProvider and eventIdProvider have the same type, so only argument order decides which
   * string becomes appId; swapping them compiles but swaps the ids.
   */
  private final Provider<String> appIdProvider;

  private final Provider<String> eventIdProvider;

  private final Provider<Cursor<GlobalAppState>> metaStateCursorProvider;

  public ReductorModule_ProvideAppStateCursorFactory(ReductorModule module,
      Provider<String> appIdProvider, Provider<String> eventIdProvider,
      Provider<Cursor<GlobalAppState>> metaStateCursorProvider) {
    this.module = module;
    this.appIdProvider = appIdProvider;
    this.eventIdProvider = eventIdProvider;
    this.metaStateCursorProvider = metaStateCursorProvider;
  }

  @Override
  public Cursor<AppStageState> get() {
    return provideInstance(module, appIdProvider, eventIdProvider, metaStateCursorProvider);
  }

  public static ReductorModule_ProvideAppStateCursorFactory create(ReductorModule module,
      Provider<String> appIdProvider, Provider<String> eventIdProvider,
      Provider<Cursor<GlobalAppState>> metaStateCursorProvider) {
    return new ReductorModule_ProvideAppStateCursorFactory(module, appIdProvider, eventIdProvider, metaStateCursorProvider);
  }

  public static Cursor<AppStageState> provideInstance(ReductorModule module,
      Provider<String> appIdProvider, Provider<String> eventIdProvider,
      Provider<Cursor<GlobalAppState>> metaStateCursorProvider) {
    // Arguments are evaluated left to right, so a provider that throws stops the ones after it
    // from being asked.
    return proxyProvideAppStateCursor(module, appIdProvider.get(), eventIdProvider.get(), metaStateCursorProvider.get());
  }

  public static Cursor<AppStageState> proxyProvideAppStateCursor(ReductorModule instance,
      String appId, String eventId, Cursor<GlobalAppState> metaStateCursor) {
    // Provider values pass through unchecked, and only the module's result is checked; a null
    // cursor throws NullPointerException with this message.
    return Objects.requireNonNull(instance.provideAppStateCursor(appId, eventId, metaStateCursor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
