/*
 * Supplies the FlavorAppState cursor by handing the global state cursor to
 * FlavorAppReductorModule.flavorAppStateCursor. The constructor and create() store the module and
 * the global cursor's provider. Each get() runs provideInstance, which resolves that provider and
 * passes the cursor to proxyFlavorAppStateCursor. A new mapped cursor is therefore built on every
 * call, all reading from whatever global cursor the provider returns.
 */
package com.brivivel.android.app.data.reductor;

import com.brivivel.android.app.data.reductor.meta.FlavorAppState;
import com.brivivel.android.app.data.reductor.meta.GlobalAppState;
import com.yheriatovych.reductor.Cursor;

import java.util.Objects;

import javax.inject.Provider;

public final class FlavorAppReductorModule_FlavorAppStateCursorFactory implements Provider {
  private final FlavorAppReductorModule module;

  /**
   * The global cursor is reached through a provider, so it is resolved only when a flavor cursor
   * is requested.
   */
  private final Provider<Cursor<GlobalAppState>> metaStateCursorProvider;

  public FlavorAppReductorModule_FlavorAppStateCursorFactory(
      FlavorAppReductorModule module,
      Provider<Cursor<GlobalAppState>> metaStateCursorProvider) {
    this.module = module;
    this.metaStateCursorProvider = metaStateCursorProvider;
  }

  @Override
  public Cursor<FlavorAppState> get() {
    return provideInstance(module, metaStateCursorProvider);
  }

  public static Cursor<FlavorAppState> provideInstance(
      FlavorAppReductorModule module,
      Provider<Cursor<GlobalAppState>> metaStateCursorProvider) {
    // The global cursor is resolved here, at request time rather than construction time.
    return proxyFlavorAppStateCursor(module, metaStateCursorProvider.get());
  }

  public static FlavorAppReductorModule_FlavorAppStateCursorFactory create(
      FlavorAppReductorModule module,
      Provider<Cursor<GlobalAppState>> metaStateCursorProvider) {
    return new FlavorAppReductorModule_FlavorAppStateCursorFactory(module, metaStateCursorProvider);
  }

  public static Cursor<FlavorAppState> proxyFlavorAppStateCursor(
      FlavorAppReductorModule instance,
      Cursor<GlobalAppState> metaStateCursor) {
    // A null cursor from the module is turned into a NullPointerException instead of being
    // returned.
    return Objects.requireNonNull(
        instance.flavorAppStateCursor(metaStateCursor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
