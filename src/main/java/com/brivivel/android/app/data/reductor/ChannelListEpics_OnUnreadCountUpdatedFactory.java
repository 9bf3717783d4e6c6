/*
 * Supplies the unread-count epic: get calls provideInstance, which takes the event id String from
 * its provider and passes it to the module's onUnreadCountUpdated via proxyOnUnreadCountUpdated.
 */
package com.brivivel.android.app.data.reductor;

import java.util.Objects;

import javax.inject.Provider;

public final class ChannelListEpics_OnUnreadCountUpdatedFactory implements Provider<AppStageEpic> {
  private final ChannelListEpics module;

  private final Provider<String> eventIdProvider;

  public ChannelListEpics_OnUnreadCountUpdatedFactory(ChannelListEpics module,
      Provider<String> eventIdProvider) {
    this.module = module;
    this.eventIdProvider = eventIdProvider;
  }

  @Override
  public AppStageEpic get() {
    return provideInstance(module, eventIdProvider);
  }

  public static AppStageEpic provideInstance(ChannelListEpics module,
      Provider<String> eventIdProvider) {
    // Each get reads the id anew, so the resulting epic is bound to whatever the provider returns
    // at that moment.
    return proxyOnUnreadCountUpdated(module, eventIdProvider.get());
  }

  public static ChannelListEpics_OnUnreadCountUpdatedFactory create(ChannelListEpics module,
      Provider<String> eventIdProvider) {
    return new ChannelListEpics_OnUnreadCountUpdatedFactory(module, eventIdProvider);
  }

  public static AppStageEpic proxyOnUnreadCountUpdated(ChannelListEpics instance, String eventId) {
    // A null from the module fails here with a NullPointerException bearing this message.
    return Objects.requireNonNull(
        instance.onUnreadCountUpdated(eventId),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
