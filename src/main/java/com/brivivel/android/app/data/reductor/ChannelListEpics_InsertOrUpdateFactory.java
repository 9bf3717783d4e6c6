/*
 * Supplies the insert-or-update epic: get goes through provideInstance, which reads the event id
 * String from its provider and passes it to the module's insertOrUpdate through
 * proxyInsertOrUpdate.
 */
package com.brivivel.android.app.data.reductor;

import java.util.Objects;

import javax.inject.Provider;

public final class ChannelListEpics_InsertOrUpdateFactory implements Provider<AppStageEpic> {
  private final ChannelListEpics module;

  private final Provider<String> eventIdProvider;

  public ChannelListEpics_InsertOrUpdateFactory(ChannelListEpics module,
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
    // The id is read from the provider again on each get, so a provider returning a different id
    // yields an epic bound to that id.
    return proxyInsertOrUpdate(module, eventIdProvider.get());
  }

  public static ChannelListEpics_InsertOrUpdateFactory create(ChannelListEpics module,
      Provider<String> eventIdProvider) {
    return new ChannelListEpics_InsertOrUpdateFactory(module, eventIdProvider);
  }

  public static AppStageEpic proxyInsertOrUpdate(ChannelListEpics instance, String eventId) {
    // A null epic from the module throws a NullPointerException with this message.
    return Objects.requireNonNull(
        instance.insertOrUpdate(eventId),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
