/*
 * Provides the onSetMeetingEndAlarm epic from a MeetingStateEpics module. Unlike the RpcApi-based
 * factories, it depends on an Android Context, which provideInstance takes from its provider on
 * each get call before passing it to the module method.
 */
package com.brivivel.android.app.data.reductor;

import android.content.Context;

import java.util.Objects;

import javax.inject.Provider;

public final class MeetingStateEpics_OnSetMeetingEndAlarmFactory implements Provider<AppStageEpic> {
  private final MeetingStateEpics module;

  /**
   * Resolved lazily: the Context is requested only when an epic is built.
   */
  private final Provider<Context> contextProvider;

  public MeetingStateEpics_OnSetMeetingEndAlarmFactory(MeetingStateEpics module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppStageEpic get() {
    return provideInstance(module, contextProvider);
  }

  public static AppStageEpic provideInstance(MeetingStateEpics module,
      Provider<Context> contextProvider) {
    return proxyOnSetMeetingEndAlarm(module, contextProvider.get());
  }

  public static MeetingStateEpics_OnSetMeetingEndAlarmFactory create(MeetingStateEpics module,
      Provider<Context> contextProvider) {
    return new MeetingStateEpics_OnSetMeetingEndAlarmFactory(module, contextProvider);
  }

  public static AppStageEpic proxyOnSetMeetingEndAlarm(MeetingStateEpics instance,
      Context context) {
    // requireNonNull turns a null from onSetMeetingEndAlarm into a NullPointerException with this
    // message.
    return Objects.requireNonNull(instance.onSetMeetingEndAlarm(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
