/*
 * Supplies the update-status epic with no dependencies: get, provideInstance and proxyUpdateStatus
 * each lead to the module's updateStatus on every call.
 */
package com.brivivel.android.app.data.reductor;

import java.util.Objects;

import javax.inject.Provider;

public final class ChannelListEpics_UpdateStatusFactory implements Provider<AppStageEpic> {
  private final ChannelListEpics module;

  public ChannelListEpics_UpdateStatusFactory(ChannelListEpics module) {
    this.module = module;
  }

  @Override
  public AppStageEpic get() {
    return provideInstance(module);
  }

  public static AppStageEpic provideInstance(ChannelListEpics module) {
    return proxyUpdateStatus(module);
  }

  public static ChannelListEpics_UpdateStatusFactory create(ChannelListEpics module) {
    return new ChannelListEpics_UpdateStatusFactory(module);
  }

  public static AppStageEpic proxyUpdateStatus(ChannelListEpics instance) {
    // Throws a NullPointerException with this message when the module returns null.
    return Objects.requireNonNull(
        instance.updateStatus(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
