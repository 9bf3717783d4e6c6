/*
 * Supplies the status-update epic by calling updateStatus on the stored ParticipantListEpics
 * instance. The instance entry point and both static entry points end in the same proxy call, and
 * no result is kept between calls.
 */
package com.brivivel.android.app.data.reductor;

import java.util.Objects;

import javax.inject.Provider;

public final class ParticipantListEpics_UpdateStatusFactory implements Provider {
  private final ParticipantListEpics module;

  public ParticipantListEpics_UpdateStatusFactory(ParticipantListEpics module) {
    this.module = module;
  }

  @Override
  public AppStageEpic get() {
    return provideInstance(module);
  }

  public static ParticipantListEpics_UpdateStatusFactory create(ParticipantListEpics module) {
    return new ParticipantListEpics_UpdateStatusFactory(module);
  }

  public static AppStageEpic provideInstance(ParticipantListEpics module) {
    return proxyUpdateStatus(module);
  }

  public static AppStageEpic proxyUpdateStatus(ParticipantListEpics instance) {
    // Throws a NullPointerException with this message if updateStatus yields null.
    return Objects.requireNonNull(instance.updateStatus(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
