/*
 * Derives the TicketRegistration cursor from the app-stage cursor through
 * ReductorModule.ticketRegistrationCursor. get() runs provideInstance, which takes a fresh cursor
 * from appStateCursorProvider, and then proxyTicketRegistrationCursor, which calls the module. No
 * value is kept between calls.
 */
package com.brivivel.android.app.data.reductor;

import com.yheriatovych.reductor.Cursor;

import java.util.Objects;

import javax.inject.Provider;

public final class ReductorModule_TicketRegistrationCursorFactory implements Provider {
  private final ReductorModule module;

  private final Provider<Cursor<AppStageState>> appStateCursorProvider;

  public ReductorModule_TicketRegistrationCursorFactory(ReductorModule module,
      Provider<Cursor<AppStageState>> appStateCursorProvider) {
    this.module = module;
    this.appStateCursorProvider = appStateCursorProvider;
  }

  @Override
  public Cursor<TicketRegistration> get() {
    return provideInstance(module, appStateCursorProvider);
  }

  public static ReductorModule_TicketRegistrationCursorFactory create(ReductorModule module,
      Provider<Cursor<AppStageState>> appStateCursorProvider) {
    return new ReductorModule_TicketRegistrationCursorFactory(module, appStateCursorProvider);
  }

  public static Cursor<TicketRegistration> provideInstance(ReductorModule module,
      Provider<Cursor<AppStageState>> appStateCursorProvider) {
    return proxyTicketRegistrationCursor(module, appStateCursorProvider.get());
  }

  public static Cursor<TicketRegistration> proxyTicketRegistrationCursor(ReductorModule instance,
      Cursor<AppStageState> appStateCursor) {
    // Only the module's return value is null-checked; null throws NullPointerException with this
    // message.
    return Objects.requireNonNull(instance.ticketRegistrationCursor(appStateCursor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
