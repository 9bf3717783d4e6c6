/*
 * Supplies the FlavorAppStateReducer from FlavorAppReductorModule.provideFlavorAppStateReducer. It
 * takes no other dependencies, so get() goes through provideInstance to
 * proxyProvideFlavorAppStateReducer, and every call builds a new reducer through the module's
 * builder.
 */
package com.brivivel.android.app.data.reductor;

import com.brivivel.android.app.data.reductor.meta.FlavorAppStateReducer;

import java.util.Objects;

import javax.inject.Provider;

public final class FlavorAppReductorModule_ProvideFlavorAppStateReducerFactory implements Provider {
  private final FlavorAppReductorModule module;

  public FlavorAppReductorModule_ProvideFlavorAppStateReducerFactory(FlavorAppReductorModule module) {
    this.module = module;
  }

  @Override
  public FlavorAppStateReducer get() {
    return provideInstance(module);
  }

  public static FlavorAppStateReducer provideInstance(FlavorAppReductorModule module) {
    // There is no provider to resolve; the module alone builds the reducer.
    return proxyProvideFlavorAppStateReducer(module);
  }

  public static FlavorAppReductorModule_ProvideFlavorAppStateReducerFactory create(
      FlavorAppReductorModule module) {
    return new FlavorAppReductorModule_ProvideFlavorAppStateReducerFactory(module);
  }

  public static FlavorAppStateReducer proxyProvideFlavorAppStateReducer(
      FlavorAppReductorModule instance) {
    // Null from the module becomes a NullPointerException with the message below.
    return Objects.requireNonNull(
        instance.provideFlavorAppStateReducer(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
