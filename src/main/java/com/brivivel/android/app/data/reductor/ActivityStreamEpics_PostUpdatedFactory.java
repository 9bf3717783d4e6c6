/*
 * Supplies the AppStageEpic built by ActivityStreamEpics.postUpdated, which takes no dependencies,
 * so the factory holds only the module. get() runs provideInstance and then proxyPostUpdated. A
 * null from the module ends in NullPointerException, and each call asks the module again instead
 * of reusing an earlier result.
 */
package com.brivivel.android.app.data.reductor;

import java.util.Objects;

import javax.inject.Provider;

public final class ActivityStreamEpics_PostUpdatedFactory implements Provider {
  private final ActivityStreamEpics module;

  public ActivityStreamEpics_PostUpdatedFactory(ActivityStreamEpics module) {
    this.module = module;
  }

  public static ActivityStreamEpics_PostUpdatedFactory create(ActivityStreamEpics module) {
    return new ActivityStreamEpics_PostUpdatedFactory(module);
  }

  public static AppStageEpic provideInstance(ActivityStreamEpics module) {
    return proxyPostUpdated(module);
  }

  public static AppStageEpic proxyPostUpdated(ActivityStreamEpics module) {
    return Objects.requireNonNull(module.postUpdated(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AppStageEpic get() {
    return provideInstance(module);
  }
}
