/*
 * Builds MeetingPresenterImpl from seven providers: the Android Context, meetings provider,
 * LanvoZoProvider, meeting service manager, KeenHelper, app settings provider and conversation
 * provider. The factory only holds these providers. get() passes them to provideInstance, which
 * resolves each one once per call and hands the values to the presenter constructor in that same
 * order, so each get() returns a new presenter. create() is a static wrapper around the
 * constructor, and newMeetingPresenterImpl() builds a presenter from values the caller already
 * holds.
 */
package com.brivivel.android.app.mvp.quadanex;

import android.content.Context;

import com.brivivel.android.app.analytics.keen.KeenHelper;
import com.brivivel.android.app.meetings.MeetingServiceManager;
import com.brivivel.android.app.providers.datasets.AppSettingsProvider;
import com.brivivel.android.app.providers.datasets.ConversationProvider;
import com.brivivel.android.app.providers.players.LanvoZoProvider;
import com.brivivel.android.app.providers.players.MeetingsProvider;

import javax.inject.Provider;

public final class MeetingPresenterImpl_Factory implements Provider<MeetingPresenterImpl> {
  /**
   * Resolved only inside provideInstance, so the Context is fetched anew on every get().
   */
  private final Provider<Context> contextProvider;

  private final Provider<MeetingsProvider> meetingsProvider;

  private final Provider<LanvoZoProvider> lanvoZoProvider;

  private final Provider<MeetingServiceManager> meetingServiceManagerProvider;

  private final Provider<KeenHelper> keenHelperProvider;

  private final Provider<AppSettingsProvider> appSettingsProvider;

  private final Provider<ConversationProvider> conversationProvider;

  /**
   * Stores the seven providers unchanged; none is called here, so building the factory resolves
   * nothing.
   */
  public MeetingPresenterImpl_Factory(
      Provider<Context> contextProvider,
      Provider<MeetingsProvider> meetingsProvider,
      Provider<LanvoZoProvider> lanvoZoProvider,
      Provider<MeetingServiceManager> meetingServiceManagerProvider,
      Provider<KeenHelper> keenHelperProvider,
      Provider<AppSettingsProvider> appSettingsProvider,
      Provider<ConversationProvider> conversationProvider) {
    this.contextProvider = contextProvider;
    this.meetingsProvider = meetingsProvider;
    this.lanvoZoProvider = lanvoZoProvider;
    this.meetingServiceManagerProvider = meetingServiceManagerProvider;
    this.keenHelperProvider = keenHelperProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.conversationProvider = conversationProvider;
  }

  @Override
  public MeetingPresenterImpl get() {
    return provideInstance(
        contextProvider,
        meetingsProvider,
        lanvoZoProvider,
        meetingServiceManagerProvider,
        keenHelperProvider,
        appSettingsProvider,
        conversationProvider);
  }

  /**
   * Equivalent to the public constructor and keeps the same argument order as the fields.
   */
  public static MeetingPresenterImpl_Factory create(
      Provider<Context> contextProvider,
      Provider<MeetingsProvider> meetingsProvider,
      Provider<LanvoZoProvider> lanvoZoProvider,
      Provider<MeetingServiceManager> meetingServiceManagerProvider,
      Provider<KeenHelper> keenHelperProvider,
      Provider<AppSettingsProvider> appSettingsProvider,
      Provider<ConversationProvider> conversationProvider) {
    return new MeetingPresenterImpl_Factory(
        contextProvider,
        meetingsProvider,
        lanvoZoProvider,
        meetingServiceManagerProvider,
        keenHelperProvider,
        appSettingsProvider,
        conversationProvider);
  }

  public static MeetingPresenterImpl newMeetingPresenterImpl(
      Context context,
      MeetingsProvider meetingsProvider,
      LanvoZoProvider lanvoZoProvider,
      MeetingServiceManager meetingServiceManager,
      KeenHelper keenHelper,
      AppSettingsProvider appSettingsProvider,
      ConversationProvider conversationProvider) {
    // Makes the same constructor call as provideInstance but with resolved values, so callers
    // holding instances need no providers.
    return new MeetingPresenterImpl(
        context,
        meetingsProvider,
        lanvoZoProvider,
        meetingServiceManager,
        keenHelper,
        appSettingsProvider,
        conversationProvider);
  }

  public static MeetingPresenterImpl provideInstance(
      Provider<Context> contextProvider,
      Provider<MeetingsProvider> meetingsProvider,
      Provider<LanvoZoProvider> lanvoZoProvider,
      Provider<MeetingServiceManager> meetingServiceManagerProvider,
      Provider<KeenHelper> keenHelperProvider,
      Provider<AppSettingsProvider> appSettingsProvider,
      Provider<ConversationProvider> conversationProvider) {
    // Resolves the seven providers left to right, context first and conversation provider last; if
    // one throws, the later providers are not queried and no presenter is created.
    return new MeetingPresenterImpl(contextProvider.get(), meetingsProvider.get(), lanvoZoProvider.get(), meetingServiceManagerProvider.get(), keenHelperProvider.get(), appSettingsProvider.get(), conversationProvider.get());
  }
}
