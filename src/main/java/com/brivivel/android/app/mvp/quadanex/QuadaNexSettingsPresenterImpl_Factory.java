/*
 * Wires QuadaNexSettingsPresenterImpl to a user attendee provider, a meetings provider, a meeting
 * service manager, a live stream provider and a conversation provider. get() passes the stored
 * providers to provideInstance, which resolves each once, in that order, and calls the presenter
 * constructor with the values. create() is a static way to build the factory, and
 * newQuadaNexSettingsPresenterImpl() constructs the presenter straight from resolved objects.
 */
package com.brivivel.android.app.mvp.quadanex;

import com.brivivel.android.app.meetings.MeetingServiceManager;
import com.brivivel.android.app.providers.datasets.ConversationProvider;
import com.brivivel.android.app.providers.datasets.LiveStreamProvider;
import com.brivivel.android.app.providers.datasets.UserAttendeeProvider;
import com.brivivel.android.app.providers.players.MeetingsProvider;

import javax.inject.Provider;

/**
 * Provider for QuadaNexSettingsPresenterImpl, wiring five collaborators. Each get() yields a new
 * presenter.
 */
public final class QuadaNexSettingsPresenterImpl_Factory implements Provider<QuadaNexSettingsPresenterImpl> {
  private final Provider<UserAttendeeProvider> userAttendeeProvider;

  private final Provider<MeetingsProvider> meetingsProvider;

  private final Provider<MeetingServiceManager> meetingServiceManagerProvider;

  private final Provider<LiveStreamProvider> liveStreamProvider;

  private final Provider<ConversationProvider> conversationProvider;

  /**
   * Keeps the providers as given and calls none of them, so any failure in resolving a dependency
   * surfaces at get(), not here.
   */
  public QuadaNexSettingsPresenterImpl_Factory(
      Provider<UserAttendeeProvider> userAttendeeProvider,
      Provider<MeetingsProvider> meetingsProvider,
      Provider<MeetingServiceManager> meetingServiceManagerProvider,
      Provider<LiveStreamProvider> liveStreamProvider,
      Provider<ConversationProvider> conversationProvider) {
    this.userAttendeeProvider = userAttendeeProvider;
    this.meetingsProvider = meetingsProvider;
    this.meetingServiceManagerProvider = meetingServiceManagerProvider;
    this.liveStreamProvider = liveStreamProvider;
    this.conversationProvider = conversationProvider;
  }

  @Override
  public QuadaNexSettingsPresenterImpl get() {
    // Passes the fields in provideInstance's parameter order: user attendee, meetings, service
    // manager, live stream, conversation.
    return provideInstance(
        userAttendeeProvider,
        meetingsProvider,
        meetingServiceManagerProvider,
        liveStreamProvider,
        conversationProvider);
  }

  public static QuadaNexSettingsPresenterImpl_Factory create(
      Provider<UserAttendeeProvider> userAttendeeProvider,
      Provider<MeetingsProvider> meetingsProvider,
      Provider<MeetingServiceManager> meetingServiceManagerProvider,
      Provider<LiveStreamProvider> liveStreamProvider,
      Provider<ConversationProvider> conversationProvider) {
    return new QuadaNexSettingsPresenterImpl_Factory(
        userAttendeeProvider,
        meetingsProvider,
        meetingServiceManagerProvider,
        liveStreamProvider,
        conversationProvider);
  }

  public static QuadaNexSettingsPresenterImpl newQuadaNexSettingsPresenterImpl(
      UserAttendeeProvider userAttendeeProvider,
      MeetingsProvider meetingsProvider,
      MeetingServiceManager meetingServiceManager,
      LiveStreamProvider liveStreamProvider,
      ConversationProvider conversationProvider) {
    // Takes the values in the constructor's order; no provider is consulted, so the caller decides
    // which instances the presenter shares.
    return new QuadaNexSettingsPresenterImpl(
        userAttendeeProvider,
        meetingsProvider,
        meetingServiceManager,
        liveStreamProvider,
        conversationProvider);
  }

  public static QuadaNexSettingsPresenterImpl provideInstance(
      Provider<UserAttendeeProvider> userAttendeeProvider,
      Provider<MeetingsProvider> meetingsProvider,
      Provider<MeetingServiceManager> meetingServiceManagerProvider,
      Provider<LiveStreamProvider> liveStreamProvider,
      Provider<ConversationProvider> conversationProvider) {
    // Java evaluates these get() calls left to right, so the user attendee provider is asked
    // first; an exception from any one leaves the rest unqueried and produces no presenter.
    return new QuadaNexSettingsPresenterImpl(userAttendeeProvider.get(), meetingsProvider.get(), meetingServiceManagerProvider.get(), liveStreamProvider.get(), conversationProvider.get());
  }
}
