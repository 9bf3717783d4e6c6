/*
 * Builds a FloatingWindowManager from a Context taken from a provider, either through get or
 * through the static helpers.
 */
package com.brivivel.android.app.floatingwindow;

import android.content.Context;

import javax.inject.Provider;

public final class FloatingWindowManager_Factory implements Provider<FloatingWindowManager> {
  private final Provider<Context> contextProvider;

  public FloatingWindowManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FloatingWindowManager get() {
    return provideInstance(contextProvider);
  }

  public static FloatingWindowManager provideInstance(Provider<Context> contextProvider) {
    // Each call builds a new manager, because this factory caches nothing.
    return new FloatingWindowManager(contextProvider.get());
  }

  public static FloatingWindowManager_Factory create(Provider<Context> contextProvider) {
    return new FloatingWindowManager_Factory(contextProvider);
  }

  /**
   * Builds a manager straight from a ready Context, with no provider involved.
   */
  public static FloatingWindowManager newFloatingWindowManager(Context context) {
    return new FloatingWindowManager(context);
  }
}
