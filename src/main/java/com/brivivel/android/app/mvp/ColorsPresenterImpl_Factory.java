/*
 * Provider that builds a new ColorsPresenterImpl from a supplied cursor provider. The static
 * helpers either build one directly or wrap a provider, without needing an instance.
 */
package com.brivivel.android.app.mvp;

import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.yheriatovych.reductor.Cursor;

import javax.inject.Provider;

public final class ColorsPresenterImpl_Factory implements Provider {
  private final javax.inject.Provider<Cursor<AppearanceSettings.Colors>> colorsCursorProvider;

  public ColorsPresenterImpl_Factory(javax.inject.Provider<Cursor<AppearanceSettings.Colors>> colorsCursorProvider) {
    this.colorsCursorProvider = colorsCursorProvider;
  }

  @Override
  public ColorsPresenterImpl get() {
    // Each call reads the cursor provider again and returns a fresh presenter; nothing is cached.
    return provideInstance(colorsCursorProvider);
  }

  public static ColorsPresenterImpl provideInstance(javax.inject.Provider<Cursor<AppearanceSettings.Colors>> colorsCursorProvider) {
    return new ColorsPresenterImpl(colorsCursorProvider.get());
  }

  public static ColorsPresenterImpl_Factory create(javax.inject.Provider<Cursor<AppearanceSettings.Colors>> colorsCursorProvider) {
    return new ColorsPresenterImpl_Factory(colorsCursorProvider);
  }

  /**
   * Skips providers entirely and uses the given cursor as it is.
   */
  public static ColorsPresenterImpl newColorsPresenterImpl(Cursor<AppearanceSettings.Colors> colorsCursor) {
    return new ColorsPresenterImpl(colorsCursor);
  }
}
