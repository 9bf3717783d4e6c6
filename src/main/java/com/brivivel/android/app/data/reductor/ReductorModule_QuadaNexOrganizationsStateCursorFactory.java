package com.brivivel.android.app.data.reductor;

import com.yheriatovych.reductor.Cursor;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Dagger provider for the QuadaNexOrganizationsState cursor, which is built from the AppStageState
 * cursor. The factory holds only the module and the upstream provider, and it creates a new cursor
 * on every get() call.
 */
public final class ReductorModule_QuadaNexOrganizationsStateCursorFactory implements Provider<Cursor<QuadaNexOrganizationsState>> {
  private final ReductorModule module;
  private final Provider<Cursor<AppStageState>> appStateCursorProvider;

  public ReductorModule_QuadaNexOrganizationsStateCursorFactory(
      ReductorModule module,
      Provider<Cursor<AppStageState>> appStateCursorProvider) {
    this.module = module;
    this.appStateCursorProvider = appStateCursorProvider;
  }

  @Override
  public Cursor<QuadaNexOrganizationsState> get() {
    // The call goes through the static path so that the static and instance paths stay identical.
    return provideInstance(module, appStateCursorProvider);
  }

  public static ReductorModule_QuadaNexOrganizationsStateCursorFactory create(
      ReductorModule module,
      Provider<Cursor<AppStageState>> appStateCursorProvider) {
    return new ReductorModule_QuadaNexOrganizationsStateCursorFactory(module, appStateCursorProvider);
  }

  public static Cursor<QuadaNexOrganizationsState> provideInstance(
      ReductorModule module,
      Provider<Cursor<AppStageState>> appStateCursorProvider) {
    // The upstream cursor is obtained on each call before quadaNexOrganizationsStateCursor runs.
    return proxyQuadaNexOrganizationsStateCursor(module, appStateCursorProvider.get());
  }

  /** Proxies {@link ReductorModule#quadaNexOrganizationsStateCursor(Cursor)}. */
  public static Cursor<QuadaNexOrganizationsState> proxyQuadaNexOrganizationsStateCursor(
      ReductorModule instance,
      Cursor<AppStageState> appStateCursor) {
    // A null result is rejected here with a NullPointerException instead of being injected.
    return Objects.requireNonNull(
        instance.quadaNexOrganizationsStateCursor(appStateCursor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
