/*
 * Wires the object graph for one app: initialize() builds every provider once, in dependency
 * order, from the process-wide SystemComponent, the AppModule and a fixed set of epic and reducer
 * module instances. At its centre is the meta store, a DoubleCheck-scoped store fed with 34 global
 * epics, whose cursors and dispatchers serve both this graph and every stage graph. plus() returns
 * an AppStageComponentImpl that adds per-stage scoped objects on top and performs activity,
 * fragment and service injection. Providers are raw types, so every read goes through an unchecked
 * cast.
 */
package com.brivivel.android.app.dagger.components;

import com.brivivel.android.app.dagger.AppModule;
import com.brivivel.android.app.dagger.AppStageModule;
import com.brivivel.android.app.dagger.FlavorAppStageModule;

import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.SetFactory;

import java.util.Objects;

import javax.inject.Provider;

/**
 * The app graph of one app id (AppModule and the app-wide store), over the process-wide SystemComponent;
 * plus() opens the graph of one app stage (AppStageModule, one per app and event).
 * Written by tools/gen-dagger.py from the _Factory and _MembersInjector classes.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerAppComponent implements AppComponent {
  // Process-wide dependency; the mapper, HTTP client and commit handler lambdas call its getters
  // on every get() instead of keeping a copy, and getContextProvider hands it out statically.
  private final SystemComponent systemComponent;

  // Supplies the app id, isSingle, the app shared preferences and the app RpcApi factories; it is
  // set once from the builder and never replaced.
  private final AppModule appModule;

  // The epic modules are plain instances created with this component and held for its lifetime;
  // stage graphs read them through DaggerAppComponent.this, so every stage opened from this app
  // component passes the same module objects to its epic factories.
  private final com.brivivel.android.app.data.reductor.ActivityPostEpics activityPostEpicsModule = new com.brivivel.android.app.data.reductor.ActivityPostEpics();
  private final com.brivivel.android.app.data.reductor.ActivityStreamEpics activityStreamEpicsModule = new com.brivivel.android.app.data.reductor.ActivityStreamEpics();
  private final com.brivivel.android.app.data.reductor.AppConfigs.EpicsModule appConfigsEpicsModule = new com.brivivel.android.app.data.reductor.AppConfigs.EpicsModule();
  private final com.brivivel.android.app.data.reductor.AppNavigation.EpicsModule appNavigationEpicsModule = new com.brivivel.android.app.data.reductor.AppNavigation.EpicsModule();
  private final com.brivivel.android.app.data.reductor.AppReductorModule appReductorModule = new com.brivivel.android.app.data.reductor.AppReductorModule();
  private final com.brivivel.android.app.data.reductor.AppSettings.EpicsModule appSettingsEpicsModule = new com.brivivel.android.app.data.reductor.AppSettings.EpicsModule();
  private final com.brivivel.android.app.data.reductor.Attendees.EpicsModule attendeesEpicsModule = new com.brivivel.android.app.data.reductor.Attendees.EpicsModule();
  private final com.brivivel.android.app.data.reductor.BuilderEvents.EventsEpics builderEventsEventsEpicsModule = new com.brivivel.android.app.data.reductor.BuilderEvents.EventsEpics();
  private final com.brivivel.android.app.data.reductor.ChannelListEpics channelListEpicsModule = new com.brivivel.android.app.data.reductor.ChannelListEpics();
  private final com.brivivel.android.app.data.reductor.ChatEpics chatEpicsModule = new com.brivivel.android.app.data.reductor.ChatEpics();
  private final com.brivivel.android.app.data.reductor.ChatPermissionsEpics chatPermissionsEpicsModule = new com.brivivel.android.app.data.reductor.ChatPermissionsEpics();
  private final com.brivivel.android.app.data.reductor.ConversationEpics conversationEpicsModule = new com.brivivel.android.app.data.reductor.ConversationEpics();
  private final com.brivivel.android.app.data.reductor.ConversationSearchEpics conversationSearchEpicsModule = new com.brivivel.android.app.data.reductor.ConversationSearchEpics();
  private final com.brivivel.android.app.data.reductor.Events.UserEventsEpics eventsUserEventsEpicsModule = new com.brivivel.android.app.data.reductor.Events.UserEventsEpics();
  // Feeds both sides of the flavor state: its reducer goes into the meta store, and its flavor
  // app-state cursor reads back from that same store.
  private final com.brivivel.android.app.data.reductor.FlavorAppReductorModule flavorAppReductorModule = new com.brivivel.android.app.data.reductor.FlavorAppReductorModule();
  private final com.brivivel.android.app.data.reductor.Leaderboard.LeaderboardEpics leaderboardLeaderboardEpicsModule = new com.brivivel.android.app.data.reductor.Leaderboard.LeaderboardEpics();
  private final com.brivivel.android.app.data.reductor.MeetingStateEpics meetingStateEpicsModule = new com.brivivel.android.app.data.reductor.MeetingStateEpics();
  private final com.brivivel.android.app.data.reductor.NewsEpics newsEpicsModule = new com.brivivel.android.app.data.reductor.NewsEpics();
  private final com.brivivel.android.app.data.reductor.Notifications.EpicsModule notificationsEpicsModule = new com.brivivel.android.app.data.reductor.Notifications.EpicsModule();
  private final com.brivivel.android.app.data.reductor.ParticipantListEpics participantListEpicsModule = new com.brivivel.android.app.data.reductor.ParticipantListEpics();
  private final com.brivivel.android.app.data.reductor.QuadaNexAttendeesEpics quadaNexAttendeesEpicsModule = new com.brivivel.android.app.data.reductor.QuadaNexAttendeesEpics();
  private final com.brivivel.android.app.data.reductor.QuadaNexOrganizationsEpics quadaNexOrganizationsEpicsModule = new com.brivivel.android.app.data.reductor.QuadaNexOrganizationsEpics();
  // Never used by this graph's own initialize(); the stage graph draws every per-stage cursor (app
  // state, configs, settings, schedules and the rest) from this one instance.
  private final com.brivivel.android.app.data.reductor.ReductorModule reductorModule = new com.brivivel.android.app.data.reductor.ReductorModule();
  private final com.brivivel.android.app.data.reductor.RemindersEpics remindersEpicsModule = new com.brivivel.android.app.data.reductor.RemindersEpics();
  private final com.brivivel.android.app.data.reductor.SchedulesEpics schedulesEpicsModule = new com.brivivel.android.app.data.reductor.SchedulesEpics();
  private final com.brivivel.android.app.data.reductor.SchedulesModificationEpics schedulesModificationEpicsModule = new com.brivivel.android.app.data.reductor.SchedulesModificationEpics();
  private final com.brivivel.android.app.data.reductor.TicketRegistrationEpics ticketRegistrationEpicsModule = new com.brivivel.android.app.data.reductor.TicketRegistrationEpics();
  private final com.brivivel.android.app.data.reductor.TwitterEpics twitterEpicsModule = new com.brivivel.android.app.data.reductor.TwitterEpics();
  private final com.brivivel.android.app.data.reductor.UserAttendee.EpicsModule userAttendeeEpicsModule = new com.brivivel.android.app.data.reductor.UserAttendee.EpicsModule();
  private final com.brivivel.android.app.data.reductor.meta.AccessSettings.EpicsModule accessSettingsEpicsModule = new com.brivivel.android.app.data.reductor.meta.AccessSettings.EpicsModule();
  private final com.brivivel.android.app.data.reductor.meta.AppearanceSettings.AppearanceEpics appearanceSettingsAppearanceEpicsModule = new com.brivivel.android.app.data.reductor.meta.AppearanceSettings.AppearanceEpics();
  private final com.brivivel.android.app.data.reductor.meta.CameraEpics cameraEpicsModule = new com.brivivel.android.app.data.reductor.meta.CameraEpics();
  private final com.brivivel.android.app.data.reductor.meta.ChatListEpics chatListEpicsModule = new com.brivivel.android.app.data.reductor.meta.ChatListEpics();
  private final com.brivivel.android.app.data.reductor.meta.ConversationListEpics conversationListEpicsModule = new com.brivivel.android.app.data.reductor.meta.ConversationListEpics();
  private final com.brivivel.android.app.data.reductor.meta.LiveStreamStateEpics liveStreamStateEpicsModule = new com.brivivel.android.app.data.reductor.meta.LiveStreamStateEpics();
  private final com.brivivel.android.app.data.reductor.meta.Norlarix.NorlarixEpics norlarixNorlarixEpicsModule = new com.brivivel.android.app.data.reductor.meta.Norlarix.NorlarixEpics();
  private final com.brivivel.android.app.data.reductor.meta.UserProfile.EpicsModule userProfileEpicsModule = new com.brivivel.android.app.data.reductor.meta.UserProfile.EpicsModule();

  // Providers are held as raw types and cast at each get(), so a mismatched binding surfaces as a
  // ClassCastException at first read rather than when the graph is built. Each field must be
  // assigned in initialize() before any later factory call receives it.
  private Provider contextProvider;
  private Provider appMetadataHelperProvider;
  private Provider isSingleProvideIsSingleProvider;
  private Provider appIdProvideAppIdProvider;
  private Provider forApplicationProvideAppSharedPrefsProvider;
  private Provider objectMapperProvider;
  private Provider appPersisterImplProvider;
  private Provider forApplicationPersisterProvider;
  private Provider metaEpicProvider;
  private Provider clearEventsProvider;
  private Provider okHttpClientProvider;
  private Provider rpcApiClientProvider;
  private Provider rpcHeadersProvider;
  private Provider sessionManagerProvider;
  private Provider cursorProvider;
  private Provider accessCursorProvider;
  private Provider accessManagerProvider;
  private Provider requestManagerProvider;
  private Provider forApplicationProvideAppRpcApiProvider;
  private Provider loadEventsProvider;
  private Provider saveEventsProvider;
  private Provider saveUserEventsProvider;
  private Provider clearStateProvider;
  private Provider loadNotificationsProvider;
  private Provider reloadNotificationsProvider;
  private Provider saveNotificationsCacheProvider;
  private Provider updateUnreadCountProvider;
  private Provider accessDeniedProvider;
  private Provider accessGrantedProvider;
  private Provider cacheAppearanceProvider;
  private Provider restoreFromCacheAppearanceProvider;
  private Provider updateAppearanceProvider;
  private Provider clearProvider;
  private Provider onChatUpdatedProvider;
  private Provider onGlobalClearProvider;
  private Provider onUpdateProvider;
  private Provider insertOrUpdateProvider;
  private Provider loadMoreProvider;
  private Provider onConversationsListUpdatedProvider;
  private Provider onUnreadCountUpdatedProvider;
  private Provider reloadProvider;
  private Provider removeProvider;
  private Provider updateStatusProvider;
  private Provider cacheNorlarixProvider;
  private Provider saveAddedBriefcaseProvider;
  private Provider syncProvider;
  private Provider clearProfileProvider;
  private Provider enableSettingProvider;
  private Provider errorProfileProvider;
  // The numeric suffix only keeps this UserProfile reload apart from the ConversationList
  // reloadProvider; the stage graph continues the numbering from 3 for its own reload epics.
  private Provider reloadProvider2;
  private Provider saveProfileProvider;
  // The set of 34 global epics; in this wiring its only consumer is the meta store factory.
  private Provider setOfGlobalAppEpicProvider;
  private Provider provideFlavorAppStateReducerProvider;
  // Created first as a DelegateFactory so the access cursor and everything built on it can refer
  // to the store before the store's own factory exists; the real delegate is installed near the
  // end of initialize().
  private Provider provideMetaStoreProvider;
  private Provider userProfileCursorProvider;
  // Commit handler from SystemComponent; the stage graph passes it to its timeline, poll,
  // sponsor-ad and badge-tag datasets.
  private Provider handlerProvider;
  private Provider liveStreamStateCursorProvider;
  private Provider cameraStateCursorProvider;
  private Provider chatBlocksCursorProvider;
  private Provider chatListCursorProvider;
  private Provider conversationListCursorProvider;
  private Provider flavorAppStateCursorProvider;
  // appDispatcherProvider2 and its @ForApplication alias are one provider; the suffix separates it
  // from the stage graph's own appDispatcherProvider.
  private Provider appDispatcherProvider2;
  private Provider forApplicationDispatcherProvider2;

  // Copies the two builder inputs before initialize(), which hands appModule to factories
  // immediately and lets the SystemComponent lambdas read systemComponent later, on each get().
  private DaggerAppComponent(Builder builder) {
    this.systemComponent = builder.systemComponent;
    this.appModule = builder.appModule;
    initialize();
  }

  // A fresh builder per call; both systemComponent and appModule must be supplied before build().
  public static Builder builder() {
    return new Builder();
  }

  /** The dependency component, for the context provider (CommonHelpers.requireAppContext). */
  public static SystemComponent getContextProvider(DaggerAppComponent component) {
    // Static access to a component's SystemComponent; the context lambda in initialize() passes
    // this component to CommonHelpers.requireAppContext.
    return component.systemComponent;
  }

  // Order is load-bearing: each create call receives the field's current value, so a provider
  // passed before its own assignment would be handed over as null. Lambdas are the exception,
  // since they read fields only when get() runs. The one real forward reference, the meta store,
  // goes through a DelegateFactory so it can be named before it is built.
  private void initialize() {
    // Breaks the cycle that runs from the meta store through the global epics, the app RpcApi, the
    // request manager, the access manager and the access cursor back to the store. Calling get()
    // on this placeholder before setDelegate throws IllegalStateException; nothing calls get()
    // during initialize(), so by the time anything reads it the delegate is installed.
    this.provideMetaStoreProvider = new DelegateFactory();
    // Resolves the application context on each get() through CommonHelpers.requireAppContext,
    // passing this component and the message reported for a null result; nothing is cached here.
    this.contextProvider = (Provider) () -> app.util.CommonHelpers.requireAppContext(DaggerAppComponent.this, "Cannot return null from a non-@Nullable component method");
    // Unscoped helper over the context; the stage graph builds a second, equivalent provider
    // rather than reusing this one.
    this.appMetadataHelperProvider = com.brivivel.android.app.utils.AppMetadataHelper_Factory.create(contextProvider);
    // isSingle is read from AppModule with AppMetadataHelper's help; being unscoped, each read
    // goes back through the factory, and the stage event id, the briefcase event id, FlowUtils and
    // two injection targets depend on it.
    this.isSingleProvideIsSingleProvider = com.brivivel.android.app.dagger.AppModule_ProvideIsSingleFactory.create(appModule, appMetadataHelperProvider);
    // Unscoped app id from AppModule; the preferences, headers, meta store, stage dispatcher,
    // stage app-state cursor and many epics and presenters take it as an input.
    this.appIdProvideAppIdProvider = com.brivivel.android.app.dagger.AppModule_ProvideAppIdFactory.create(appModule);
    // App-wide SharedPreferences chosen from the context and app id; DoubleCheck creates it on the
    // first get() and returns that same instance to every later caller, on any thread and across
    // all stages.
    this.forApplicationProvideAppSharedPrefsProvider = DoubleCheck.provider(com.brivivel.android.app.dagger.AppModule_ProvideAppSharedPrefsFactory.create(appModule, contextProvider, appIdProvideAppIdProvider));
    // Reads the mapper from SystemComponent on each get(); a null result throws
    // NullPointerException with the given message instead of reaching a consumer.
    this.objectMapperProvider = (Provider) () -> Objects.requireNonNull(systemComponent.getObjectMapper(), "Cannot return null from a non-@Nullable component method");
    // AppPersisterImpl over the app preferences and mapper; only its DoubleCheck wrapper on the
    // next line is handed to consumers.
    this.appPersisterImplProvider = com.brivivel.android.app.persistance.AppPersisterImpl_Factory.create(forApplicationProvideAppSharedPrefsProvider, objectMapperProvider);
    // One app persister per app component. App-level epics, LogoutHelper, the reminders config
    // epic and every stage's AppStagePersisterImpl all receive this same instance.
    this.forApplicationPersisterProvider = DoubleCheck.provider(appPersisterImplProvider);
    // The meta epic needs nothing but the module instance and becomes the first member of the
    // global epic set.
    this.metaEpicProvider = com.brivivel.android.app.data.reductor.AppReductorModule_MetaEpicFactory.create(DaggerAppComponent.this.appReductorModule);
    // From here the global epics are built; each takes its module instance plus only app-level
    // inputs, namely the app persister, the app RpcApi or the context, because this graph has no
    // stage providers.
    this.clearEventsProvider = com.brivivel.android.app.data.reductor.BuilderEvents_EventsEpics_ClearEventsFactory.create(DaggerAppComponent.this.builderEventsEventsEpicsModule, forApplicationPersisterProvider);
    // HTTP client from SystemComponent, null-checked on each get(); the RpcApiClient,
    // ImageUploader, EmailVerificationPresenterImpl and InteractiveMapFragment take it.
    this.okHttpClientProvider = (Provider) () -> Objects.requireNonNull(systemComponent.getOkHttpClient(), "Cannot return null from a non-@Nullable component method");
    // One RpcApiClient per app component, combining the HTTP client and mapper; the app request
    // manager and every stage request manager share it.
    this.rpcApiClientProvider = DoubleCheck.provider(com.brivivel.android.app.rpc.RpcApiClient_Factory.create(okHttpClientProvider, objectMapperProvider));
    // Headers built from the app id alone; unscoped, with an equivalent second provider in the
    // stage graph.
    this.rpcHeadersProvider = com.brivivel.android.app.rpc.RpcHeaders_Factory.create(appIdProvideAppIdProvider);
    // One SessionManager per app component over the app persister, RpcApiClient and headers; every
    // AccessManager, at app or stage level, is constructed around this instance.
    this.sessionManagerProvider = DoubleCheck.provider(com.brivivel.android.app.providers.retroapi.management.SessionManager_Factory.create(forApplicationPersisterProvider, rpcApiClientProvider, rpcHeadersProvider));
    // Aliases the placeholder itself, so cursors derived from it reach the real meta store once
    // its delegate is set.
    this.cursorProvider = provideMetaStoreProvider;
    // Access cursor over the meta store; besides the access managers it is injected into several
    // activities, AccessCodeFragment and the login, signup and verification fragments.
    this.accessCursorProvider = com.brivivel.android.app.data.reductor.AppReductorModule_AccessCursorFactory.create(DaggerAppComponent.this.appReductorModule, cursorProvider);
    // Builds a new AccessManager on every get() around the shared SessionManager. DoubleCheck.lazy
    // wraps the access cursor, so the cursor, and through it the meta store, is fetched only on
    // that manager's first use and then kept for it; this is what lets the chain back to the store
    // exist at all.
    this.accessManagerProvider = (Provider) () -> new com.brivivel.android.app.providers.retroapi.management.AccessManager((com.brivivel.android.app.providers.retroapi.management.SessionManager) sessionManagerProvider.get(), DoubleCheck.lazy(accessCursorProvider));
    // Unscoped request manager; its only consumer here is the app RpcApi factory on the next line.
    this.requestManagerProvider = com.brivivel.android.app.providers.retroapi.management.RequestManager_Factory.create(accessManagerProvider, rpcHeadersProvider, rpcApiClientProvider);
    // App-wide RpcApi, one per app component; global epics use it, and the stage graph passes it,
    // rather than the stage RpcApi, to UserProfileProvider, EventsProvider and
    // NotificationMessageHandler.
    this.forApplicationProvideAppRpcApiProvider = DoubleCheck.provider(com.brivivel.android.app.dagger.AppModule_ProvideAppRpcApiFactory.create(appModule, requestManagerProvider));
    // BuilderEvents loads through the app RpcApi and saves or clears through the app persister;
    // Events saves user events the same way.
    this.loadEventsProvider = com.brivivel.android.app.data.reductor.BuilderEvents_EventsEpics_LoadEventsFactory.create(DaggerAppComponent.this.builderEventsEventsEpicsModule, forApplicationProvideAppRpcApiProvider);
    this.saveEventsProvider = com.brivivel.android.app.data.reductor.BuilderEvents_EventsEpics_SaveEventsFactory.create(DaggerAppComponent.this.builderEventsEventsEpicsModule, forApplicationPersisterProvider);
    this.saveUserEventsProvider = com.brivivel.android.app.data.reductor.Events_UserEventsEpics_SaveUserEventsFactory.create(DaggerAppComponent.this.eventsUserEventsEpicsModule, forApplicationPersisterProvider);
    // Notifications: clearing needs only the module, loading, reloading and unread counts go
    // through the app RpcApi, and the cache is written through the app persister.
    this.clearStateProvider = com.brivivel.android.app.data.reductor.Notifications_EpicsModule_ClearStateFactory.create(DaggerAppComponent.this.notificationsEpicsModule);
    this.loadNotificationsProvider = com.brivivel.android.app.data.reductor.Notifications_EpicsModule_LoadNotificationsFactory.create(DaggerAppComponent.this.notificationsEpicsModule, forApplicationProvideAppRpcApiProvider);
    this.reloadNotificationsProvider = com.brivivel.android.app.data.reductor.Notifications_EpicsModule_ReloadNotificationsFactory.create(DaggerAppComponent.this.notificationsEpicsModule, forApplicationProvideAppRpcApiProvider);
    this.saveNotificationsCacheProvider = com.brivivel.android.app.data.reductor.Notifications_EpicsModule_SaveNotificationsCacheFactory.create(DaggerAppComponent.this.notificationsEpicsModule, forApplicationPersisterProvider);
    this.updateUnreadCountProvider = com.brivivel.android.app.data.reductor.Notifications_EpicsModule_UpdateUnreadCountFactory.create(DaggerAppComponent.this.notificationsEpicsModule, forApplicationProvideAppRpcApiProvider);
    // Access denied and access granted are both handled with the app persister only.
    this.accessDeniedProvider = com.brivivel.android.app.data.reductor.meta.AccessSettings_EpicsModule_AccessDeniedFactory.create(DaggerAppComponent.this.accessSettingsEpicsModule, forApplicationPersisterProvider);
    this.accessGrantedProvider = com.brivivel.android.app.data.reductor.meta.AccessSettings_EpicsModule_AccessGrantedFactory.create(DaggerAppComponent.this.accessSettingsEpicsModule, forApplicationPersisterProvider);
    // Appearance caching writes through the app persister, while restoring from cache and updating
    // take the context instead.
    this.cacheAppearanceProvider = com.brivivel.android.app.data.reductor.meta.AppearanceSettings_AppearanceEpics_CacheAppearanceFactory.create(DaggerAppComponent.this.appearanceSettingsAppearanceEpicsModule, forApplicationPersisterProvider);
    this.restoreFromCacheAppearanceProvider = com.brivivel.android.app.data.reductor.meta.AppearanceSettings_AppearanceEpics_RestoreFromCacheAppearanceFactory.create(DaggerAppComponent.this.appearanceSettingsAppearanceEpicsModule, contextProvider);
    this.updateAppearanceProvider = com.brivivel.android.app.data.reductor.meta.AppearanceSettings_AppearanceEpics_UpdateAppearanceFactory.create(DaggerAppComponent.this.appearanceSettingsAppearanceEpicsModule, contextProvider);
    // Camera clear uses the app persister; ChatList's onChatUpdated needs only its module, while
    // its global clear and update also go through the persister.
    this.clearProvider = com.brivivel.android.app.data.reductor.meta.CameraEpics_ClearFactory.create(DaggerAppComponent.this.cameraEpicsModule, forApplicationPersisterProvider);
    this.onChatUpdatedProvider = com.brivivel.android.app.data.reductor.meta.ChatListEpics_OnChatUpdatedFactory.create(DaggerAppComponent.this.chatListEpicsModule);
    this.onGlobalClearProvider = com.brivivel.android.app.data.reductor.meta.ChatListEpics_OnGlobalClearFactory.create(DaggerAppComponent.this.chatListEpicsModule, forApplicationPersisterProvider);
    this.onUpdateProvider = com.brivivel.android.app.data.reductor.meta.ChatListEpics_OnUpdateFactory.create(DaggerAppComponent.this.chatListEpicsModule, forApplicationPersisterProvider);
    // ConversationList: insertOrUpdate, onUnreadCountUpdated, remove and updateStatus take only
    // the module; loading more and reloading call the app RpcApi; list updates go through the app
    // persister.
    this.insertOrUpdateProvider = com.brivivel.android.app.data.reductor.meta.ConversationListEpics_InsertOrUpdateFactory.create(DaggerAppComponent.this.conversationListEpicsModule);
    this.loadMoreProvider = com.brivivel.android.app.data.reductor.meta.ConversationListEpics_LoadMoreFactory.create(DaggerAppComponent.this.conversationListEpicsModule, forApplicationProvideAppRpcApiProvider);
    this.onConversationsListUpdatedProvider = com.brivivel.android.app.data.reductor.meta.ConversationListEpics_OnConversationsListUpdatedFactory.create(DaggerAppComponent.this.conversationListEpicsModule, forApplicationPersisterProvider);
    this.onUnreadCountUpdatedProvider = com.brivivel.android.app.data.reductor.meta.ConversationListEpics_OnUnreadCountUpdatedFactory.create(DaggerAppComponent.this.conversationListEpicsModule);
    this.reloadProvider = com.brivivel.android.app.data.reductor.meta.ConversationListEpics_ReloadFactory.create(DaggerAppComponent.this.conversationListEpicsModule, forApplicationProvideAppRpcApiProvider);
    this.removeProvider = com.brivivel.android.app.data.reductor.meta.ConversationListEpics_RemoveFactory.create(DaggerAppComponent.this.conversationListEpicsModule);
    this.updateStatusProvider = com.brivivel.android.app.data.reductor.meta.ConversationListEpics_UpdateStatusFactory.create(DaggerAppComponent.this.conversationListEpicsModule);
    // Norlarix caches through the app persister, while saving added briefcase items and syncing
    // call the app RpcApi.
    this.cacheNorlarixProvider = com.brivivel.android.app.data.reductor.meta.Norlarix_NorlarixEpics_CacheNorlarixFactory.create(DaggerAppComponent.this.norlarixNorlarixEpicsModule, forApplicationPersisterProvider);
    this.saveAddedBriefcaseProvider = com.brivivel.android.app.data.reductor.meta.Norlarix_NorlarixEpics_SaveAddedBriefcaseFactory.create(DaggerAppComponent.this.norlarixNorlarixEpicsModule, forApplicationProvideAppRpcApiProvider);
    this.syncProvider = com.brivivel.android.app.data.reductor.meta.Norlarix_NorlarixEpics_SyncFactory.create(DaggerAppComponent.this.norlarixNorlarixEpicsModule, forApplicationProvideAppRpcApiProvider);
    // UserProfile: clearing, errors and saving go through the app persister; enabling a setting
    // and reloading call the app RpcApi.
    this.clearProfileProvider = com.brivivel.android.app.data.reductor.meta.UserProfile_EpicsModule_ClearProfileFactory.create(DaggerAppComponent.this.userProfileEpicsModule, forApplicationPersisterProvider);
    this.enableSettingProvider = com.brivivel.android.app.data.reductor.meta.UserProfile_EpicsModule_EnableSettingFactory.create(DaggerAppComponent.this.userProfileEpicsModule, forApplicationProvideAppRpcApiProvider);
    this.errorProfileProvider = com.brivivel.android.app.data.reductor.meta.UserProfile_EpicsModule_ErrorProfileFactory.create(DaggerAppComponent.this.userProfileEpicsModule, forApplicationPersisterProvider);
    this.reloadProvider2 = com.brivivel.android.app.data.reductor.meta.UserProfile_EpicsModule_ReloadFactory.create(DaggerAppComponent.this.userProfileEpicsModule, forApplicationProvideAppRpcApiProvider);
    this.saveProfileProvider = com.brivivel.android.app.data.reductor.meta.UserProfile_EpicsModule_SaveProfileFactory.create(DaggerAppComponent.this.userProfileEpicsModule, forApplicationPersisterProvider);
    // builder(34, 0) presizes the set for 34 single providers and no collection providers,
    // matching the 34 addProvider calls; keep the first number in step when epics are added or
    // removed. The set provider is not wrapped in DoubleCheck, so each get() collects a new set by
    // asking every epic provider again.
    this.setOfGlobalAppEpicProvider = SetFactory.builder(34, 0).addProvider(metaEpicProvider).addProvider(clearEventsProvider).addProvider(loadEventsProvider).addProvider(saveEventsProvider).addProvider(saveUserEventsProvider).addProvider(clearStateProvider).addProvider(loadNotificationsProvider).addProvider(reloadNotificationsProvider).addProvider(saveNotificationsCacheProvider).addProvider(updateUnreadCountProvider).addProvider(accessDeniedProvider).addProvider(accessGrantedProvider).addProvider(cacheAppearanceProvider).addProvider(restoreFromCacheAppearanceProvider).addProvider(updateAppearanceProvider).addProvider(clearProvider).addProvider(onChatUpdatedProvider).addProvider(onGlobalClearProvider).addProvider(onUpdateProvider).addProvider(insertOrUpdateProvider).addProvider(loadMoreProvider).addProvider(onConversationsListUpdatedProvider).addProvider(onUnreadCountUpdatedProvider).addProvider(reloadProvider).addProvider(removeProvider).addProvider(updateStatusProvider).addProvider(cacheNorlarixProvider).addProvider(saveAddedBriefcaseProvider).addProvider(syncProvider).addProvider(clearProfileProvider).addProvider(enableSettingProvider).addProvider(errorProfileProvider).addProvider(reloadProvider2).addProvider(saveProfileProvider).build();
    // Flavor reducer for the meta store; unscoped, but read only by the store's scoped factory.
    this.provideFlavorAppStateReducerProvider = com.brivivel.android.app.data.reductor.FlavorAppReductorModule_ProvideFlavorAppStateReducerFactory.create(DaggerAppComponent.this.flavorAppReductorModule);
    // Installs the real meta store behind the placeholder and closes the cycle. DoubleCheck makes
    // it one store per app component, built from the app id, app persister, global epic set and
    // flavor reducer; every cursor and dispatcher in this graph and in each stage graph reads from
    // this instance.
    DelegateFactory.setDelegate(this.provideMetaStoreProvider, DoubleCheck.provider(com.brivivel.android.app.data.reductor.AppReductorModule_ProvideMetaStoreFactory.create(DaggerAppComponent.this.appReductorModule, appIdProvideAppIdProvider, forApplicationPersisterProvider, setOfGlobalAppEpicProvider, provideFlavorAppStateReducerProvider)));
    // Cursors from here on are built from cursorProvider and take no app id or event id, so they
    // read the whole meta store rather than going through a stage's app-state cursor.
    this.userProfileCursorProvider = com.brivivel.android.app.data.reductor.AppReductorModule_UserProfileCursorFactory.create(DaggerAppComponent.this.appReductorModule, cursorProvider);
    // Commit handler from SystemComponent, null-checked on each get().
    this.handlerProvider = (Provider) () -> Objects.requireNonNull(systemComponent.getCommitHandler(), "Cannot return null from a non-@Nullable component method");
    // The live stream, camera, chat block, chat list and conversation list cursors are made once
    // here, yet the stage graph hands them directly to stage providers and to the chat restore
    // epic.
    this.liveStreamStateCursorProvider = com.brivivel.android.app.data.reductor.AppReductorModule_LiveStreamStateCursorFactory.create(DaggerAppComponent.this.appReductorModule, cursorProvider);
    this.cameraStateCursorProvider = com.brivivel.android.app.data.reductor.AppReductorModule_CameraStateCursorFactory.create(DaggerAppComponent.this.appReductorModule, cursorProvider);
    this.chatBlocksCursorProvider = com.brivivel.android.app.data.reductor.AppReductorModule_ChatBlocksCursorFactory.create(DaggerAppComponent.this.appReductorModule, cursorProvider);
    this.chatListCursorProvider = com.brivivel.android.app.data.reductor.AppReductorModule_ChatListCursorFactory.create(DaggerAppComponent.this.appReductorModule, cursorProvider);
    this.conversationListCursorProvider = com.brivivel.android.app.data.reductor.AppReductorModule_ConversationListCursorFactory.create(DaggerAppComponent.this.appReductorModule, cursorProvider);
    // Flavor app-state cursor over the meta store; the stage graph gives it to EventsProvider and
    // to the events list and events presenters.
    this.flavorAppStateCursorProvider = com.brivivel.android.app.data.reductor.FlavorAppReductorModule_FlavorAppStateCursorFactory.create(DaggerAppComponent.this.flavorAppReductorModule, cursorProvider);
    // AppDispatcher over the meta store, unscoped; the stage graph builds another one over the
    // same store for its own use.
    this.appDispatcherProvider2 = com.brivivel.android.app.data.reductor.meta.AppDispatcher_Factory.create(provideMetaStoreProvider);
    // Alias under the @ForApplication binding that appDispatcher() reads.
    this.forApplicationDispatcherProvider2 = appDispatcherProvider2;
  }

  @Override
  public com.yheriatovych.reductor.Dispatcher appDispatcher() {
    // Goes back to the unscoped provider on each call and casts the result unchecked.
    return (com.yheriatovych.reductor.Dispatcher) forApplicationDispatcherProvider2.get();
  }

  @Override
  public boolean isSingle() {
    // The cast unboxes a Boolean, so a null from the provider throws NullPointerException here.
    return (boolean) isSingleProvideIsSingleProvider.get();
  }

  @Override
  public AppStageComponent plus(AppStageModule appStageModule) {
    // Each call builds an independent stage graph: its scoped objects, such as preferences,
    // persister, request manager, RpcApi and BriefcaseHelper, are separate per returned component,
    // while app-scoped ones like the meta store, app persister and SessionManager are shared by
    // all. A null module throws NullPointerException in the stage constructor.
    return new AppStageComponentImpl(appStageModule);
  }

  // Collects the two inputs; setters reject null at once, and build() rejects anything never set.
  public static final class Builder {
    private SystemComponent systemComponent;

    private AppModule appModule;

    private Builder() {}

    public Builder systemComponent(SystemComponent systemComponent) {
      // requireNonNull throws NullPointerException right here for a null argument, so build() can
      // only meet a field that was never set, not one set to null.
      this.systemComponent = Objects.requireNonNull(systemComponent);
      return this;
    }

    public Builder appModule(AppModule appModule) {
      // Same null rule as systemComponent.
      this.appModule = Objects.requireNonNull(appModule);
      return this;
    }

    public AppComponent build() {
      // checkBuilderRequirement throws IllegalStateException naming the type when the setter was
      // never called; AppModule is checked the same way on the next line.
      Preconditions.checkBuilderRequirement(systemComponent, SystemComponent.class);
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      // The builder is only read by the constructor, so calling build() twice yields two unrelated
      // graphs, each with its own scoped meta store, app persister and SessionManager.
      return new DaggerAppComponent(this);
    }
  }

  // Stage graph for one app stage, nested in the app component so it can read the parent's
  // providers and module instances directly through DaggerAppComponent.this.
  private final class AppStageComponentImpl implements AppStageComponent {
    /**
     * Source of this stage's event id, preferences, request manager, RpcApi, app stage id and
     * briefcase event id.
     */
    private final AppStageModule appStageModule;

    /**
     * Always a new FlavorAppStageModule made in the constructor, never supplied by the caller; it
     * feeds only the content dispatcher provider.
     */
    private final FlavorAppStageModule flavorAppStageModule;

    /**
     * Fields with a numeric suffix, such as appMetadataHelperProvider2 and accessManagerProvider2,
     * are this graph's own providers, built from the same app-level inputs as the parent field
     * with the plain name.
     */
    private Provider eventIdProvideEventIdProvider;
    private Provider appMetadataHelperProvider2;
    private Provider appDispatcherProvider;
    private Provider appStageDispatcherProvider;
    private Provider dispatcherProvider;
    private Provider cursorProvider2;
    private Provider provideAppStateCursorProvider;
    private Provider appConfigCursorProvider;
    private Provider appConfigsProviderProvider;
    private Provider norlarixCursorProvider;
    private Provider briefcaseHelperProvider;
    private Provider appAppearanceStateProvider;
    private Provider appColorsCursorProvider;
    private Provider provideContentDispatcherProvider;
    private Provider providePreferencesProvider;
    private Provider appStagePersisterImplProvider;
    private Provider persisterProvider;
    private Provider keenHelperProvider;
    private Provider accessManagerProvider2;
    private Provider rpcHeadersProvider2;
    private Provider provideRequestManagerProvider;
    private Provider forApplicationDispatcherProvider;
    private Provider userProfileProviderProvider;
    private Provider settingsCursorProvider;
    private Provider navigationCursorProvider;
    private Provider appSettingsProviderProvider;
    private Provider channelsCursorProvider;
    private Provider channelListProviderProvider;
    private Provider navigationProviderProvider;
    private Provider remindersStateCursorProvider;
    private Provider remindersProviderProvider;
    private Provider rpcfitProvider;
    private Provider provideRpcApiProvider;
    private Provider emailVerificationPresenterImplProvider;
    private Provider emailVerificationPresenterProvider;
    private Provider emailVerificationHelperProvider;
    private Provider userAttendeeCursorProvider;
    private Provider userAttendeeProviderProvider;
    private Provider flowUtilsProvider;
    private Provider timelineReactiveDatasetProvider;
    private Provider imageUploaderProvider;
    private Provider localTimelineManagerProvider;
    private Provider zoomProviderProvider;
    private Provider hLSPlayerProviderProvider;
    private Provider webPlayerProviderProvider;
    private Provider floatingWindowManagerProvider;
    private Provider meetingServiceManagerProvider;
    private Provider liveStreamProviderProvider;
    private Provider sessionAttendanceTrackerProvider;
    private Provider sessionPlayerPresenterImplProvider;
    private Provider sessionPlayerPresenterProvider;
    private Provider attendeesCursorProvider;
    private Provider attendeesProviderProvider;
    private Provider hLSPlayerPresenterImplProvider;
    private Provider hLSPlayerPresenterProvider;
    private Provider webPlayerPresenterImplProvider;
    private Provider webPlayerPresenterProvider;
    private Provider zoomPlayerPresenterImplProvider;
    private Provider zoomPlayerPresenterProvider;
    private Provider featurePresenterImplProvider;
    private Provider featurePresenterProvider;
    private Provider appStageIdProvideAppStageIdProvider;
    private Provider briefcaseEventIdProvideBriefcaseEventIdProvider;
    private Provider followBookmarkControllerProvider;
    private Provider likesListPresenterImplProvider;
    private Provider likesListPresenterProvider;
    private Provider mentionAttendeesPresenterImplProvider;
    private Provider mentionAttendeesPresenterProvider;
    private Provider notificationsCursorProvider;
    private Provider notificationsProviderProvider;
    private Provider conversationCursorProvider;
    private Provider conversationProviderProvider;
    private Provider notificationsListPresenterImplProvider;
    private Provider notificationsListPresenterProvider;
    private Provider requestDemoPresenterImplProvider;
    private Provider requestDemoPresenterProvider;
    private Provider timeLineCustomItemsProviderProvider;
    private Provider timelinePollsReactiveDatasetProvider;
    private Provider sponsorAdsReactiveDatasetProvider;
    private Provider recentAttendeeAgregatorProvider;
    private Provider timeLineAgregatorProvider;
    private Provider activityStreamStateCursorProvider;
    private Provider activityStreamProviderProvider;
    private Provider buildPostPresenterImplProvider;
    private Provider buildPostPresenterProvider;
    private Provider activityPostStateCursorProvider;
    private Provider postDetailsProviderProvider;
    private Provider editPostPresenterImplProvider;
    private Provider editPostPresenterProvider;
    private Provider attendeesPresenterImplProvider;
    private Provider attendeesPresenterProvider;
    private Provider attendeeQRCodesPresenterImplProvider;
    private Provider attendeeQRCodesPresenterProvider;
    private Provider attendeeHostPresenterImplProvider;
    private Provider attendeeHostPresenterProvider;
    private Provider leaderboardCursorProvider;
    private Provider leaderboardPresenterImplProvider;
    private Provider leaderboardPresenterProvider;
    private Provider sessionReminderControllerProvider;
    private Provider hubSettingsCursorProvider;
    private Provider schedulesCursorProvider;
    private Provider ticketRegistrationCursorProvider;
    private Provider scheduleConfigsProviderProvider;
    private Provider cameraConfigProviderProvider;
    private Provider cameraPresenterImplProvider;
    private Provider cameraPresenterProvider;
    private Provider imageCropPresenterImplProvider;
    private Provider imageCropPresenterProvider;
    private Provider participantChipsPresenterImplProvider;
    private Provider participantChipsPresenterProvider;
    private Provider attendeeSearchPresenterImplProvider;
    private Provider attendeeSearchPresenterProvider;
    private Provider conversationsBlocksProviderProvider;
    private Provider eventBlocksPresenterImplProvider;
    private Provider eventBlocksPresenterProvider;
    private Provider chatStateCursorProvider;
    private Provider chatProviderProvider;
    private Provider chatPresenterImplProvider;
    private Provider chatPresenterProvider;
    private Provider eventChatPermissionsCursorProvider;
    private Provider conversationSearchCursorProvider;
    private Provider conversationListProviderProvider;
    private Provider notificationsPresenterImplProvider;
    private Provider notificationsPresenterProvider;
    private Provider channelListPresenterImplProvider;
    private Provider channelListPresenterProvider;
    private Provider participantsCursorProvider;
    private Provider participantListProviderProvider;
    private Provider chatDetailsPresenterImplProvider;
    private Provider chatDetailsPresenterProvider;
    private Provider colorsPresenterImplProvider;
    private Provider colorsPresenterProvider;
    private Provider chatParticipantPresenterImplProvider;
    private Provider chatParticipantPresenterProvider;
    private Provider participantListPresenterImplProvider;
    private Provider participantListPresenterProvider;
    private Provider chatBlocksPresenterImplProvider;
    private Provider chatBlocksPresenterProvider;
    private Provider conversationListPresenterImplProvider;
    private Provider conversationListPresenterProvider;
    private Provider conversationCreatePresenterImplProvider;
    private Provider conversationCreatePresenterProvider;
    private Provider suggestedConversationsPresenterImplProvider;
    private Provider suggestedConversationsPresenterProvider;
    private Provider createPostPresenterImplProvider;
    private Provider createPostPresenterProvider;
    private Provider eventsProviderProvider;
    private Provider eventCardPresenterImplProvider;
    private Provider eventCardPresenterProvider;
    private Provider eventsLocalListPresenterImplProvider;
    private Provider eventsLocalListPresenterProvider;
    private Provider eventPasswordPresenterImplProvider;
    private Provider eventPasswordPresenterProvider;
    private Provider findEventPresenterImplProvider;
    private Provider findEventPresenterProvider;
    private Provider androidFileDownloaderProvider;
    private Provider fileDownloaderProvider;
    private Provider allDocumentsPresenterImplProvider;
    private Provider allDocumentsPresenterProvider;
    private Provider allMediaPresenterImplProvider;
    private Provider allMediaPresenterProvider;
    private Provider allProductsPresenterImplProvider;
    private Provider allProductsPresenterProvider;
    private Provider adsProviderProvider;
    private Provider ratingProviderProvider;
    private Provider quadaNexOrganizationsStateCursorProvider;
    private Provider quadaNexAttendeesStateCursorProvider;
    private Provider quadaNexProviderProvider;
    private Provider relatedContentProviderProvider;
    private Provider exhibitorPresenterImplProvider;
    private Provider exhibitorPresenterProvider;
    private Provider quadaNexActionsPresenterImplProvider;
    private Provider quadaNexActionsPresenterProvider;
    private Provider bookmarksNotesProviderProvider;
    private Provider guideItemMenuPresenterImplProvider;
    private Provider guideItemMenuPresenterProvider;
    private Provider quadaNexOrganizationsPresenterImplProvider;
    private Provider quadaNexOrganizationsPresenterProvider;
    private Provider scheduleProviderProvider;
    private Provider newsStateCursorProvider;
    private Provider newsProviderProvider;
    private Provider newsPresenterImplProvider;
    private Provider newsPresenterProvider;
    private Provider guideActionMenuControllerProvider;
    private Provider ratingPresenterImplProvider;
    private Provider ratingPresenterProvider;
    private Provider ratingPanelControllerProvider;
    private Provider guideActionMenuControllerProvider2;
    private Provider sponsorPresenterImplProvider;
    private Provider sponsorPresenterProvider;
    private Provider twitterStateCursorProvider;
    private Provider twitterProviderProvider;
    private Provider twitterPresenterImplProvider;
    private Provider twitterPresenterProvider;
    private Provider sessionRegistrationModificationPresenterImplProvider;
    private Provider sessionRegistrationModificationPresenterProvider;
    private Provider quadaNexMembersPresenterImplProvider;
    private Provider quadaNexAttendeesPresenterProvider;
    private Provider meetingStateCursorProvider;
    private Provider meetingsProviderProvider;
    private Provider quadaNexSettingsPresenterImplProvider;
    private Provider quadaNexSettingsPresenterProvider;
    private Provider floatingWindowPresenterImplProvider;
    private Provider floatingWindowPresenterProvider;
    private Provider meetingFailedPresenterImplProvider;
    private Provider meetingFailedPresenterProvider;
    private Provider lanvoZoProviderProvider;
    private Provider meetingPresenterImplProvider;
    private Provider meetingPresenterProvider;
    private Provider meetingOrganizationPresenterImplProvider;
    private Provider meetingOrganizationPresenterProvider;
    private Provider searchEngineProvider;
    private Provider globalSearchPresenterImplProvider;
    private Provider globalSearchPresenterProvider;
    private Provider credentialsModificationPresenterImplProvider;
    private Provider credentialsModificationPresenterProvider;
    private Provider badgeTagsReactiveDatasetProvider;
    private Provider guideActionMenuControllerProvider3;
    private Provider attendeeInfoControllerProvider;
    private Provider socialMetadataHelperProvider;
    private Provider attendeeSocialPanelPresenterImplProvider;
    private Provider attendeeSocialPanelPresenterProvider;
    private Provider scheduleDayPresenterImplProvider;
    private Provider scheduleDayPresenterProvider;
    private Provider sessionInteractivityPresenterImplProvider;
    private Provider sessionInteractivityPresenterProvider;
    private Provider sessionMenuControllerProvider;
    private Provider speakerModePresenterImplProvider;
    private Provider speakerModePresenterProvider;
    private Provider registrationCompletedPresenterImplProvider;
    private Provider registrationCompletedPresenterProvider;
    private Provider schedulePresenterImplProvider;
    private Provider schedulePresenterProvider;
    private Provider recommendedSessionListPresenterImplProvider;
    private Provider recommendedSessionListPresenterProvider;
    private Provider registrationSessionPresenterImplProvider;
    private Provider registrationSessionPresenterProvider;
    private Provider ticketRegistrationModificationPresenterImplProvider;
    private Provider ticketRegistrationModificationPresenterProvider;
    private Provider sessionTicketsPresenterImplProvider;
    private Provider sessionTicketsPresenterProvider;
    private Provider ticketRegistrationPresenterImplProvider;
    private Provider ticketRegistrationPresenterProvider;
    private Provider userTicketsPresenterImplProvider;
    private Provider userTicketsPresenterProvider;
    private Provider sessionActivityStreamPresenterImplProvider;
    private Provider sessionActivityStreamPresenterProvider;
    private Provider sessionPostPresenterImplProvider;
    private Provider sessionPostPresenterProvider;
    private Provider virtualSessionAccessPresenterImplProvider;
    private Provider virtualSessionAccessPresenterProvider;
    private Provider zoomViewModePresenterImplProvider;
    private Provider zoomViewModePresenterProvider;
    private Provider scheduleTimezonePresenterImplProvider;
    private Provider scheduleTimezonePresenterProvider;
    private Provider profileEditingPresenterImplProvider;
    private Provider profileEditingPresenterProvider;
    private Provider profileSocialNetworksPresenterImplProvider;
    private Provider profileSocialNetworksPresenterProvider;
    private Provider socialNetworkConnectorPresenterImplProvider;
    private Provider socialNetworkConnectorPresenterProvider;
    private Provider menuNavigationPresenterImplProvider;
    private Provider menuNavigationPresenterProvider;
    private Provider menuNavigationEventsPresenterImplProvider;
    private Provider menuNavigationEventsPresenterProvider;
    private Provider menuHeaderPresenterImplProvider;
    private Provider menuHeaderPresenterProvider;
    private Provider notificationMessageHandlerProvider;
    private Provider chatMessageHandlerProvider;
    private Provider meetingsControllerProvider;
    private Provider postActionPresenterImplProvider;
    private Provider postActionPresenterProvider;
    private Provider eventsPresenterImplProvider;
    private Provider eventsPresenterProvider;
    private Provider eventsSearchPresenterImplProvider;
    private Provider eventsSearchPresenterProvider;
    private Provider addLikeProvider;
    private Provider complainProvider;
    private Provider editProvider;
    private Provider editReplyProvider;
    private Provider hidePostProvider;
    private Provider reloadProvider3;
    private Provider removeLikeProvider;
    private Provider replyProvider;
    private Provider createPostProvider;
    private Provider loadMoreProvider2;
    private Provider postUpdatedProvider;
    private Provider reloadProvider4;
    private Provider cacheConfigProvider;
    private Provider reloadProvider5;
    private Provider cacheSelectionProvider;
    private Provider cacheProvider;
    private Provider reloadProvider6;
    private Provider cacheProvider2;
    private Provider loadMoreProvider3;
    private Provider reloadAvailableFiltersProvider;
    private Provider reloadProvider7;
    private Provider restoreFromCacheProvider;
    private Provider insertOrUpdateProvider2;
    private Provider loadMoreProvider4;
    private Provider onUnreadCountUpdatedProvider2;
    private Provider reloadProvider8;
    private Provider updateStatusProvider2;
    private Provider loadNewProvider;
    private Provider loadOldProvider;
    private Provider readMessageProvider;
    private Provider reloadProvider9;
    private Provider removeMessageProvider;
    private Provider restoreProvider;
    private Provider sendMessageProvider;
    private Provider updateProvider;
    private Provider addParticipantsProvider;
    private Provider onClearProvider;
    private Provider onConversationUpdatedProvider;
    private Provider onCreateProvider;
    private Provider onEditProvider;
    private Provider onErrorProvider;
    private Provider onJoinProvider;
    private Provider onLeaveProvider;
    private Provider onSwitchMuteProvider;
    private Provider onUpdateProvider2;
    private Provider onErrorProvider2;
    private Provider searchByParticipantsProvider;
    private Provider reloadProvider10;
    private Provider onCallExhibitorProvider;
    private Provider onCallSponsorProvider;
    private Provider onCheckCallStatusProvider;
    private Provider onEndCallProvider;
    private Provider onSetMeetingEndAlarmProvider;
    private Provider reloadProvider11;
    private Provider blockParticipantProvider;
    private Provider loadMoreProvider5;
    private Provider onConversationLeftProvider;
    private Provider reloadProvider12;
    private Provider unblockParticipantProvider;
    private Provider updateStatusProvider3;
    private Provider reloadExhibitorsProvider;
    private Provider reloadSponsorsProvider;
    private Provider hideBannerProvider;
    private Provider loadAvailableOrganizationsProvider;
    private Provider restoreBannerProvider;
    private Provider onClearProvider2;
    private Provider onConfigUpdatedProvider;
    private Provider onNorlarixUpdatedProvider;
    private Provider setRegisteredSessionsRemindersProvider;
    private Provider setSessionReminderProvider;
    private Provider updateAlarmsProvider;
    private Provider clearProvider2;
    private Provider saveProvider;
    private Provider saveNeedConfirmOverlapProvider;
    private Provider saveViewPositionProvider;
    private Provider updateRegistrationFromSnapshotProvider;
    private Provider addSessionToTicketProvider;
    private Provider fetchUsedSessionStatsProvider;
    private Provider removeSessionFromTicketProvider;
    private Provider completeRegistrationProvider;
    private Provider startRegistrationProvider;
    private Provider loadMoreProvider6;
    private Provider cacheProvider3;
    private Provider reloadProvider13;
    private Provider resetCacheProvider;
    private Provider onSessionClearProvider;
    private Provider onSessionLiveProvider;
    /**
     * Set of the 87 stage epics; appStageEpics() is its only reader.
     */
    private Provider setOfAppStageEpicProvider;

    /**
     * Private and reached only through plus(): the module is null-checked, the flavor module
     * created, then every provider wired.
     */
    private AppStageComponentImpl(AppStageModule appStageModule) {
      this.appStageModule = Objects.requireNonNull(appStageModule);
      this.flavorAppStageModule = new FlavorAppStageModule();
      initialize();
    }

    /**
     * Same rule as the app graph: each create call captures the field's value at that moment, so
     * assignment order matters. There is no DelegateFactory in this graph, and app-level
     * dependencies are read straight from the parent's already initialized fields.
     */
    private void initialize() {
      // The event id comes from the stage module, isSingle and the app id. It is unscoped, and
      // together with the app id it is passed to both the stage dispatcher and the stage app-state
      // cursor, as well as to many providers and epics.
      this.eventIdProvideEventIdProvider = com.brivivel.android.app.dagger.AppStageModule_ProvideEventIdFactory.create(appStageModule, DaggerAppComponent.this.isSingleProvideIsSingleProvider, DaggerAppComponent.this.appIdProvideAppIdProvider);
      // Second AppMetadataHelper provider over the parent's context; stage consumers take this
      // one.
      this.appMetadataHelperProvider2 = com.brivivel.android.app.utils.AppMetadataHelper_Factory.create(DaggerAppComponent.this.contextProvider);
      // Another AppDispatcher over the parent's meta store; it is both this stage's
      // @ForApplication dispatcher and the inner dispatcher of the stage dispatcher.
      this.appDispatcherProvider = com.brivivel.android.app.data.reductor.meta.AppDispatcher_Factory.create(DaggerAppComponent.this.provideMetaStoreProvider);
      // Stage dispatcher wrapping the app dispatcher with the app id and event id; providers,
      // controllers and epics that ask for a plain Dispatcher in this graph receive it.
      this.appStageDispatcherProvider = com.brivivel.android.app.data.reductor.meta.AppStageDispatcher_Factory.create(appDispatcherProvider, DaggerAppComponent.this.appIdProvideAppIdProvider, eventIdProvideEventIdProvider);
      // Plain Dispatcher binding aliased to the stage dispatcher.
      this.dispatcherProvider = appStageDispatcherProvider;
      // The parent's meta store itself, not a copy. The norlarix, appearance and notification
      // cursors and EventsProvider read it directly; the other stage cursors go through the
      // app-state cursor below.
      this.cursorProvider2 = DaggerAppComponent.this.provideMetaStoreProvider;
      // Root cursor of this stage, derived from the meta store with the app id and event id;
      // configs, settings, navigation, channels, attendees, chat, schedules, meetings and most
      // other stage cursors are derived from it.
      this.provideAppStateCursorProvider = com.brivivel.android.app.data.reductor.ReductorModule_ProvideAppStateCursorFactory.create(DaggerAppComponent.this.reductorModule, DaggerAppComponent.this.appIdProvideAppIdProvider, eventIdProvideEventIdProvider, cursorProvider2);
      // Config cursor under the stage state; AppConfigsProvider pairs it with the stage
      // dispatcher, while several fragments, LiveStreamProvider and SearchEngine read it directly.
      this.appConfigCursorProvider = com.brivivel.android.app.data.reductor.ReductorModule_AppConfigCursorFactory.create(DaggerAppComponent.this.reductorModule, provideAppStateCursorProvider);
      this.appConfigsProviderProvider = com.brivivel.android.app.providers.datasets.AppConfigsProvider_Factory.create(dispatcherProvider, appConfigCursorProvider);
      // Norlarix cursor read straight from the meta store, so it takes no event id;
      // BriefcaseHelper, reminders, ads, ratings and bookmarks build on it.
      this.norlarixCursorProvider = com.brivivel.android.app.data.reductor.ReductorModule_NorlarixCursorFactory.create(DaggerAppComponent.this.reductorModule, cursorProvider2);
      // One BriefcaseHelper per stage, over the norlarix cursor, stage dispatcher and metadata
      // helper; follow-bookmark and reminder controllers, notification and timeline objects and
      // many fragments all share this instance.
      this.briefcaseHelperProvider = DoubleCheck.provider(com.brivivel.android.app.persistance.BriefcaseHelper_Factory.create(norlarixCursorProvider, dispatcherProvider, appMetadataHelperProvider2));
      // Appearance state from the meta store; the colors cursor is derived from it and injected
      // into most fragments and several presenters.
      this.appAppearanceStateProvider = com.brivivel.android.app.data.reductor.ReductorModule_AppAppearanceStateFactory.create(DaggerAppComponent.this.reductorModule, cursorProvider2);
      this.appColorsCursorProvider = com.brivivel.android.app.data.reductor.ReductorModule_AppColorsCursorFactory.create(DaggerAppComponent.this.reductorModule, appAppearanceStateProvider);
      // Not scoped, and the FlavorAppStageModule method behind it returns a new ContentDispatcher
      // on every call, so each activity injection gets its own.
      this.provideContentDispatcherProvider = com.brivivel.android.app.dagger.FlavorAppStageModule_ProvideContentDispatcherFactory.create(flavorAppStageModule);
      // Stage SharedPreferences chosen by the stage module from the context and app id;
      // DoubleCheck keeps one instance per stage component.
      this.providePreferencesProvider = DoubleCheck.provider(com.brivivel.android.app.dagger.AppStageModule_ProvidePreferencesFactory.create(appStageModule, DaggerAppComponent.this.contextProvider, DaggerAppComponent.this.appIdProvideAppIdProvider));
      // Stage persister combining the app persister with the stage preferences, mapper, context,
      // app id and event id; only its scoped wrapper on the next line is used.
      this.appStagePersisterImplProvider = com.brivivel.android.app.persistance.AppStagePersisterImpl_Factory.create(DaggerAppComponent.this.forApplicationPersisterProvider, providePreferencesProvider, DaggerAppComponent.this.objectMapperProvider, DaggerAppComponent.this.contextProvider, DaggerAppComponent.this.appIdProvideAppIdProvider, eventIdProvideEventIdProvider);
      // One persister per stage; the stage cache epics, KeenHelper and the speaker mode presenter
      // share it, and getPersister() returns it.
      this.persisterProvider = DoubleCheck.provider(appStagePersisterImplProvider);
      // One KeenHelper per stage, keyed by the app id and event id and backed by the stage
      // persister.
      this.keenHelperProvider = DoubleCheck.provider(com.brivivel.android.app.analytics.keen.KeenHelper_Factory.create(DaggerAppComponent.this.appIdProvideAppIdProvider, eventIdProvideEventIdProvider, persisterProvider));
      // Same construction as the parent's access manager lambda: a new AccessManager per get()
      // around the parent's single SessionManager, with the access cursor fetched lazily on first
      // use.
      this.accessManagerProvider2 = (Provider) () -> new com.brivivel.android.app.providers.retroapi.management.AccessManager((com.brivivel.android.app.providers.retroapi.management.SessionManager) DaggerAppComponent.this.sessionManagerProvider.get(), DoubleCheck.lazy(DaggerAppComponent.this.accessCursorProvider));
      this.rpcHeadersProvider2 = com.brivivel.android.app.rpc.RpcHeaders_Factory.create(DaggerAppComponent.this.appIdProvideAppIdProvider);
      // Scoped request manager for this stage, built through the stage module with this graph's
      // access manager and headers but the parent's RpcApiClient, so all stages share one client
      // underneath.
      this.provideRequestManagerProvider = DoubleCheck.provider(com.brivivel.android.app.dagger.AppStageModule_ProvideRequestManagerFactory.create(appStageModule, accessManagerProvider2, rpcHeadersProvider2, DaggerAppComponent.this.rpcApiClientProvider));
      // This stage's @ForApplication dispatcher is the plain AppDispatcher, not the stage
      // dispatcher; UserProfileProvider, EventsProvider and LogoutHelper receive it.
      this.forApplicationDispatcherProvider = appDispatcherProvider;
      // UserProfileProvider is wired to the app RpcApi, the @ForApplication dispatcher and the
      // parent's user profile cursor, not to their stage versions.
      this.userProfileProviderProvider = com.brivivel.android.app.providers.datasets.UserProfileProvider_Factory.create(DaggerAppComponent.this.forApplicationProvideAppRpcApiProvider, forApplicationDispatcherProvider, DaggerAppComponent.this.userProfileCursorProvider, appMetadataHelperProvider2);
      // Settings and navigation cursors sit under the stage state; hub settings are derived one
      // level further from settings.
      this.settingsCursorProvider = com.brivivel.android.app.data.reductor.ReductorModule_SettingsCursorFactory.create(DaggerAppComponent.this.reductorModule, provideAppStateCursorProvider);
      this.navigationCursorProvider = com.brivivel.android.app.data.reductor.ReductorModule_NavigationCursorFactory.create(DaggerAppComponent.this.reductorModule, provideAppStateCursorProvider);
      this.appSettingsProviderProvider = com.brivivel.android.app.providers.datasets.AppSettingsProvider_Factory.create(dispatcherProvider, settingsCursorProvider, appConfigsProviderProvider);
      this.channelsCursorProvider = com.brivivel.android.app.data.reductor.ReductorModule_ChannelsCursorFactory.create(DaggerAppComponent.this.reductorModule, provideAppStateCursorProvider);
      this.channelListProviderProvider = com.brivivel.android.app.providers.datasets.ChannelListProvider_Factory.create(dispatcherProvider, channelsCursorProvider);
      // NavigationProvider combines the context, stage dispatcher, navigation cursor and the
      // config, settings, channel list and user profile providers, all unscoped.
      this.navigationProviderProvider = com.brivivel.android.app.providers.datasets.NavigationProvider_Factory.create(DaggerAppComponent.this.contextProvider, dispatcherProvider, navigationCursorProvider, appConfigsProviderProvider, appSettingsProviderProvider, channelListProviderProvider, userProfileProviderProvider);
      this.remindersStateCursorProvider = com.brivivel.android.app.data.reductor.ReductorModule_RemindersStateCursorFactory.create(DaggerAppComponent.this.reductorModule, provideAppStateCursorProvider);
      this.remindersProviderProvider = com.brivivel.android.app.providers.datasets.RemindersProvider_Factory.create(dispatcherProvider, remindersStateCursorProvider, norlarixCursorProvider);
      // Rpcfit pairs the event id with the stage request manager; the scoped stage RpcApi built
      // from it next is what most server-calling stage epics, presenters and fragments receive.
      this.rpcfitProvider = com.brivivel.android.app.providers.retroapi.Rpcfit_Factory.create(eventIdProvideEventIdProvider, provideRequestManagerProvider);
      // One RpcApi per stage, so two stages opened from the same app component hold different
      // RpcApi objects.
      this.provideRpcApiProvider = DoubleCheck.provider(com.brivivel.android.app.dagger.AppStageModule_ProvideRpcApiFactory.create(appStageModule, rpcfitProvider));
      // Email verification takes the parent's mapper and HTTP client as well as the stage RpcApi
      // and user profile provider.
      this.emailVerificationPresenterImplProvider = com.brivivel.android.app.mvp.settings.EmailVerificationPresenterImpl_Factory.create(DaggerAppComponent.this.objectMapperProvider, DaggerAppComponent.this.okHttpClientProvider, provideRpcApiProvider, userProfileProviderProvider);
      // Each presenter interface is bound by aliasing its Impl provider; none of these are scoped,
      // so each injection goes back through the Impl factory.
      this.emailVerificationPresenterProvider = emailVerificationPresenterImplProvider;
      // EmailVerificationHelper wraps the presenter provider; EmailVerificationActivity and
      // ProfileVerificationFragment receive it.
      this.emailVerificationHelperProvider = com.brivivel.android.app.utils.helpers.EmailVerificationHelper_Factory.create(emailVerificationPresenterProvider);
      this.userAttendeeCursorProvider = com.brivivel.android.app.data.reductor.ReductorModule_UserAttendeeCursorFactory.create(DaggerAppComponent.this.reductorModule, provideAppStateCursorProvider);
      this.userAttendeeProviderProvider = com.brivivel.android.app.providers.datasets.UserAttendeeProvider_Factory.create(dispatcherProvider, userAttendeeCursorProvider);
      // FlowUtils combines isSingle with the user attendee and user profile providers.
      this.flowUtilsProvider = com.brivivel.android.app.utils.FlowUtils_Factory.create(DaggerAppComponent.this.isSingleProvideIsSingleProvider, userAttendeeProviderProvider, userProfileProviderProvider);
      // One timeline dataset per stage, backed by the stage RpcApi and preferences, the mapper and
      // the commit handler; the local timeline manager and the aggregator share it.
      this.timelineReactiveDatasetProvider = DoubleCheck.provider(com.brivivel.android.app.providers.datasets.TimelineReactiveDataset_Factory.create(provideRpcApiProvider, providePreferencesProvider, DaggerAppComponent.this.objectMapperProvider, DaggerAppComponent.this.handlerProvider));
      // ImageUploader uses the HTTP client directly, with this graph's access manager and headers,
      // instead of going through the RpcApi.
      this.imageUploaderProvider = com.brivivel.android.app.utils.images.ImageUploader_Factory.create(DaggerAppComponent.this.okHttpClientProvider, accessManagerProvider2, rpcHeadersProvider2, DaggerAppComponent.this.objectMapperProvider);
      // One LocalTimelineManager per stage, sharing the scoped timeline dataset; the timeline
      // adapter, timeline and post fragments and the message fragments receive it.
      this.localTimelineManagerProvider = DoubleCheck.provider(com.brivivel.android.app.providers.timeline.LocalTimelineManager_Factory.create(userAttendeeProviderProvider, provideRpcApiProvider, timelineReactiveDatasetProvider, imageUploaderProvider, DaggerAppComponent.this.contextProvider));
      // The Zoom provider takes the context, the parent's live stream cursor and the stage RpcApi;
      // the HLS provider the context and RpcApi; the web player provider the context and mapper.
      this.zoomProviderProvider = com.brivivel.android.app.providers.players.ZoomProvider_Factory.create(DaggerAppComponent.this.contextProvider, DaggerAppComponent.this.liveStreamStateCursorProvider, provideRpcApiProvider);
      this.hLSPlayerProviderProvider = com.brivivel.android.app.providers.players.HLSPlayerProvider_Factory.create(DaggerAppComponent.this.contextProvider, provideRpcApiProvider);
      this.webPlayerProviderProvider = com.brivivel.android.app.providers.players.WebPlayerProvider_Factory.create(DaggerAppComponent.this.contextProvider, DaggerAppComponent.this.objectMapperProvider);
      // The floating window manager needs only the context, the meeting service manager the event
      // id and context.
      this.floatingWindowManagerProvider = com.brivivel.android.app.floatingwindow.FloatingWindowManager_Factory.create(DaggerAppComponent.this.contextProvider);
      this.meetingServiceManagerProvider = com.brivivel.android.app.meetings.MeetingServiceManager_Factory.create(eventIdProvideEventIdProvider, DaggerAppComponent.this.contextProvider);
      // LiveStreamProvider draws on the parent's live stream cursor, this stage's config cursor
      // and the Zoom, HLS, web player, floating window and meeting service providers, none of them
      // scoped.
      this.liveStreamProviderProvider = com.brivivel.android.app.providers.datasets.LiveStreamProvider_Factory.create(dispatcherProvider, DaggerAppComponent.this.liveStreamStateCursorProvider, appConfigCursorProvider, zoomProviderProvider, hLSPlayerProviderProvider, webPlayerProviderProvider, floatingWindowManagerProvider, meetingServiceManagerProvider);
      // Attendance tracking takes the event id, the user attendee provider and the scoped
      // KeenHelper.
      this.sessionAttendanceTrackerProvider = com.brivivel.android.app.mvp.schedule.SessionAttendanceTracker_Factory.create(eventIdProvideEventIdProvider, userAttendeeProviderProvider, keenHelperProvider);
      this.sessionPlayerPresenterImplProvider = com.brivivel.android.app.mvp.schedule.stream.SessionPlayerPresenterImpl_Factory.create(eventIdProvideEventIdProvider, liveStreamProviderProvider, sessionAttendanceTrackerProvider);
      this.sessionPlayerPresenterProvider = sessionPlayerPresenterImplProvider;
      this.attendeesCursorProvider = com.brivivel.android.app.data.reductor.ReductorModule_AttendeesCursorFactory.create(DaggerAppComponent.this.reductorModule, provideAppStateCursorProvider);
      // AttendeesProvider combines the attendees cursor, the stage dispatcher and the stage
      // RpcApi.
      this.attendeesProviderProvider = com.brivivel.android.app.providers.datasets.AttendeesProvider_Factory.create(attendeesCursorProvider, dispatcherProvider, provideRpcApiProvider);
      // The HLS player presenter takes app configs, the HLS provider, attendees and KeenHelper.
      this.hLSPlayerPresenterImplProvider = com.brivivel.android.app.mvp.schedule.stream.HLSPlayerPresenterImpl_Factory.create(appConfigsProviderProvider, hLSPlayerProviderProvider, attendeesProviderProvider, keenHelperProvider);
      this.hLSPlayerPresenterProvider = hLSPlayerPresenterImplProvider;
      this.webPlayerPresenterImplProvider = com.brivivel.android.app.mvp.schedule.stream.WebPlayerPresenterImpl_Factory.create(webPlayerProviderProvider, keenHelperProvider);
      this.webPlayerPresenterProvider = webPlayerPresenterImplProvider;
      this.zoomPlayerPresenterImplProvider = com.brivivel.android.app.mvp.schedule.stream.ZoomPlayerPresenterImpl_Factory.create(DaggerAppComponent.this.contextProvider, zoomProviderProvider, userProfileProviderProvider);
      this.zoomPlayerPresenterProvider = zoomPlayerPresenterImplProvider;
      // The feature presenter needs only the colors cursor.
      this.featurePresenterImplProvider = com.brivivel.android.app.mvp.events.FeaturePresenterImpl_Factory.create(appColorsCursorProvider);
      this.featurePresenterProvider = featurePresenterImplProvider;
      // App stage id from the stage module and app id, scoped per stage.
      this.appStageIdProvideAppStageIdProvider = DoubleCheck.provider(com.brivivel.android.app.dagger.AppStageModule_ProvideAppStageIdFactory.create(appStageModule, DaggerAppComponent.this.appIdProvideAppIdProvider));
      // Briefcase event id derived from the stage module, app stage id, app id and isSingle,
      // scoped per stage; favorites, notes, reminders, ratings and the ticket modification epics
      // receive it.
      this.briefcaseEventIdProvideBriefcaseEventIdProvider = DoubleCheck.provider(com.brivivel.android.app.dagger.AppStageModule_ProvideBriefcaseEventIdFactory.create(appStageModule, appStageIdProvideAppStageIdProvider, DaggerAppComponent.this.appIdProvideAppIdProvider, DaggerAppComponent.this.isSingleProvideIsSingleProvider));
      // Builds a new FollowBookmarkController on each get(), around the stage's shared
      // BriefcaseHelper and the briefcase event id string.
      this.followBookmarkControllerProvider = (Provider) () -> new com.brivivel.android.app.widget.controller.FollowBookmarkController((com.brivivel.android.app.persistance.BriefcaseHelper) briefcaseHelperProvider.get(), (java.lang.String) briefcaseEventIdProvideBriefcaseEventIdProvider.get());
      // The likes list presenter takes the user attendee, settings and stage RpcApi; the mention
      // presenter the settings and RpcApi.
      this.likesListPresenterImplProvider = com.brivivel.android.app.mvp.post.LikesListPresenterImpl_Factory.create(userAttendeeProviderProvider, appSettingsProviderProvider, provideRpcApiProvider);
      this.likesListPresenterProvider = likesListPresenterImplProvider;
      this.mentionAttendeesPresenterImplProvider = com.brivivel.android.app.mvp.attendees.MentionAttendeesPresenterImpl_Factory.create(appSettingsProviderProvider, provideRpcApiProvider);
      this.mentionAttendeesPresenterProvider = mentionAttendeesPresenterImplProvider;
      // Notifications cursor from the meta store without an event id, paired with the stage
      // dispatcher and BriefcaseHelper in NotificationsProvider.
      this.notificationsCursorProvider = com.brivivel.android.app.data.reductor.ReductorModule_NotificationsCursorFactory.create(DaggerAppComponent.this.reductorModule, cursorProvider2);
      this.notificationsProviderProvider = com.brivivel.android.app.providers.datasets.NotificationsProvider_Factory.create(dispatcherProvider, notificationsCursorProvider, briefcaseHelperProvider);
      this.conversationCursorProvider = com.brivivel.android.app.data.reductor.ReductorModule_ConversationCursorFactory.create(DaggerAppComponent.this.reductorModule, provideAppStateCursorProvider);
      // ConversationProvider combines the stage dispatcher, conversation cursor and user profile
      // provider.
      this.conversationProviderProvider = com.brivivel.android.app.providers.datasets.ConversationProvider_Factory.create(dispatcherProvider, conversationCursorProvider, userProfileProviderProvider);
      // Constructs NotificationsListPresenterImpl directly on each get() from the notifications
      // and conversation providers and the colors cursor.
      this.notificationsListPresenterImplProvider = (Provider) () -> new com.brivivel.android.app.mvp.notifications.NotificationsListPresenterImpl((com.brivivel.android.app.providers.datasets.NotificationsProvider) notificationsProviderProvider.get(), (com.brivivel.android.app.providers.datasets.ConversationProvider) conversationProviderProvider.get(), (com.yheriatovych.reductor.Cursor) appColorsCursorProvider.get());
      this.notificationsListPresenterProvider = notificationsListPresenterImplProvider;
      this.requestDemoPresenterImplProvider = com.brivivel.android.app.mvp.help.RequestDemoPresenterImpl_Factory.create(provideRpcApiProvider, userProfileProviderProvider);
      this.requestDemoPresenterProvider = requestDemoPresenterImplProvider;
      this.timeLineCustomItemsProviderProvider = com.brivivel.android.app.providers.timeline.TimeLineCustomItemsProvider_Factory.create(userProfileProviderProvider, providePreferencesProvider, DaggerAppComponent.this.objectMapperProvider);
      this.timelinePollsReactiveDatasetProvider = com.brivivel.android.app.providers.datasets.TimelinePollsReactiveDataset_Factory.create(providePreferencesProvider, DaggerAppComponent.this.objectMapperProvider, DaggerAppComponent.this.handlerProvider, provideRpcApiProvider);
      this.sponsorAdsReactiveDatasetProvider = DoubleCheck.provider(com.brivivel.android.app.providers.datasets.SponsorAdsReactiveDataset_Factory.create(providePreferencesProvider, DaggerAppComponent.this.objectMapperProvider, DaggerAppComponent.this.handlerProvider, provideRpcApiProvider));
      this.recentAttendeeAgregatorProvider = com.brivivel.android.app.providers.timeline.RecentAttendeeAgregator_Factory.create(appSettingsProviderProvider, DaggerAppComponent.this.objectMapperProvider, providePreferencesProvider, provideRpcApiProvider);
      // One timeline aggregator per stage; among its inputs the timeline dataset, local timeline
      // manager, sponsor-ad dataset and BriefcaseHelper are scoped, while the polls dataset,
      // custom items and recent attendee aggregator are not.
      this.timeLineAgregatorProvider = DoubleCheck.provider(com.brivivel.android.app.providers.timeline.TimeLineAgregator_Factory.create(appConfigsProviderProvider, timelineReactiveDatasetProvider, timeLineCustomItemsProviderProvider, DaggerAppComponent.this.objectMapperProvider, briefcaseHelperProvider, localTimelineManagerProvider, timelinePollsReactiveDatasetProvider, sponsorAdsReactiveDatasetProvider, recentAttendeeAgregatorProvider));
      this.activityStreamStateCursorProvider = com.brivivel.android.app.data.reductor.ReductorModule_ActivityStreamStateCursorFactory.create(DaggerAppComponent.this.reductorModule, provideAppStateCursorProvider);
      // ActivityStreamProvider takes the event id, stage dispatcher, activity stream cursor and
      // user attendee cursor.
      this.activityStreamProviderProvider = com.brivivel.android.app.providers.datasets.ActivityStreamProvider_Factory.create(eventIdProvideEventIdProvider, dispatcherProvider, activityStreamStateCursorProvider, userAttendeeCursorProvider);
      this.buildPostPresenterImplProvider = com.brivivel.android.app.mvp.schedule.activity.BuildPostPresenterImpl_Factory.create(DaggerAppComponent.this.contextProvider, appSettingsProviderProvider, userProfileProviderProvider, activityStreamProviderProvider);
      this.buildPostPresenterProvider = buildPostPresenterImplProvider;
      this.activityPostStateCursorProvider = com.brivivel.android.app.data.reductor.ReductorModule_ActivityPostStateCursorFactory.create(DaggerAppComponent.this.reductorModule, provideAppStateCursorProvider);
      // PostDetailsProvider takes the context, metadata, stage dispatcher, activity post cursor
      // and user attendee cursor.
      this.postDetailsProviderProvider = com.brivivel.android.app.providers.datasets.PostDetailsProvider_Factory.create(DaggerAppComponent.this.contextProvider, appMetadataHelperProvider2, dispatcherProvider, activityPostStateCursorProvider, userAttendeeCursorProvider);
      this.editPostPresenterImplProvider = com.brivivel.android.app.mvp.schedule.activity.EditPostPresenterImpl_Factory.create(DaggerAppComponent.this.contextProvider, postDetailsProviderProvider);
      this.editPostPresenterProvider = editPostPresenterImplProvider;
      // AttendeesPresenterImpl receives the follow-bookmark provider, so each controller it
      // obtains is new.
      this.attendeesPresenterImplProvider = com.brivivel.android.app.mvp.attendees.AttendeesPresenterImpl_Factory.create(DaggerAppComponent.this.contextProvider, attendeesProviderProvider, flowUtilsProvider, followBookmarkControllerProvider, appSettingsProviderProvider);
      this.attendeesPresenterProvider = attendeesPresenterImplProvider;
      this.attendeeQRCodesPresenterImplProvider = com.brivivel.android.app.mvp.attendees.AttendeeQRCodesPresenterImpl_Factory.create(userAttendeeProviderProvider);
      this.attendeeQRCodesPresenterProvider = attendeeQRCodesPresenterImplProvider;
      this.attendeeHostPresenterImplProvider = com.brivivel.android.app.mvp.attendees.AttendeeHostPresenterImpl_Factory.create(DaggerAppComponent.this.contextProvider, attendeesProviderProvider, appSettingsProviderProvider);
      this.attendeeHostPresenterProvider = attendeeHostPresenterImplProvider;
      this.leaderboardCursorProvider = com.brivivel.android.app.data.reductor.ReductorModule_LeaderboardCursorFactory.create(DaggerAppComponent.this.reductorModule, provideAppStateCursorProvider);
      this.leaderboardPresenterImplProvider = com.brivivel.android.app.mvp.attendees.LeaderboardPresenterImpl_Factory.create(leaderboardCursorProvider, dispatcherProvider, appSettingsProviderProvider, userAttendeeProviderProvider);
      this.leaderboardPresenterProvider = leaderboardPresenterImplProvider;
      // New SessionReminderController per get(), over the shared BriefcaseHelper and the stage
      // dispatcher; getSessionReminderController() and SessionMenuController draw from it.
      this.sessionReminderControllerProvider = (Provider) () -> new com.brivivel.android.app.widget.controller.SessionReminderController((com.brivivel.android.app.persistance.BriefcaseHelper) briefcaseHelperProvider.get(), (com.yheriatovych.reductor.Dispatcher) dispatcherProvider.get());
      this.hubSettingsCursorProvider = com.brivivel.android.app.data.reductor.ReductorModule_HubSettingsCursorFactory.create(DaggerAppComponent.this.reductorModule, settingsCursorProvider);
      this.schedulesCursorProvider = com.brivivel.android.app.data.reductor.ReductorModule_SchedulesCursorFactory.create(DaggerAppComponent.this.reductorModule, provideAppStateCursorProvider);
      this.ticketRegistrationCursorProvider = com.brivivel.android.app.data.reductor.ReductorModule_TicketRegistrationCursorFactory.create(DaggerAppComponent.this.reductorModule, provideAppStateCursorProvider);
      // ScheduleConfigsProvider pairs the stage dispatcher with the schedules and ticket
      // registration cursors; schedule, search, favorites and session screens share this provider.
      this.scheduleConfigsProviderProvider = com.brivivel.android.app.providers.datasets.ScheduleConfigsProvider_Factory.create(dispatcherProvider, schedulesCursorProvider, ticketRegistrationCursorProvider);
      this.cameraConfigProviderProvider = com.brivivel.android.app.providers.datasets.CameraConfigProvider_Factory.create(dispatcherProvider, DaggerAppComponent.this.cameraStateCursorProvider);
      this.cameraPresenterImplProvider = com.brivivel.android.app.mvp.camera.CameraPresenterImpl_Factory.create(DaggerAppComponent.this.contextProvider, cameraConfigProviderProvider);
      this.cameraPresenterProvider = cameraPresenterImplProvider;
      // The image crop and participant chips presenters need no dependencies.
      this.imageCropPresenterImplProvider = com.brivivel.android.app.mvp.camera.ImageCropPresenterImpl_Factory.create();
      this.imageCropPresenterProvider = imageCropPresenterImplProvider;
      this.participantChipsPresenterImplProvider = com.brivivel.android.app.mvp.chat.ParticipantChipsPresenterImpl_Factory.create();
      this.participantChipsPresenterProvider = participantChipsPresenterImplProvider;
      this.attendeeSearchPresenterImplProvider = com.brivivel.android.app.mvp.chat.AttendeeSearchPresenterImpl_Factory.create(provideRpcApiProvider, userProfileProviderProvider);
      this.attendeeSearchPresenterProvider = attendeeSearchPresenterImplProvider;
      // ConversationsBlocksProvider combines the stage dispatcher, the parent's chat blocks cursor
      // and the stage RpcApi.
      this.conversationsBlocksProviderProvider = com.brivivel.android.app.providers.datasets.ConversationsBlocksProvider_Factory.create(dispatcherProvider, DaggerAppComponent.this.chatBlocksCursorProvider, provideRpcApiProvider);
      this.eventBlocksPresenterImplProvider = com.brivivel.android.app.mvp.chat.EventBlocksPresenterImpl_Factory.create(conversationsBlocksProviderProvider);
      this.eventBlocksPresenterProvider = eventBlocksPresenterImplProvider;
      this.chatStateCursorProvider = com.brivivel.android.app.data.reductor.ReductorModule_ChatStateCursorFactory.create(DaggerAppComponent.this.reductorModule, provideAppStateCursorProvider);
      // ChatProvider mixes the stage chat state cursor with the parent's chat list cursor, which
      // takes no event id.
      this.chatProviderProvider = com.brivivel.android.app.providers.datasets.ChatProvider_Factory.create(dispatcherProvider, chatStateCursorProvider, DaggerAppComponent.this.chatListCursorProvider, userProfileProviderProvider);
      // ChatPresenterImpl takes the context and the profile, conversation and chat providers.
      this.chatPresenterImplProvider = com.brivivel.android.app.mvp.chat.ChatPresenterImpl_Factory.create(DaggerAppComponent.this.contextProvider, userProfileProviderProvider, conversationProviderProvider, chatProviderProvider);
      this.chatPresenterProvider = chatPresenterImplProvider;
      this.eventChatPermissionsCursorProvider = com.brivivel.android.app.data.reductor.ReductorModule_EventChatPermissionsCursorFactory.create(DaggerAppComponent.this.reductorModule, provideAppStateCursorProvider);
      this.conversationSearchCursorProvider = com.brivivel.android.app.data.reductor.ReductorModule_ConversationSearchCursorFactory.create(DaggerAppComponent.this.reductorModule, provideAppStateCursorProvider);
      // ConversationListProvider reads the parent's conversation list cursor plus the stage's chat
      // permission and conversation search cursors.
      this.conversationListProviderProvider = com.brivivel.android.app.providers.datasets.ConversationListProvider_Factory.create(dispatcherProvider, DaggerAppComponent.this.conversationListCursorProvider, eventChatPermissionsCursorProvider, conversationSearchCursorProvider);
      this.notificationsPresenterImplProvider = com.brivivel.android.app.mvp.notifications.NotificationsPresenterImpl_Factory.create(flowUtilsProvider, briefcaseHelperProvider, notificationsProviderProvider, userProfileProviderProvider, conversationListProviderProvider, channelListProviderProvider);
      this.notificationsPresenterProvider = notificationsPresenterImplProvider;
      this.channelListPresenterImplProvider = com.brivivel.android.app.mvp.chat.ChannelListPresenterImpl_Factory.create(DaggerAppComponent.this.contextProvider, userProfileProviderProvider, channelListProviderProvider, conversationProviderProvider);
      this.channelListPresenterProvider = channelListPresenterImplProvider;
      this.participantsCursorProvider = com.brivivel.android.app.data.reductor.ReductorModule_ParticipantsCursorFactory.create(DaggerAppComponent.this.reductorModule, provideAppStateCursorProvider);
      this.participantListProviderProvider = com.brivivel.android.app.providers.datasets.ParticipantListProvider_Factory.create(dispatcherProvider, participantsCursorProvider);
      this.chatDetailsPresenterImplProvider = com.brivivel.android.app.mvp.chat.ChatDetailsPresenterImpl_Factory.create(userProfileProviderProvider, conversationProviderProvider, conversationListProviderProvider, participantListProviderProvider);
      this.chatDetailsPresenterProvider = chatDetailsPresenterImplProvider;
      this.colorsPresenterImplProvider = com.brivivel.android.app.mvp.ColorsPresenterImpl_Factory.create(appColorsCursorProvider);
      this.colorsPresenterProvider = colorsPresenterImplProvider;
      this.chatParticipantPresenterImplProvider = com.brivivel.android.app.mvp.chat.ChatParticipantPresenterImpl_Factory.create(provideRpcApiProvider, userProfileProviderProvider);
      this.chatParticipantPresenterProvider = chatParticipantPresenterImplProvider;
      this.participantListPresenterImplProvider = com.brivivel.android.app.mvp.chat.ParticipantListPresenterImpl_Factory.create(userProfileProviderProvider, conversationProviderProvider, participantListProviderProvider);
      this.participantListPresenterProvider = participantListPresenterImplProvider;
      this.chatBlocksPresenterImplProvider = com.brivivel.android.app.mvp.chat.ChatBlocksPresenterImpl_Factory.create(conversationsBlocksProviderProvider, conversationProviderProvider, userProfileProviderProvider);
      this.chatBlocksPresenterProvider = chatBlocksPresenterImplProvider;
      this.conversationListPresenterImplProvider = com.brivivel.android.app.mvp.chat.ConversationListPresenterImpl_Factory.create(DaggerAppComponent.this.contextProvider, eventIdProvideEventIdProvider, userProfileProviderProvider, appMetadataHelperProvider2, conversationListProviderProvider, conversationProviderProvider);
      this.conversationListPresenterProvider = conversationListPresenterImplProvider;
      this.conversationCreatePresenterImplProvider = com.brivivel.android.app.mvp.chat.ConversationCreatePresenterImpl_Factory.create(eventIdProvideEventIdProvider, appMetadataHelperProvider2, userProfileProviderProvider, conversationListProviderProvider, conversationProviderProvider);
      this.conversationCreatePresenterProvider = conversationCreatePresenterImplProvider;
      this.suggestedConversationsPresenterImplProvider = com.brivivel.android.app.mvp.chat.SuggestedConversationsPresenterImpl_Factory.create(conversationListProviderProvider);
      this.suggestedConversationsPresenterProvider = suggestedConversationsPresenterImplProvider;
      this.createPostPresenterImplProvider = com.brivivel.android.app.mvp.post.CreatePostPresenterImpl_Factory.create(userProfileProviderProvider);
      this.createPostPresenterProvider = createPostPresenterImplProvider;
      // EventsProvider works at app level: app RpcApi, @ForApplication dispatcher, the meta store
      // as cursor and the flavor state cursor, plus this stage's KeenHelper.
      this.eventsProviderProvider = com.brivivel.android.app.providers.datasets.EventsProvider_Factory.create(DaggerAppComponent.this.forApplicationProvideAppRpcApiProvider, forApplicationDispatcherProvider, DaggerAppComponent.this.contextProvider, cursorProvider2, keenHelperProvider, DaggerAppComponent.this.flavorAppStateCursorProvider);
      // The event card presenter reads the app-wide shared preferences rather than the stage ones.
      this.eventCardPresenterImplProvider = com.brivivel.android.app.mvp.events.EventCardPresenterImpl_Factory.create(DaggerAppComponent.this.forApplicationProvideAppSharedPrefsProvider, appColorsCursorProvider, eventsProviderProvider, userProfileProviderProvider, flowUtilsProvider, keenHelperProvider);
      this.eventCardPresenterProvider = eventCardPresenterImplProvider;
      this.eventsLocalListPresenterImplProvider = com.brivivel.android.app.mvp.events.EventsLocalListPresenterImpl_Factory.create(appConfigsProviderProvider, eventsProviderProvider, liveStreamProviderProvider, floatingWindowManagerProvider, DaggerAppComponent.this.flavorAppStateCursorProvider);
      this.eventsLocalListPresenterProvider = eventsLocalListPresenterImplProvider;
      this.eventPasswordPresenterImplProvider = com.brivivel.android.app.mvp.events.EventPasswordPresenterImpl_Factory.create(eventsProviderProvider);
      this.eventPasswordPresenterProvider = eventPasswordPresenterImplProvider;
      this.findEventPresenterImplProvider = com.brivivel.android.app.mvp.events.FindEventPresenterImpl_Factory.create(provideRpcApiProvider);
      this.findEventPresenterProvider = findEventPresenterImplProvider;
      this.androidFileDownloaderProvider = com.brivivel.android.app.utils.file.AndroidFileDownloader_Factory.create(DaggerAppComponent.this.contextProvider);
      // FileDownloader binding aliased to the Android downloader.
      this.fileDownloaderProvider = androidFileDownloaderProvider;
      this.allDocumentsPresenterImplProvider = com.brivivel.android.app.mvp.sponsors.AllDocumentsPresenterImpl_Factory.create(appConfigsProviderProvider, keenHelperProvider, fileDownloaderProvider);
      this.allDocumentsPresenterProvider = allDocumentsPresenterImplProvider;
      this.allMediaPresenterImplProvider = com.brivivel.android.app.mvp.sponsors.AllMediaPresenterImpl_Factory.create(appConfigsProviderProvider, keenHelperProvider);
      this.allMediaPresenterProvider = allMediaPresenterImplProvider;
      this.allProductsPresenterImplProvider = com.brivivel.android.app.mvp.products.AllProductsPresenterImpl_Factory.create(appConfigsProviderProvider, keenHelperProvider);
      this.allProductsPresenterProvider = allProductsPresenterImplProvider;
      // Ads combine the norlarix cursor with the scoped sponsor-ad dataset; ratings combine the
      // stage RpcApi with the hub settings and norlarix cursors.
      this.adsProviderProvider = com.brivivel.android.app.providers.datasets.AdsProvider_Factory.create(norlarixCursorProvider, sponsorAdsReactiveDatasetProvider);
      this.ratingProviderProvider = com.brivivel.android.app.providers.datasets.RatingProvider_Factory.create(provideRpcApiProvider, hubSettingsCursorProvider, norlarixCursorProvider);
      this.quadaNexOrganizationsStateCursorProvider = com.brivivel.android.app.data.reductor.ReductorModule_QuadaNexOrganizationsStateCursorFactory.create(DaggerAppComponent.this.reductorModule, provideAppStateCursorProvider);
      this.quadaNexAttendeesStateCursorProvider = com.brivivel.android.app.data.reductor.ReductorModule_QuadaNexAttendeesStateCursorFactory.create(DaggerAppComponent.this.reductorModule, provideAppStateCursorProvider);
      // QuadaNexProvider combines the stage dispatcher, the organization and attendee cursors and
      // hub settings.
      this.quadaNexProviderProvider = com.brivivel.android.app.providers.datasets.QuadaNexProvider_Factory.create(dispatcherProvider, quadaNexOrganizationsStateCursorProvider, quadaNexAttendeesStateCursorProvider, hubSettingsCursorProvider);
      this.relatedContentProviderProvider = com.brivivel.android.app.providers.datasets.RelatedContentProvider_Factory.create(appConfigsProviderProvider, scheduleConfigsProviderProvider);
      // The exhibitor presenter and the sponsor presenter take the same ten inputs, with the
      // context and file downloader in swapped positions.
      this.exhibitorPresenterImplProvider = com.brivivel.android.app.mvp.sponsors.ExhibitorPresenterImpl_Factory.create(eventIdProvideEventIdProvider, fileDownloaderProvider, DaggerAppComponent.this.contextProvider, keenHelperProvider, appConfigsProviderProvider, adsProviderProvider, ratingProviderProvider, quadaNexProviderProvider, relatedContentProviderProvider, userAttendeeProviderProvider);
      this.exhibitorPresenterProvider = exhibitorPresenterImplProvider;
      this.quadaNexActionsPresenterImplProvider = com.brivivel.android.app.mvp.quadanex.QuadaNexActionsPresenterImpl_Factory.create(conversationListProviderProvider, attendeesProviderProvider);
      this.quadaNexActionsPresenterProvider = quadaNexActionsPresenterImplProvider;
      this.bookmarksNotesProviderProvider = com.brivivel.android.app.providers.datasets.BookmarksNotesProvider_Factory.create(norlarixCursorProvider, briefcaseHelperProvider);
      // The guide item menu presenter takes the context, briefcase event id and bookmarks-notes
      // provider.
      this.guideItemMenuPresenterImplProvider = com.brivivel.android.app.mvp.sponsors.GuideItemMenuPresenterImpl_Factory.create(DaggerAppComponent.this.contextProvider, briefcaseEventIdProvideBriefcaseEventIdProvider, bookmarksNotesProviderProvider);
      this.guideItemMenuPresenterProvider = guideItemMenuPresenterImplProvider;
      this.quadaNexOrganizationsPresenterImplProvider = com.brivivel.android.app.mvp.sponsors.QuadaNexOrganizationsPresenterImpl_Factory.create(quadaNexProviderProvider, appSettingsProviderProvider);
      this.quadaNexOrganizationsPresenterProvider = quadaNexOrganizationsPresenterImplProvider;
      this.scheduleProviderProvider = com.brivivel.android.app.providers.datasets.ScheduleProvider_Factory.create(appConfigsProviderProvider, scheduleConfigsProviderProvider);
      this.newsStateCursorProvider = com.brivivel.android.app.data.reductor.ReductorModule_NewsStateCursorFactory.create(DaggerAppComponent.this.reductorModule, provideAppStateCursorProvider);
      this.newsProviderProvider = com.brivivel.android.app.providers.datasets.NewsProvider_Factory.create(newsStateCursorProvider, dispatcherProvider);
      // Constructs NewsPresenterImpl on each get() around a NewsProvider from the unscoped news
      // provider.
      this.newsPresenterImplProvider = (Provider) () -> new com.brivivel.android.app.mvp.news.NewsPresenterImpl((com.brivivel.android.app.providers.datasets.NewsProvider) newsProviderProvider.get());
      this.newsPresenterProvider = newsPresenterImplProvider;
      // New GuideActionMenuController per get(), each with a fresh FollowBookmarkController;
      // PlaceFragment receives this one.
      this.guideActionMenuControllerProvider = (Provider) () -> new com.brivivel.android.app.widget.controller.GuideActionMenuController((com.brivivel.android.app.widget.controller.FollowBookmarkController) followBookmarkControllerProvider.get());
      // The rating presenter takes the briefcase event id, BriefcaseHelper, app configs and rating
      // provider.
      this.ratingPresenterImplProvider = com.brivivel.android.app.mvp.sponsors.RatingPresenterImpl_Factory.create(briefcaseEventIdProvideBriefcaseEventIdProvider, briefcaseHelperProvider, appConfigsProviderProvider, ratingProviderProvider);
      this.ratingPresenterProvider = ratingPresenterImplProvider;
      // New RatingPanelController per get() over the stage RpcApi, the shared BriefcaseHelper,
      // FlowUtils and the settings provider.
      this.ratingPanelControllerProvider = (Provider) () -> new com.brivivel.android.app.widget.controller.RatingPanelController((com.brivivel.android.app.providers.retroapi.RpcApi) provideRpcApiProvider.get(), (com.brivivel.android.app.persistance.BriefcaseHelper) briefcaseHelperProvider.get(), (com.brivivel.android.app.utils.FlowUtils) flowUtilsProvider.get(), (com.brivivel.android.app.providers.datasets.AppSettingsProvider) appSettingsProviderProvider.get());
      // Built like the previous guide menu provider; SpeakerDetailsFragment receives this one.
      this.guideActionMenuControllerProvider2 = (Provider) () -> new com.brivivel.android.app.widget.controller.GuideActionMenuController((com.brivivel.android.app.widget.controller.FollowBookmarkController) followBookmarkControllerProvider.get());
      this.sponsorPresenterImplProvider = com.brivivel.android.app.mvp.sponsors.SponsorPresenterImpl_Factory.create(eventIdProvideEventIdProvider, DaggerAppComponent.this.contextProvider, fileDownloaderProvider, keenHelperProvider, appConfigsProviderProvider, adsProviderProvider, ratingProviderProvider, quadaNexProviderProvider, relatedContentProviderProvider, userAttendeeProviderProvider);
      this.sponsorPresenterProvider = sponsorPresenterImplProvider;
      this.twitterStateCursorProvider = com.brivivel.android.app.data.reductor.ReductorModule_TwitterStateCursorFactory.create(DaggerAppComponent.this.reductorModule, provideAppStateCursorProvider);
      this.twitterProviderProvider = com.brivivel.android.app.providers.datasets.TwitterProvider_Factory.create(twitterStateCursorProvider, dispatcherProvider);
      this.twitterPresenterImplProvider = com.brivivel.android.app.mvp.twitter.TwitterPresenterImpl_Factory.create(twitterProviderProvider);
      this.twitterPresenterProvider = twitterPresenterImplProvider;
      this.sessionRegistrationModificationPresenterImplProvider = com.brivivel.android.app.mvp.schedule.SessionRegistrationModificationPresenterImpl_Factory.create(scheduleProviderProvider, scheduleConfigsProviderProvider, userProfileProviderProvider, appConfigsProviderProvider, dispatcherProvider);
      this.sessionRegistrationModificationPresenterProvider = sessionRegistrationModificationPresenterImplProvider;
      this.quadaNexMembersPresenterImplProvider = com.brivivel.android.app.mvp.quadanex.QuadaNexMembersPresenterImpl_Factory.create(quadaNexProviderProvider, userAttendeeProviderProvider);
      // The attendees presenter binding is served by QuadaNexMembersPresenterImpl.
      this.quadaNexAttendeesPresenterProvider = quadaNexMembersPresenterImplProvider;
      this.meetingStateCursorProvider = com.brivivel.android.app.data.reductor.ReductorModule_MeetingStateCursorFactory.create(DaggerAppComponent.this.reductorModule, provideAppStateCursorProvider);
      this.meetingsProviderProvider = com.brivivel.android.app.providers.players.MeetingsProvider_Factory.create(dispatcherProvider, meetingStateCursorProvider);
      // QuadaNex settings combine the user attendee, meetings, meeting service, live stream and
      // conversation providers.
      this.quadaNexSettingsPresenterImplProvider = com.brivivel.android.app.mvp.quadanex.QuadaNexSettingsPresenterImpl_Factory.create(userAttendeeProviderProvider, meetingsProviderProvider, meetingServiceManagerProvider, liveStreamProviderProvider, conversationProviderProvider);
      this.quadaNexSettingsPresenterProvider = quadaNexSettingsPresenterImplProvider;
      this.floatingWindowPresenterImplProvider = com.brivivel.android.app.mvp.schedule.stream.FloatingWindowPresenterImpl_Factory.create(DaggerAppComponent.this.contextProvider, floatingWindowManagerProvider, liveStreamProviderProvider);
      this.floatingWindowPresenterProvider = floatingWindowPresenterImplProvider;
      this.meetingFailedPresenterImplProvider = com.brivivel.android.app.mvp.quadanex.MeetingFailedPresenterImpl_Factory.create(conversationListProviderProvider);
      this.meetingFailedPresenterProvider = meetingFailedPresenterImplProvider;
      // LanvoZoProvider takes the context and user attendee cursor; the meeting presenter and
      // MeetingsController both use it.
      this.lanvoZoProviderProvider = com.brivivel.android.app.providers.players.LanvoZoProvider_Factory.create(DaggerAppComponent.this.contextProvider, userAttendeeCursorProvider);
      this.meetingPresenterImplProvider = com.brivivel.android.app.mvp.quadanex.MeetingPresenterImpl_Factory.create(DaggerAppComponent.this.contextProvider, meetingsProviderProvider, lanvoZoProviderProvider, meetingServiceManagerProvider, keenHelperProvider, appSettingsProviderProvider, conversationProviderProvider);
      this.meetingPresenterProvider = meetingPresenterImplProvider;
      this.meetingOrganizationPresenterImplProvider = com.brivivel.android.app.mvp.quadanex.MeetingOrganizationPresenterImpl_Factory.create(appConfigsProviderProvider);
      this.meetingOrganizationPresenterProvider = meetingOrganizationPresenterImplProvider;
      // New SearchEngine per get(), combining the context, stage RpcApi, config and hub settings
      // cursors and the schedule configs provider.
      this.searchEngineProvider = (Provider) () -> new com.brivivel.android.app.utils.SearchEngine((android.content.Context) DaggerAppComponent.this.contextProvider.get(), (com.brivivel.android.app.providers.retroapi.RpcApi) provideRpcApiProvider.get(), (com.yheriatovych.reductor.Cursor) appConfigCursorProvider.get(), (com.yheriatovych.reductor.Cursor) hubSettingsCursorProvider.get(), (com.brivivel.android.app.providers.datasets.ScheduleConfigsProvider) scheduleConfigsProviderProvider.get());
      this.globalSearchPresenterImplProvider = com.brivivel.android.app.mvp.search.GlobalSearchPresenterImpl_Factory.create(appColorsCursorProvider, searchEngineProvider);
      this.globalSearchPresenterProvider = globalSearchPresenterImplProvider;
      this.credentialsModificationPresenterImplProvider = com.brivivel.android.app.mvp.settings.CredentialsModificationPresenterImpl_Factory.create(appColorsCursorProvider, userProfileProviderProvider, provideRpcApiProvider);
      this.credentialsModificationPresenterProvider = credentialsModificationPresenterImplProvider;
      // One badge tag dataset per stage, mixing the app-wide shared preferences with the stage
      // RpcApi, mapper and commit handler.
      this.badgeTagsReactiveDatasetProvider = DoubleCheck.provider(com.brivivel.android.app.providers.datasets.BadgeTagsReactiveDataset_Factory.create(DaggerAppComponent.this.forApplicationProvideAppSharedPrefsProvider, provideRpcApiProvider, DaggerAppComponent.this.objectMapperProvider, DaggerAppComponent.this.handlerProvider));
      // A third provider built the same way; DormeRiaFragment receives this one.
      this.guideActionMenuControllerProvider3 = (Provider) () -> new com.brivivel.android.app.widget.controller.GuideActionMenuController((com.brivivel.android.app.widget.controller.FollowBookmarkController) followBookmarkControllerProvider.get());
      this.attendeeInfoControllerProvider = com.brivivel.android.app.fragments.profiles.AttendeeInfoController_Factory.create(flowUtilsProvider, conversationListProviderProvider, badgeTagsReactiveDatasetProvider, appSettingsProviderProvider, provideRpcApiProvider);
      // New SocialMetadataHelper per get() around the parent's mapper.
      this.socialMetadataHelperProvider = (Provider) () -> new com.brivivel.android.app.utils.social.SocialMetadataHelper((com.fasterxml.jackson.databind.ObjectMapper) DaggerAppComponent.this.objectMapperProvider.get());
      this.attendeeSocialPanelPresenterImplProvider = com.brivivel.android.app.mvp.attendees.AttendeeSocialPanelPresenterImpl_Factory.create(socialMetadataHelperProvider, appSettingsProviderProvider);
      this.attendeeSocialPanelPresenterProvider = attendeeSocialPanelPresenterImplProvider;
      this.scheduleDayPresenterImplProvider = com.brivivel.android.app.mvp.schedule.ScheduleDayPresenterImpl_Factory.create(appConfigsProviderProvider, scheduleProviderProvider, userProfileProviderProvider, scheduleConfigsProviderProvider, provideRpcApiProvider);
      this.scheduleDayPresenterProvider = scheduleDayPresenterImplProvider;
      this.sessionInteractivityPresenterImplProvider = com.brivivel.android.app.mvp.schedule.SessionInteractivityPresenterImpl_Factory.create(DaggerAppComponent.this.contextProvider, appSettingsProviderProvider, provideRpcApiProvider);
      this.sessionInteractivityPresenterProvider = sessionInteractivityPresenterImplProvider;
      // Each SessionMenuController gets a fresh SessionReminderController from the provider above.
      this.sessionMenuControllerProvider = (Provider) () -> new com.brivivel.android.app.widget.controller.SessionMenuController((com.brivivel.android.app.widget.controller.SessionReminderController) sessionReminderControllerProvider.get());
      // The speaker mode presenter uses the scoped stage persister along with the user attendee,
      // settings and configs providers.
      this.speakerModePresenterImplProvider = com.brivivel.android.app.mvp.schedule.stream.SpeakerModePresenterImpl_Factory.create(userAttendeeProviderProvider, appSettingsProviderProvider, appConfigsProviderProvider, persisterProvider);
      this.speakerModePresenterProvider = speakerModePresenterImplProvider;
      this.registrationCompletedPresenterImplProvider = com.brivivel.android.app.mvp.schedule.RegistrationCompletedPresenterImpl_Factory.create(userProfileProviderProvider, scheduleConfigsProviderProvider);
      this.registrationCompletedPresenterProvider = registrationCompletedPresenterImplProvider;
      this.schedulePresenterImplProvider = com.brivivel.android.app.mvp.schedule.SchedulePresenterImpl_Factory.create(providePreferencesProvider, appConfigsProviderProvider, scheduleConfigsProviderProvider, scheduleProviderProvider, appMetadataHelperProvider2);
      this.schedulePresenterProvider = schedulePresenterImplProvider;
      // The recommended sessions presenter takes seven inputs, including the scoped KeenHelper and
      // BriefcaseHelper.
      this.recommendedSessionListPresenterImplProvider = com.brivivel.android.app.mvp.schedule.RecommendedSessionListPresenterImpl_Factory.create(provideRpcApiProvider, keenHelperProvider, appConfigsProviderProvider, appSettingsProviderProvider, userProfileProviderProvider, scheduleConfigsProviderProvider, briefcaseHelperProvider);
      this.recommendedSessionListPresenterProvider = recommendedSessionListPresenterImplProvider;
      this.registrationSessionPresenterImplProvider = com.brivivel.android.app.mvp.schedule.RegistrationSessionPresenterImpl_Factory.create(scheduleProviderProvider, scheduleConfigsProviderProvider, remindersProviderProvider);
      this.registrationSessionPresenterProvider = registrationSessionPresenterImplProvider;
      this.ticketRegistrationModificationPresenterImplProvider = com.brivivel.android.app.mvp.schedule.TicketRegistrationModificationPresenterImpl_Factory.create(scheduleProviderProvider, scheduleConfigsProviderProvider);
      this.ticketRegistrationModificationPresenterProvider = ticketRegistrationModificationPresenterImplProvider;
      this.sessionTicketsPresenterImplProvider = com.brivivel.android.app.mvp.schedule.SessionTicketsPresenterImpl_Factory.create(scheduleProviderProvider);
      this.sessionTicketsPresenterProvider = sessionTicketsPresenterImplProvider;
      this.ticketRegistrationPresenterImplProvider = com.brivivel.android.app.mvp.schedule.TicketRegistrationPresenterImpl_Factory.create(scheduleProviderProvider, scheduleConfigsProviderProvider);
      this.ticketRegistrationPresenterProvider = ticketRegistrationPresenterImplProvider;
      this.userTicketsPresenterImplProvider = com.brivivel.android.app.mvp.schedule.UserTicketsPresenterImpl_Factory.create(scheduleProviderProvider, scheduleConfigsProviderProvider);
      this.userTicketsPresenterProvider = userTicketsPresenterImplProvider;
      this.sessionActivityStreamPresenterImplProvider = com.brivivel.android.app.mvp.schedule.activity.SessionActivityStreamPresenterImpl_Factory.create(DaggerAppComponent.this.contextProvider, keenHelperProvider, activityStreamProviderProvider, postDetailsProviderProvider, userAttendeeProviderProvider, appSettingsProviderProvider, flowUtilsProvider);
      this.sessionActivityStreamPresenterProvider = sessionActivityStreamPresenterImplProvider;
      this.sessionPostPresenterImplProvider = com.brivivel.android.app.mvp.schedule.activity.SessionPostPresenterImpl_Factory.create(DaggerAppComponent.this.contextProvider, keenHelperProvider, appSettingsProviderProvider, userAttendeeProviderProvider, postDetailsProviderProvider, flowUtilsProvider);
      this.sessionPostPresenterProvider = sessionPostPresenterImplProvider;
      this.virtualSessionAccessPresenterImplProvider = com.brivivel.android.app.mvp.schedule.stream.VirtualSessionAccessPresenterImpl_Factory.create(appConfigsProviderProvider, liveStreamProviderProvider, attendeesProviderProvider);
      this.virtualSessionAccessPresenterProvider = virtualSessionAccessPresenterImplProvider;
      this.zoomViewModePresenterImplProvider = com.brivivel.android.app.mvp.schedule.stream.ZoomViewModePresenterImpl_Factory.create(zoomProviderProvider);
      this.zoomViewModePresenterProvider = zoomViewModePresenterImplProvider;
      this.scheduleTimezonePresenterImplProvider = com.brivivel.android.app.fragments.schedule.timezone.ScheduleTimezonePresenterImpl_Factory.create(appConfigsProviderProvider, scheduleProviderProvider, scheduleConfigsProviderProvider);
      this.scheduleTimezonePresenterProvider = scheduleTimezonePresenterImplProvider;
      // Profile editing combines the stage RpcApi, settings cursor, profile, badge tags, user
      // attendee and ImageUploader.
      this.profileEditingPresenterImplProvider = com.brivivel.android.app.mvp.settings.ProfileEditingPresenterImpl_Factory.create(provideRpcApiProvider, settingsCursorProvider, userProfileProviderProvider, badgeTagsReactiveDatasetProvider, userAttendeeProviderProvider, imageUploaderProvider);
      this.profileEditingPresenterProvider = profileEditingPresenterImplProvider;
      this.profileSocialNetworksPresenterImplProvider = com.brivivel.android.app.mvp.settings.ProfileSocialNetworksPresenterImpl_Factory.create(DaggerAppComponent.this.contextProvider, userProfileProviderProvider, socialMetadataHelperProvider, appSettingsProviderProvider);
      this.profileSocialNetworksPresenterProvider = profileSocialNetworksPresenterImplProvider;
      this.socialNetworkConnectorPresenterImplProvider = com.brivivel.android.app.mvp.settings.SocialNetworkConnectorPresenterImpl_Factory.create(userProfileProviderProvider);
      this.socialNetworkConnectorPresenterProvider = socialNetworkConnectorPresenterImplProvider;
      // Constructs MenuNavigationPresenterImpl directly with the event id string and the events,
      // settings, metadata, profile, attendee, navigation and channel list providers.
      this.menuNavigationPresenterImplProvider = (Provider) () -> new com.brivivel.android.app.mvp.navigation.MenuNavigationPresenterImpl((java.lang.String) eventIdProvideEventIdProvider.get(), (com.brivivel.android.app.providers.datasets.EventsProvider) eventsProviderProvider.get(), (com.brivivel.android.app.providers.datasets.AppSettingsProvider) appSettingsProviderProvider.get(), (com.brivivel.android.app.utils.AppMetadataHelper) appMetadataHelperProvider2.get(), (com.brivivel.android.app.providers.datasets.UserProfileProvider) userProfileProviderProvider.get(), (com.brivivel.android.app.providers.datasets.UserAttendeeProvider) userAttendeeProviderProvider.get(), (com.brivivel.android.app.providers.datasets.NavigationProvider) navigationProviderProvider.get(), (com.brivivel.android.app.providers.datasets.ChannelListProvider) channelListProviderProvider.get());
      this.menuNavigationPresenterProvider = menuNavigationPresenterImplProvider;
      // The events menu presenter mixes stage inputs with app-level ones: the app id, the app-wide
      // shared preferences and EventsProvider.
      this.menuNavigationEventsPresenterImplProvider = com.brivivel.android.app.mvp.navigation.MenuNavigationEventsPresenterImpl_Factory.create(appConfigsProviderProvider, liveStreamProviderProvider, DaggerAppComponent.this.appIdProvideAppIdProvider, DaggerAppComponent.this.forApplicationProvideAppSharedPrefsProvider, eventsProviderProvider);
      this.menuNavigationEventsPresenterProvider = menuNavigationEventsPresenterImplProvider;
      this.menuHeaderPresenterImplProvider = com.brivivel.android.app.mvp.navigation.MenuHeaderPresenterImpl_Factory.create(eventIdProvideEventIdProvider, userProfileProviderProvider, userAttendeeProviderProvider, flowUtilsProvider, appMetadataHelperProvider2);
      this.menuHeaderPresenterProvider = menuHeaderPresenterImplProvider;
      // The notification handler pairs the app-wide preferences and app RpcApi with stage
      // notifications; the chat handler on the next line updates the conversation, channel and
      // chat providers.
      this.notificationMessageHandlerProvider = com.brivivel.android.app.gcm.NotificationMessageHandler_Factory.create(DaggerAppComponent.this.contextProvider, DaggerAppComponent.this.forApplicationProvideAppSharedPrefsProvider, DaggerAppComponent.this.forApplicationProvideAppRpcApiProvider, appMetadataHelperProvider2, notificationsProviderProvider);
      this.chatMessageHandlerProvider = com.brivivel.android.app.gcm.ChatMessageHandler_Factory.create(DaggerAppComponent.this.contextProvider, DaggerAppComponent.this.forApplicationProvideAppSharedPrefsProvider, userProfileProviderProvider, conversationListProviderProvider, channelListProviderProvider, conversationProviderProvider, chatProviderProvider);
      // MeetingsController takes the event id, app id, context and the LanvoZo, meetings and live
      // stream providers; MeetingService receives it.
      this.meetingsControllerProvider = com.brivivel.android.app.meetings.MeetingsController_Factory.create(eventIdProvideEventIdProvider, DaggerAppComponent.this.appIdProvideAppIdProvider, DaggerAppComponent.this.contextProvider, lanvoZoProviderProvider, meetingsProviderProvider, liveStreamProviderProvider);
      // The post action presenter takes the context, stage RpcApi, metadata and BriefcaseHelper;
      // SocialActionHelper receives it.
      this.postActionPresenterImplProvider = com.brivivel.android.app.mvp.timeline.PostActionPresenterImpl_Factory.create(DaggerAppComponent.this.contextProvider, provideRpcApiProvider, appMetadataHelperProvider2, briefcaseHelperProvider);
      this.postActionPresenterProvider = postActionPresenterImplProvider;
      // The events presenter combines events, settings and config providers with the appearance
      // and flavor cursors.
      this.eventsPresenterImplProvider = com.brivivel.android.app.mvp.events.EventsPresenterImpl_Factory.create(eventsProviderProvider, appSettingsProviderProvider, appConfigsProviderProvider, appAppearanceStateProvider, DaggerAppComponent.this.flavorAppStateCursorProvider);
      this.eventsPresenterProvider = eventsPresenterImplProvider;
      // Events search uses the app id, the app-wide preferences, EventsProvider and the navigation
      // cursor.
      this.eventsSearchPresenterImplProvider = com.brivivel.android.app.mvp.events.EventsSearchPresenterImpl_Factory.create(DaggerAppComponent.this.appIdProvideAppIdProvider, DaggerAppComponent.this.forApplicationProvideAppSharedPrefsProvider, eventsProviderProvider, navigationCursorProvider);
      this.eventsSearchPresenterProvider = eventsSearchPresenterImplProvider;
      // Stage epics start here. Each takes the parent's module instance plus stage inputs, mostly
      // the stage RpcApi or stage persister, and all end up in the stage epic set.
      this.addLikeProvider = com.brivivel.android.app.data.reductor.ActivityPostEpics_AddLikeFactory.create(DaggerAppComponent.this.activityPostEpicsModule, provideRpcApiProvider);
      this.complainProvider = com.brivivel.android.app.data.reductor.ActivityPostEpics_ComplainFactory.create(DaggerAppComponent.this.activityPostEpicsModule, provideRpcApiProvider);
      this.editProvider = com.brivivel.android.app.data.reductor.ActivityPostEpics_EditFactory.create(DaggerAppComponent.this.activityPostEpicsModule, provideRpcApiProvider);
      this.editReplyProvider = com.brivivel.android.app.data.reductor.ActivityPostEpics_EditReplyFactory.create(DaggerAppComponent.this.activityPostEpicsModule, provideRpcApiProvider);
      this.hidePostProvider = com.brivivel.android.app.data.reductor.ActivityPostEpics_HidePostFactory.create(DaggerAppComponent.this.activityPostEpicsModule, provideRpcApiProvider);
      this.reloadProvider3 = com.brivivel.android.app.data.reductor.ActivityPostEpics_ReloadFactory.create(DaggerAppComponent.this.activityPostEpicsModule, provideRpcApiProvider);
      this.removeLikeProvider = com.brivivel.android.app.data.reductor.ActivityPostEpics_RemoveLikeFactory.create(DaggerAppComponent.this.activityPostEpicsModule, provideRpcApiProvider);
      this.replyProvider = com.brivivel.android.app.data.reductor.ActivityPostEpics_ReplyFactory.create(DaggerAppComponent.this.activityPostEpicsModule, provideRpcApiProvider);
      // Creating a post, like editing a conversation, also takes ImageUploader besides the stage
      // RpcApi.
      this.createPostProvider = com.brivivel.android.app.data.reductor.ActivityStreamEpics_CreatePostFactory.create(DaggerAppComponent.this.activityStreamEpicsModule, provideRpcApiProvider, imageUploaderProvider);
      this.loadMoreProvider2 = com.brivivel.android.app.data.reductor.ActivityStreamEpics_LoadMoreFactory.create(DaggerAppComponent.this.activityStreamEpicsModule, provideRpcApiProvider);
      this.postUpdatedProvider = com.brivivel.android.app.data.reductor.ActivityStreamEpics_PostUpdatedFactory.create(DaggerAppComponent.this.activityStreamEpicsModule);
      this.reloadProvider4 = com.brivivel.android.app.data.reductor.ActivityStreamEpics_ReloadFactory.create(DaggerAppComponent.this.activityStreamEpicsModule, provideRpcApiProvider);
      // Config, navigation selection, settings and attendee caching go through the stage
      // persister, while reloads and paging call the stage RpcApi.
      this.cacheConfigProvider = com.brivivel.android.app.data.reductor.AppConfigs_EpicsModule_CacheConfigFactory.create(DaggerAppComponent.this.appConfigsEpicsModule, persisterProvider);
      this.reloadProvider5 = com.brivivel.android.app.data.reductor.AppConfigs_EpicsModule_ReloadFactory.create(DaggerAppComponent.this.appConfigsEpicsModule, provideRpcApiProvider);
      this.cacheSelectionProvider = com.brivivel.android.app.data.reductor.AppNavigation_EpicsModule_CacheSelectionFactory.create(DaggerAppComponent.this.appNavigationEpicsModule, persisterProvider);
      this.cacheProvider = com.brivivel.android.app.data.reductor.AppSettings_EpicsModule_CacheFactory.create(DaggerAppComponent.this.appSettingsEpicsModule, persisterProvider);
      this.reloadProvider6 = com.brivivel.android.app.data.reductor.AppSettings_EpicsModule_ReloadFactory.create(DaggerAppComponent.this.appSettingsEpicsModule, provideRpcApiProvider);
      this.cacheProvider2 = com.brivivel.android.app.data.reductor.Attendees_EpicsModule_CacheFactory.create(DaggerAppComponent.this.attendeesEpicsModule, persisterProvider);
      this.loadMoreProvider3 = com.brivivel.android.app.data.reductor.Attendees_EpicsModule_LoadMoreFactory.create(DaggerAppComponent.this.attendeesEpicsModule, provideRpcApiProvider);
      this.reloadAvailableFiltersProvider = com.brivivel.android.app.data.reductor.Attendees_EpicsModule_ReloadAvailableFiltersFactory.create(DaggerAppComponent.this.attendeesEpicsModule, provideRpcApiProvider);
      this.reloadProvider7 = com.brivivel.android.app.data.reductor.Attendees_EpicsModule_ReloadFactory.create(DaggerAppComponent.this.attendeesEpicsModule, provideRpcApiProvider);
      this.restoreFromCacheProvider = com.brivivel.android.app.data.reductor.Attendees_EpicsModule_RestoreFromCacheFactory.create(DaggerAppComponent.this.attendeesEpicsModule, persisterProvider);
      // ChannelList's insertOrUpdate and unread count epics take the event id rather than the
      // RpcApi; updateStatus takes only the module.
      this.insertOrUpdateProvider2 = com.brivivel.android.app.data.reductor.ChannelListEpics_InsertOrUpdateFactory.create(DaggerAppComponent.this.channelListEpicsModule, eventIdProvideEventIdProvider);
      this.loadMoreProvider4 = com.brivivel.android.app.data.reductor.ChannelListEpics_LoadMoreFactory.create(DaggerAppComponent.this.channelListEpicsModule, provideRpcApiProvider);
      this.onUnreadCountUpdatedProvider2 = com.brivivel.android.app.data.reductor.ChannelListEpics_OnUnreadCountUpdatedFactory.create(DaggerAppComponent.this.channelListEpicsModule, eventIdProvideEventIdProvider);
      this.reloadProvider8 = com.brivivel.android.app.data.reductor.ChannelListEpics_ReloadFactory.create(DaggerAppComponent.this.channelListEpicsModule, provideRpcApiProvider);
      this.updateStatusProvider2 = com.brivivel.android.app.data.reductor.ChannelListEpics_UpdateStatusFactory.create(DaggerAppComponent.this.channelListEpicsModule);
      this.loadNewProvider = com.brivivel.android.app.data.reductor.ChatEpics_LoadNewFactory.create(DaggerAppComponent.this.chatEpicsModule, provideRpcApiProvider);
      this.loadOldProvider = com.brivivel.android.app.data.reductor.ChatEpics_LoadOldFactory.create(DaggerAppComponent.this.chatEpicsModule, provideRpcApiProvider);
      this.readMessageProvider = com.brivivel.android.app.data.reductor.ChatEpics_ReadMessageFactory.create(DaggerAppComponent.this.chatEpicsModule, provideRpcApiProvider);
      this.reloadProvider9 = com.brivivel.android.app.data.reductor.ChatEpics_ReloadFactory.create(DaggerAppComponent.this.chatEpicsModule, provideRpcApiProvider);
      this.removeMessageProvider = com.brivivel.android.app.data.reductor.ChatEpics_RemoveMessageFactory.create(DaggerAppComponent.this.chatEpicsModule, provideRpcApiProvider);
      // Chat restore reads the parent's chat list cursor; every other chat epic calls the stage
      // RpcApi.
      this.restoreProvider = com.brivivel.android.app.data.reductor.ChatEpics_RestoreFactory.create(DaggerAppComponent.this.chatEpicsModule, DaggerAppComponent.this.chatListCursorProvider);
      this.sendMessageProvider = com.brivivel.android.app.data.reductor.ChatEpics_SendMessageFactory.create(DaggerAppComponent.this.chatEpicsModule, provideRpcApiProvider);
      // Chat permission updates take the event id as well as the stage RpcApi.
      this.updateProvider = com.brivivel.android.app.data.reductor.ChatPermissionsEpics_UpdateFactory.create(DaggerAppComponent.this.chatPermissionsEpicsModule, provideRpcApiProvider, eventIdProvideEventIdProvider);
      this.addParticipantsProvider = com.brivivel.android.app.data.reductor.ConversationEpics_AddParticipantsFactory.create(DaggerAppComponent.this.conversationEpicsModule, provideRpcApiProvider);
      this.onClearProvider = com.brivivel.android.app.data.reductor.ConversationEpics_OnClearFactory.create(DaggerAppComponent.this.conversationEpicsModule, provideRpcApiProvider);
      // onConversationUpdated and onError need only the module; the remaining conversation epics
      // call the stage RpcApi.
      this.onConversationUpdatedProvider = com.brivivel.android.app.data.reductor.ConversationEpics_OnConversationUpdatedFactory.create(DaggerAppComponent.this.conversationEpicsModule);
      this.onCreateProvider = com.brivivel.android.app.data.reductor.ConversationEpics_OnCreateFactory.create(DaggerAppComponent.this.conversationEpicsModule, provideRpcApiProvider);
      this.onEditProvider = com.brivivel.android.app.data.reductor.ConversationEpics_OnEditFactory.create(DaggerAppComponent.this.conversationEpicsModule, provideRpcApiProvider, imageUploaderProvider);
      this.onErrorProvider = com.brivivel.android.app.data.reductor.ConversationEpics_OnErrorFactory.create(DaggerAppComponent.this.conversationEpicsModule);
      this.onJoinProvider = com.brivivel.android.app.data.reductor.ConversationEpics_OnJoinFactory.create(DaggerAppComponent.this.conversationEpicsModule, provideRpcApiProvider);
      this.onLeaveProvider = com.brivivel.android.app.data.reductor.ConversationEpics_OnLeaveFactory.create(DaggerAppComponent.this.conversationEpicsModule, provideRpcApiProvider);
      this.onSwitchMuteProvider = com.brivivel.android.app.data.reductor.ConversationEpics_OnSwitchMuteFactory.create(DaggerAppComponent.this.conversationEpicsModule, provideRpcApiProvider);
      this.onUpdateProvider2 = com.brivivel.android.app.data.reductor.ConversationEpics_OnUpdateFactory.create(DaggerAppComponent.this.conversationEpicsModule, provideRpcApiProvider);
      this.onErrorProvider2 = com.brivivel.android.app.data.reductor.ConversationSearchEpics_OnErrorFactory.create(DaggerAppComponent.this.conversationSearchEpicsModule);
      this.searchByParticipantsProvider = com.brivivel.android.app.data.reductor.ConversationSearchEpics_SearchByParticipantsFactory.create(DaggerAppComponent.this.conversationSearchEpicsModule, provideRpcApiProvider);
      this.reloadProvider10 = com.brivivel.android.app.data.reductor.Leaderboard_LeaderboardEpics_ReloadFactory.create(DaggerAppComponent.this.leaderboardLeaderboardEpicsModule, provideRpcApiProvider);
      // Meeting calls, status checks and ending go through the stage RpcApi; the meeting end alarm
      // uses the context instead.
      this.onCallExhibitorProvider = com.brivivel.android.app.data.reductor.MeetingStateEpics_OnCallExhibitorFactory.create(DaggerAppComponent.this.meetingStateEpicsModule, provideRpcApiProvider);
      this.onCallSponsorProvider = com.brivivel.android.app.data.reductor.MeetingStateEpics_OnCallSponsorFactory.create(DaggerAppComponent.this.meetingStateEpicsModule, provideRpcApiProvider);
      this.onCheckCallStatusProvider = com.brivivel.android.app.data.reductor.MeetingStateEpics_OnCheckCallStatusFactory.create(DaggerAppComponent.this.meetingStateEpicsModule, provideRpcApiProvider);
      this.onEndCallProvider = com.brivivel.android.app.data.reductor.MeetingStateEpics_OnEndCallFactory.create(DaggerAppComponent.this.meetingStateEpicsModule, provideRpcApiProvider);
      this.onSetMeetingEndAlarmProvider = com.brivivel.android.app.data.reductor.MeetingStateEpics_OnSetMeetingEndAlarmFactory.create(DaggerAppComponent.this.meetingStateEpicsModule, DaggerAppComponent.this.contextProvider);
      this.reloadProvider11 = com.brivivel.android.app.data.reductor.NewsEpics_ReloadFactory.create(DaggerAppComponent.this.newsEpicsModule, provideRpcApiProvider);
      this.blockParticipantProvider = com.brivivel.android.app.data.reductor.ParticipantListEpics_BlockParticipantFactory.create(DaggerAppComponent.this.participantListEpicsModule, provideRpcApiProvider);
      this.loadMoreProvider5 = com.brivivel.android.app.data.reductor.ParticipantListEpics_LoadMoreFactory.create(DaggerAppComponent.this.participantListEpicsModule, provideRpcApiProvider);
      this.onConversationLeftProvider = com.brivivel.android.app.data.reductor.ParticipantListEpics_OnConversationLeftFactory.create(DaggerAppComponent.this.participantListEpicsModule);
      this.reloadProvider12 = com.brivivel.android.app.data.reductor.ParticipantListEpics_ReloadFactory.create(DaggerAppComponent.this.participantListEpicsModule, provideRpcApiProvider);
      this.unblockParticipantProvider = com.brivivel.android.app.data.reductor.ParticipantListEpics_UnblockParticipantFactory.create(DaggerAppComponent.this.participantListEpicsModule, provideRpcApiProvider);
      this.updateStatusProvider3 = com.brivivel.android.app.data.reductor.ParticipantListEpics_UpdateStatusFactory.create(DaggerAppComponent.this.participantListEpicsModule);
      // QuadaNex banner hiding and restoring use the stage persister; exhibitor, sponsor and
      // organization loads use the stage RpcApi.
      this.reloadExhibitorsProvider = com.brivivel.android.app.data.reductor.QuadaNexAttendeesEpics_ReloadExhibitorsFactory.create(DaggerAppComponent.this.quadaNexAttendeesEpicsModule, provideRpcApiProvider);
      this.reloadSponsorsProvider = com.brivivel.android.app.data.reductor.QuadaNexAttendeesEpics_ReloadSponsorsFactory.create(DaggerAppComponent.this.quadaNexAttendeesEpicsModule, provideRpcApiProvider);
      this.hideBannerProvider = com.brivivel.android.app.data.reductor.QuadaNexOrganizationsEpics_HideBannerFactory.create(DaggerAppComponent.this.quadaNexOrganizationsEpicsModule, persisterProvider);
      this.loadAvailableOrganizationsProvider = com.brivivel.android.app.data.reductor.QuadaNexOrganizationsEpics_LoadAvailableOrganizationsFactory.create(DaggerAppComponent.this.quadaNexOrganizationsEpicsModule, provideRpcApiProvider);
      this.restoreBannerProvider = com.brivivel.android.app.data.reductor.QuadaNexOrganizationsEpics_RestoreBannerFactory.create(DaggerAppComponent.this.quadaNexOrganizationsEpicsModule, persisterProvider);
      // Reminder epics: clearing and alarm updates take the context; config, norlarix and session
      // reminder epics take the app id and briefcase event id, and the config epic also takes the
      // app persister rather than the stage one.
      this.onClearProvider2 = com.brivivel.android.app.data.reductor.RemindersEpics_OnClearFactory.create(DaggerAppComponent.this.remindersEpicsModule, DaggerAppComponent.this.contextProvider);
      this.onConfigUpdatedProvider = com.brivivel.android.app.data.reductor.RemindersEpics_OnConfigUpdatedFactory.create(DaggerAppComponent.this.remindersEpicsModule, dispatcherProvider, DaggerAppComponent.this.appIdProvideAppIdProvider, briefcaseEventIdProvideBriefcaseEventIdProvider, DaggerAppComponent.this.forApplicationPersisterProvider);
      this.onNorlarixUpdatedProvider = com.brivivel.android.app.data.reductor.RemindersEpics_OnNorlarixUpdatedFactory.create(DaggerAppComponent.this.remindersEpicsModule, DaggerAppComponent.this.appIdProvideAppIdProvider, briefcaseEventIdProvideBriefcaseEventIdProvider);
      this.setRegisteredSessionsRemindersProvider = com.brivivel.android.app.data.reductor.RemindersEpics_SetRegisteredSessionsRemindersFactory.create(DaggerAppComponent.this.remindersEpicsModule, dispatcherProvider, DaggerAppComponent.this.appIdProvideAppIdProvider, briefcaseEventIdProvideBriefcaseEventIdProvider);
      this.setSessionReminderProvider = com.brivivel.android.app.data.reductor.RemindersEpics_SetSessionReminderFactory.create(DaggerAppComponent.this.remindersEpicsModule, dispatcherProvider, DaggerAppComponent.this.appIdProvideAppIdProvider, briefcaseEventIdProvideBriefcaseEventIdProvider);
      this.updateAlarmsProvider = com.brivivel.android.app.data.reductor.RemindersEpics_UpdateAlarmsFactory.create(DaggerAppComponent.this.remindersEpicsModule, DaggerAppComponent.this.contextProvider);
      // Schedule clearing and saving go through the stage persister; updating registration from a
      // snapshot needs only the module.
      this.clearProvider2 = com.brivivel.android.app.data.reductor.SchedulesEpics_ClearFactory.create(DaggerAppComponent.this.schedulesEpicsModule, persisterProvider);
      this.saveProvider = com.brivivel.android.app.data.reductor.SchedulesEpics_SaveFactory.create(DaggerAppComponent.this.schedulesEpicsModule, persisterProvider);
      this.saveNeedConfirmOverlapProvider = com.brivivel.android.app.data.reductor.SchedulesEpics_SaveNeedConfirmOverlapFactory.create(DaggerAppComponent.this.schedulesEpicsModule, persisterProvider);
      this.saveViewPositionProvider = com.brivivel.android.app.data.reductor.SchedulesEpics_SaveViewPositionFactory.create(DaggerAppComponent.this.schedulesEpicsModule, persisterProvider);
      this.updateRegistrationFromSnapshotProvider = com.brivivel.android.app.data.reductor.SchedulesEpics_UpdateRegistrationFromSnapshotFactory.create(DaggerAppComponent.this.schedulesEpicsModule);
      // Adding or removing a ticket session needs the stage dispatcher, stage RpcApi, app id and
      // briefcase event id; fetching usage stats needs only the RpcApi.
      this.addSessionToTicketProvider = com.brivivel.android.app.data.reductor.SchedulesModificationEpics_AddSessionToTicketFactory.create(DaggerAppComponent.this.schedulesModificationEpicsModule, dispatcherProvider, provideRpcApiProvider, DaggerAppComponent.this.appIdProvideAppIdProvider, briefcaseEventIdProvideBriefcaseEventIdProvider);
      this.fetchUsedSessionStatsProvider = com.brivivel.android.app.data.reductor.SchedulesModificationEpics_FetchUsedSessionStatsFactory.create(DaggerAppComponent.this.schedulesModificationEpicsModule, provideRpcApiProvider);
      this.removeSessionFromTicketProvider = com.brivivel.android.app.data.reductor.SchedulesModificationEpics_RemoveSessionFromTicketFactory.create(DaggerAppComponent.this.schedulesModificationEpicsModule, dispatcherProvider, provideRpcApiProvider, DaggerAppComponent.this.appIdProvideAppIdProvider, briefcaseEventIdProvideBriefcaseEventIdProvider);
      this.completeRegistrationProvider = com.brivivel.android.app.data.reductor.TicketRegistrationEpics_CompleteRegistrationFactory.create(DaggerAppComponent.this.ticketRegistrationEpicsModule, provideRpcApiProvider);
      this.startRegistrationProvider = com.brivivel.android.app.data.reductor.TicketRegistrationEpics_StartRegistrationFactory.create(DaggerAppComponent.this.ticketRegistrationEpicsModule);
      this.loadMoreProvider6 = com.brivivel.android.app.data.reductor.TwitterEpics_LoadMoreFactory.create(DaggerAppComponent.this.twitterEpicsModule, provideRpcApiProvider);
      // UserAttendee caching and resetting use the stage persister; reloading takes the event id
      // with the stage RpcApi.
      this.cacheProvider3 = com.brivivel.android.app.data.reductor.UserAttendee_EpicsModule_CacheFactory.create(DaggerAppComponent.this.userAttendeeEpicsModule, persisterProvider);
      this.reloadProvider13 = com.brivivel.android.app.data.reductor.UserAttendee_EpicsModule_ReloadFactory.create(DaggerAppComponent.this.userAttendeeEpicsModule, eventIdProvideEventIdProvider, provideRpcApiProvider);
      this.resetCacheProvider = com.brivivel.android.app.data.reductor.UserAttendee_EpicsModule_ResetCacheFactory.create(DaggerAppComponent.this.userAttendeeEpicsModule, persisterProvider);
      // Live stream session clear and live epics take only the context.
      this.onSessionClearProvider = com.brivivel.android.app.data.reductor.meta.LiveStreamStateEpics_OnSessionClearFactory.create(DaggerAppComponent.this.liveStreamStateEpicsModule, DaggerAppComponent.this.contextProvider);
      this.onSessionLiveProvider = com.brivivel.android.app.data.reductor.meta.LiveStreamStateEpics_OnSessionLiveFactory.create(DaggerAppComponent.this.liveStreamStateEpicsModule, DaggerAppComponent.this.contextProvider);
      // builder(87, 0) presizes the set for 87 single providers and no collections, matching the
      // addProvider calls; keep the count in step when epics are added or removed.
      this.setOfAppStageEpicProvider = SetFactory.builder(87, 0).addProvider(addLikeProvider).addProvider(complainProvider).addProvider(editProvider).addProvider(editReplyProvider).addProvider(hidePostProvider).addProvider(reloadProvider3).addProvider(removeLikeProvider).addProvider(replyProvider).addProvider(createPostProvider).addProvider(loadMoreProvider2).addProvider(postUpdatedProvider).addProvider(reloadProvider4).addProvider(cacheConfigProvider).addProvider(reloadProvider5).addProvider(cacheSelectionProvider).addProvider(cacheProvider).addProvider(reloadProvider6).addProvider(cacheProvider2).addProvider(loadMoreProvider3).addProvider(reloadAvailableFiltersProvider).addProvider(reloadProvider7).addProvider(restoreFromCacheProvider).addProvider(insertOrUpdateProvider2).addProvider(loadMoreProvider4).addProvider(onUnreadCountUpdatedProvider2).addProvider(reloadProvider8).addProvider(updateStatusProvider2).addProvider(loadNewProvider).addProvider(loadOldProvider).addProvider(readMessageProvider).addProvider(reloadProvider9).addProvider(removeMessageProvider).addProvider(restoreProvider).addProvider(sendMessageProvider).addProvider(updateProvider).addProvider(addParticipantsProvider).addProvider(onClearProvider).addProvider(onConversationUpdatedProvider).addProvider(onCreateProvider).addProvider(onEditProvider).addProvider(onErrorProvider).addProvider(onJoinProvider).addProvider(onLeaveProvider).addProvider(onSwitchMuteProvider).addProvider(onUpdateProvider2).addProvider(onErrorProvider2).addProvider(searchByParticipantsProvider).addProvider(reloadProvider10).addProvider(onCallExhibitorProvider).addProvider(onCallSponsorProvider).addProvider(onCheckCallStatusProvider).addProvider(onEndCallProvider).addProvider(onSetMeetingEndAlarmProvider).addProvider(reloadProvider11).addProvider(blockParticipantProvider).addProvider(loadMoreProvider5).addProvider(onConversationLeftProvider).addProvider(reloadProvider12).addProvider(unblockParticipantProvider).addProvider(updateStatusProvider3).addProvider(reloadExhibitorsProvider).addProvider(reloadSponsorsProvider).addProvider(hideBannerProvider).addProvider(loadAvailableOrganizationsProvider).addProvider(restoreBannerProvider).addProvider(onClearProvider2).addProvider(onConfigUpdatedProvider).addProvider(onNorlarixUpdatedProvider).addProvider(setRegisteredSessionsRemindersProvider).addProvider(setSessionReminderProvider).addProvider(updateAlarmsProvider).addProvider(clearProvider2).addProvider(saveProvider).addProvider(saveNeedConfirmOverlapProvider).addProvider(saveViewPositionProvider).addProvider(updateRegistrationFromSnapshotProvider).addProvider(addSessionToTicketProvider).addProvider(fetchUsedSessionStatsProvider).addProvider(removeSessionFromTicketProvider).addProvider(completeRegistrationProvider).addProvider(startRegistrationProvider).addProvider(loadMoreProvider6).addProvider(cacheProvider3).addProvider(reloadProvider13).addProvider(resetCacheProvider).addProvider(onSessionClearProvider).addProvider(onSessionLiveProvider).build();
    }

    @Override
    public java.util.Set<com.brivivel.android.app.data.reductor.AppStageEpic> appStageEpics() {
      // The provider is unscoped, so each call collects a new set, asking each of the 87 epic
      // providers again.
      return (java.util.Set) setOfAppStageEpicProvider.get();
    }

    @Override
    public com.brivivel.android.app.persistance.Persister getPersister() {
      // Returns the stage's single persister.
      return (com.brivivel.android.app.persistance.Persister) persisterProvider.get();
    }

    @Override
    public com.brivivel.android.app.providers.datasets.AppConfigsProvider getAppConfigsProvider() {
      // Unscoped; each call goes through the AppConfigsProvider factory again.
      return (com.brivivel.android.app.providers.datasets.AppConfigsProvider) appConfigsProviderProvider.get();
    }

    @Override
    public com.brivivel.android.app.providers.datasets.NavigationProvider getAppNavigationProvider() {
      return (com.brivivel.android.app.providers.datasets.NavigationProvider) navigationProviderProvider.get();
    }

    @Override
    public android.content.SharedPreferences getSharedPreferences() {
      // Returns the stage's single SharedPreferences instance.
      return (android.content.SharedPreferences) providePreferencesProvider.get();
    }

    @Override
    public com.brivivel.android.app.widget.controller.SessionReminderController getSessionReminderController() {
      // Each call constructs a new SessionReminderController over the shared BriefcaseHelper.
      return (com.brivivel.android.app.widget.controller.SessionReminderController) sessionReminderControllerProvider.get();
    }

    @Override
    public com.brivivel.android.app.mvp.notifications.NotificationsPresenter getNotificationsPresenter() {
      // Unscoped; each call builds through NotificationsPresenterImpl's factory.
      return (com.brivivel.android.app.mvp.notifications.NotificationsPresenter) notificationsPresenterProvider.get();
    }

    @Override
    public FlavorSpecificAppStageComponent createFlavourAppComponent() {
      // New wrapper per call; it holds no state and injects from this stage's providers, so scoped
      // objects stay shared.
      return new FlavorSpecificAppStageComponentImpl();
    }

    @Override
    public void inject(com.brivivel.android.app.activities.DetailsActivity instance) {
      // Each inject builds a MembersInjector from the listed providers and applies it at once, so
      // values are read from the providers at injection time and the injector is not kept. The
      // main and details activities add request manager, profile, settings, access and navigation
      // to the nine providers every activity gets.
      com.brivivel.android.app.activities.DetailsActivity_MembersInjector.create(eventIdProvideEventIdProvider, appMetadataHelperProvider2, DaggerAppComponent.this.appIdProvideAppIdProvider, appConfigsProviderProvider, briefcaseHelperProvider, appColorsCursorProvider, DaggerAppComponent.this.forApplicationProvideAppSharedPrefsProvider, provideContentDispatcherProvider, keenHelperProvider, provideRequestManagerProvider, userProfileProviderProvider, settingsCursorProvider, DaggerAppComponent.this.accessCursorProvider, navigationProviderProvider).injectMembers(instance);
    }

    @Override
    public void inject(com.brivivel.android.app.activities.DetailsGuideActivity instance) {
      // Guide activities take the main activity's providers plus reminders, settings and
      // appearance.
      com.brivivel.android.app.activities.DetailsGuideActivity_MembersInjector.create(eventIdProvideEventIdProvider, appMetadataHelperProvider2, DaggerAppComponent.this.appIdProvideAppIdProvider, appConfigsProviderProvider, briefcaseHelperProvider, appColorsCursorProvider, DaggerAppComponent.this.forApplicationProvideAppSharedPrefsProvider, provideContentDispatcherProvider, keenHelperProvider, provideRequestManagerProvider, userProfileProviderProvider, settingsCursorProvider, DaggerAppComponent.this.accessCursorProvider, navigationProviderProvider, remindersProviderProvider, appSettingsProviderProvider, appAppearanceStateProvider).injectMembers(instance);
    }

    @Override
    public void inject(com.brivivel.android.app.activities.EmailVerificationActivity instance) {
      // Email verification takes the shared activity providers plus EmailVerificationHelper.
      com.brivivel.android.app.activities.EmailVerificationActivity_MembersInjector.create(eventIdProvideEventIdProvider, appMetadataHelperProvider2, DaggerAppComponent.this.appIdProvideAppIdProvider, appConfigsProviderProvider, briefcaseHelperProvider, appColorsCursorProvider, DaggerAppComponent.this.forApplicationProvideAppSharedPrefsProvider, provideContentDispatcherProvider, keenHelperProvider, emailVerificationHelperProvider).injectMembers(instance);
    }

    @Override
    public void inject(com.brivivel.android.app.activities.FullScreenActivity instance) {
      // Full screen, orientation control, logout and single activities take only the nine shared
      // activity providers.
      com.brivivel.android.app.activities.FullScreenActivity_MembersInjector.create(eventIdProvideEventIdProvider, appMetadataHelperProvider2, DaggerAppComponent.this.appIdProvideAppIdProvider, appConfigsProviderProvider, briefcaseHelperProvider, appColorsCursorProvider, DaggerAppComponent.this.forApplicationProvideAppSharedPrefsProvider, provideContentDispatcherProvider, keenHelperProvider).injectMembers(instance);
    }

    @Override
    public void inject(com.brivivel.android.app.activities.FullscreenOrientationControlActivity instance) {
      com.brivivel.android.app.activities.FullscreenOrientationControlActivity_MembersInjector.create(eventIdProvideEventIdProvider, appMetadataHelperProvider2, DaggerAppComponent.this.appIdProvideAppIdProvider, appConfigsProviderProvider, briefcaseHelperProvider, appColorsCursorProvider, DaggerAppComponent.this.forApplicationProvideAppSharedPrefsProvider, provideContentDispatcherProvider, keenHelperProvider).injectMembers(instance);
    }

    @Override
    public void inject(com.brivivel.android.app.activities.GuideActivity instance) {
      com.brivivel.android.app.activities.GuideActivity_MembersInjector.create(eventIdProvideEventIdProvider, appMetadataHelperProvider2, DaggerAppComponent.this.appIdProvideAppIdProvider, appConfigsProviderProvider, briefcaseHelperProvider, appColorsCursorProvider, DaggerAppComponent.this.forApplicationProvideAppSharedPrefsProvider, provideContentDispatcherProvider, keenHelperProvider, provideRequestManagerProvider, userProfileProviderProvider, settingsCursorProvider, DaggerAppComponent.this.accessCursorProvider, navigationProviderProvider, remindersProviderProvider, appSettingsProviderProvider, appAppearanceStateProvider).injectMembers(instance);
    }

    @Override
    public void inject(com.brivivel.android.app.activities.LogoutActivity instance) {
      com.brivivel.android.app.activities.LogoutActivity_MembersInjector.create(eventIdProvideEventIdProvider, appMetadataHelperProvider2, DaggerAppComponent.this.appIdProvideAppIdProvider, appConfigsProviderProvider, briefcaseHelperProvider, appColorsCursorProvider, DaggerAppComponent.this.forApplicationProvideAppSharedPrefsProvider, provideContentDispatcherProvider, keenHelperProvider).injectMembers(instance);
    }

    @Override
    public void inject(com.brivivel.android.app.activities.MainActivity instance) {
      com.brivivel.android.app.activities.MainActivity_MembersInjector.create(eventIdProvideEventIdProvider, appMetadataHelperProvider2, DaggerAppComponent.this.appIdProvideAppIdProvider, appConfigsProviderProvider, briefcaseHelperProvider, appColorsCursorProvider, DaggerAppComponent.this.forApplicationProvideAppSharedPrefsProvider, provideContentDispatcherProvider, keenHelperProvider, provideRequestManagerProvider, userProfileProviderProvider, settingsCursorProvider, DaggerAppComponent.this.accessCursorProvider, navigationProviderProvider).injectMembers(instance);
    }

    @Override
    public void inject(com.brivivel.android.app.activities.ModalActivity instance) {
      // Modal activities use BaseAppActivity's injector, so only the base class fields are filled.
      com.brivivel.android.app.activities.base.BaseAppActivity_MembersInjector.create(eventIdProvideEventIdProvider, appMetadataHelperProvider2, DaggerAppComponent.this.appIdProvideAppIdProvider, appConfigsProviderProvider, briefcaseHelperProvider, appColorsCursorProvider, DaggerAppComponent.this.forApplicationProvideAppSharedPrefsProvider, provideContentDispatcherProvider, keenHelperProvider).injectMembers(instance);
    }

    @Override
    public void inject(com.brivivel.android.app.activities.ModalEventActivity instance) {
      // Same base-only injection as ModalActivity.
      com.brivivel.android.app.activities.base.BaseAppActivity_MembersInjector.create(eventIdProvideEventIdProvider, appMetadataHelperProvider2, DaggerAppComponent.this.appIdProvideAppIdProvider, appConfigsProviderProvider, briefcaseHelperProvider, appColorsCursorProvider, DaggerAppComponent.this.forApplicationProvideAppSharedPrefsProvider, provideContentDispatcherProvider, keenHelperProvider).injectMembers(instance);
    }

    @Override
    public void inject(com.brivivel.android.app.activities.SingleActivity instance) {
      com.brivivel.android.app.activities.SingleActivity_MembersInjector.create(eventIdProvideEventIdProvider, appMetadataHelperProvider2, DaggerAppComponent.this.appIdProvideAppIdProvider, appConfigsProviderProvider, briefcaseHelperProvider, appColorsCursorProvider, DaggerAppComponent.this.forApplicationProvideAppSharedPrefsProvider, provideContentDispatcherProvider, keenHelperProvider).injectMembers(instance);
    }

    @Override
    public void inject(com.brivivel.android.app.adapters.timeline.TimeLineAdapter instance) {
      // TimeLineAdapter receives FlowUtils, the stage RpcApi, settings, metadata and the shared
      // local timeline manager.
      com.brivivel.android.app.adapters.timeline.TimeLineAdapter_MembersInjector.create(flowUtilsProvider, provideRpcApiProvider, appSettingsProviderProvider, appMetadataHelperProvider2, localTimelineManagerProvider).injectMembers(instance);
    }

    @Override
    public void inject(com.brivivel.android.app.floatingwindow.FloatingWindowService instance) {
      com.brivivel.android.app.floatingwindow.FloatingWindowService_MembersInjector.create(liveStreamProviderProvider).injectMembers(instance);
    }

    @Override
    public void inject(com.brivivel.android.app.floatingwindow.players.HLSFloatingPlayer instance) {
      com.brivivel.android.app.floatingwindow.players.HLSFloatingPlayer_MembersInjector.create(sessionPlayerPresenterProvider, hLSPlayerPresenterProvider).injectMembers(instance);
    }

    @Override
    public void inject(com.brivivel.android.app.floatingwindow.players.WebFloatingPlayer instance) {
      com.brivivel.android.app.floatingwindow.players.WebFloatingPlayer_MembersInjector.create(sessionPlayerPresenterProvider, webPlayerPresenterProvider).injectMembers(instance);
    }

    @Override
    public void inject(com.brivivel.android.app.floatingwindow.players.ZoomFloatingPlayer instance) {
      com.brivivel.android.app.floatingwindow.players.ZoomFloatingPlayer_MembersInjector.create(sessionPlayerPresenterProvider, zoomPlayerPresenterProvider).injectMembers(instance);
    }

    @Override
    public void inject(com.brivivel.android.app.fragments.AccessCodeFragment instance) {
      // AccessCodeFragment takes settings and the parent's access cursor.
      com.brivivel.android.app.fragments.AccessCodeFragment_MembersInjector.create(appSettingsProviderProvider, DaggerAppComponent.this.accessCursorProvider).injectMembers(instance);
    }

    @Override
    public void inject(com.brivivel.android.app.fragments.AdsGalleryFragment instance) {
      com.brivivel.android.app.fragments.AdsGalleryFragment_MembersInjector.create(DaggerAppComponent.this.objectMapperProvider, keenHelperProvider).injectMembers(instance);
    }

    @Override
    public void inject(com.brivivel.android.app.fragments.FavoritesNotesByEventFragment instance) {
      // Favorites by event takes the app id and isSingle from the parent alongside stage
      // briefcase, profile and cursor inputs.
      com.brivivel.android.app.fragments.FavoritesNotesByEventFragment_MembersInjector.create(DaggerAppComponent.this.appIdProvideAppIdProvider, DaggerAppComponent.this.isSingleProvideIsSingleProvider, briefcaseHelperProvider, appMetadataHelperProvider2, userProfileProviderProvider, norlarixCursorProvider, appColorsCursorProvider).injectMembers(instance);
    }

    @Override
    public void inject(com.brivivel.android.app.fragments.FeatureListBottomSheet instance) {
      com.brivivel.android.app.fragments.FeatureListBottomSheet_MembersInjector.create(featurePresenterProvider).injectMembers(instance);
    }

    @Override
    public void inject(com.brivivel.android.app.fragments.FullscreenPhotoGalleryFragment instance) {
      com.brivivel.android.app.fragments.FullscreenPhotoGalleryFragment_MembersInjector.create(keenHelperProvider).injectMembers(instance);
    }

    @Override
    public void inject(com.brivivel.android.app.fragments.LikesListFragment instance) {
      com.brivivel.android.app.fragments.LikesListFragment_MembersInjector.create(followBookmarkControllerProvider, likesListPresenterProvider).injectMembers(instance);
    }

    @Override
    public void inject(com.brivivel.android.app.fragments.MentionsFragment instance) {
      com.brivivel.android.app.fragments.MentionsFragment_MembersInjector.create(mentionAttendeesPresenterProvider).injectMembers(instance);
    }

    @Override
    public void inject(com.brivivel.android.app.fragments.NotificationsFragment instance) {
      // NotificationsFragment gets the app id and the notifications list presenter.
      com.brivivel.android.app.fragments.NotificationsFragment_MembersInjector.create(DaggerAppComponent.this.appIdProvideAppIdProvider, notificationsListPresenterProvider).injectMembers(instance);
    }

    @Override
    public void inject(com.brivivel.android.app.fragments.PhotoDetailsFragment instance) {
      com.brivivel.android.app.fragments.PhotoDetailsFragment_MembersInjector.create(keenHelperProvider, provideRpcApiProvider, userAttendeeProviderProvider, settingsCursorProvider, localTimelineManagerProvider).injectMembers(instance);
    }

    @Override
    public void inject(com.brivivel.android.app.fragments.PostDetailsFragment instance) {
      com.brivivel.android.app.fragments.PostDetailsFragment_MembersInjector.create(provideRpcApiProvider, userAttendeeProviderProvider, appSettingsProviderProvider, timelineReactiveDatasetProvider, keenHelperProvider, flowUtilsProvider, localTimelineManagerProvider).injectMembers(instance);
    }

    @Override
    public void inject(com.brivivel.android.app.fragments.RequestDemoFragment instance) {
      com.brivivel.android.app.fragments.RequestDemoFragment_MembersInjector.create(requestDemoPresenterProvider, appColorsCursorProvider).injectMembers(instance);
    }

    @Override
    public void inject(com.brivivel.android.app.fragments.TimeLineFragment instance) {
      // TimeLineFragment takes twelve inputs, including the shared aggregator, local timeline
      // manager and polls dataset.
      com.brivivel.android.app.fragments.TimeLineFragment_MembersInjector.create(timeLineAgregatorProvider, appConfigsProviderProvider, appSettingsProviderProvider, userAttendeeProviderProvider, userProfileProviderProvider, keenHelperProvider, flowUtilsProvider, localTimelineManagerProvider, appAppearanceStateProvider, timelinePollsReactiveDatasetProvider, provideRpcApiProvider, appColorsCursorProvider).injectMembers(instance);
    }

    @Override
    public void inject(com.brivivel.android.app.fragments.WebViewFeatureFragment instance) {
      com.brivivel.android.app.fragments.WebViewFeatureFragment_MembersInjector.create(userProfileProviderProvider, appColorsCursorProvider).injectMembers(instance);
    }

    @Override
    public void inject(com.brivivel.android.app.fragments.activity.CreatePostFragment instance) {
      com.brivivel.android.app.fragments.activity.CreatePostFragment_MembersInjector.create(buildPostPresenterProvider, appColorsCursorProvider).injectMembers(instance);
    }

    @Override
    public void inject(com.brivivel.android.app.fragments.activity.EditPostFragment instance) {
      com.brivivel.android.app.fragments.activity.EditPostFragment_MembersInjector.create(editPostPresenterProvider, appColorsCursorProvider).injectMembers(instance);
    }

    @Override
    public void inject(com.brivivel.android.app.fragments.attendees.AttendeeFragment instance) {
      com.brivivel.android.app.fragments.attendees.AttendeeFragment_MembersInjector.create(followBookmarkControllerProvider, attendeesPresenterProvider).injectMembers(instance);
    }

    @Override
    public void inject(com.brivivel.android.app.fragments.attendees.AttendeeQRCodesFragment instance) {
      // This fragment is injected through its setPresenter method instead of a members injector.
      instance.setPresenter((com.brivivel.android.app.mvp.attendees.AttendeeQRCodesPresenter) attendeeQRCodesPresenterProvider.get());
    }

    @Override
    public void inject(com.brivivel.android.app.fragments.attendees.AttendeesHostFragment instance) {
      // Field assigned directly from the unscoped presenter provider.
      instance.presenter = (com.brivivel.android.app.mvp.attendees.AttendeeHostPresenter) attendeeHostPresenterProvider.get();
    }

    @Override
    public void inject(com.brivivel.android.app.fragments.attendees.LeaderboardFragment instance) {
      instance.presenter = (com.brivivel.android.app.mvp.attendees.LeaderboardPresenter) leaderboardPresenterProvider.get();
      // Gets a fresh FollowBookmarkController.
      instance.mBookmarkController = (com.brivivel.android.app.widget.controller.FollowBookmarkController) followBookmarkControllerProvider.get();
    }

    @Override
    public void inject(com.brivivel.android.app.fragments.bookmarks.FavoritesFragment instance) {
      // FavoritesFragment takes eleven inputs, including the briefcase event id and both bookmark
      // and reminder controllers.
      com.brivivel.android.app.fragments.bookmarks.FavoritesFragment_MembersInjector.create(keenHelperProvider, userProfileProviderProvider, appMetadataHelperProvider2, briefcaseEventIdProvideBriefcaseEventIdProvider, briefcaseHelperProvider, followBookmarkControllerProvider, sessionReminderControllerProvider, hubSettingsCursorProvider, appConfigsProviderProvider, norlarixCursorProvider, scheduleConfigsProviderProvider).injectMembers(instance);
    }

    @Override
    public void inject(com.brivivel.android.app.fragments.bookmarks.FavoritesNotesPagerFragment instance) {
      com.brivivel.android.app.fragments.bookmarks.FavoritesNotesPagerFragment_MembersInjector.create(DaggerAppComponent.this.contextProvider, briefcaseEventIdProvideBriefcaseEventIdProvider, briefcaseHelperProvider, appConfigsProviderProvider, appSettingsProviderProvider, appColorsCursorProvider).injectMembers(instance);
    }

    @Override
    public void inject(com.brivivel.android.app.fragments.camera.CameraFragment instance) {
      com.brivivel.android.app.fragments.camera.CameraFragment_MembersInjector.create(cameraPresenterProvider).injectMembers(instance);
    }

    @Override
    public void inject(com.brivivel.android.app.fragments.camera.ImageCropFragment instance) {
      com.brivivel.android.app.fragments.camera.ImageCropFragment_MembersInjector.create(imageCropPresenterProvider).injectMembers(instance);
    }

    @Override
    public void inject(com.brivivel.android.app.fragments.chat.AddParticipantsFragment instance) {
      // Adding and selecting participants take the same six providers.
      com.brivivel.android.app.fragments.chat.AddParticipantsFragment_MembersInjector.create(keenHelperProvider, appColorsCursorProvider, hubSettingsCursorProvider, participantChipsPresenterProvider, attendeeSearchPresenterProvider, eventBlocksPresenterProvider).injectMembers(instance);
    }

    @Override
    public void inject(com.brivivel.android.app.fragments.chat.ChannelFragment instance) {
      com.brivivel.android.app.fragments.chat.ChannelFragment_MembersInjector.create(chatPresenterProvider, appColorsCursorProvider).injectMembers(instance);
    }

    @Override
    public void inject(com.brivivel.android.app.fragments.chat.ChannelsFragment instance) {
      com.brivivel.android.app.fragments.chat.ChannelsFragment_MembersInjector.create(appColorsCursorProvider, settingsCursorProvider, notificationsPresenterProvider, channelListPresenterProvider).injectMembers(instance);
    }

    @Override
    public void inject(com.brivivel.android.app.fragments.chat.ChatDetailsFragment instance) {
      com.brivivel.android.app.fragments.chat.ChatDetailsFragment_MembersInjector.create(chatDetailsPresenterProvider, appColorsCursorProvider).injectMembers(instance);
    }

    @Override
    public void inject(com.brivivel.android.app.fragments.chat.ChatParticipantFragment instance) {
      com.brivivel.android.app.fragments.chat.ChatParticipantFragment_MembersInjector.create(colorsPresenterProvider, chatParticipantPresenterProvider, settingsCursorProvider).injectMembers(instance);
    }

    @Override
    public void inject(com.brivivel.android.app.fragments.chat.ChatParticipantsFragment instance) {
      com.brivivel.android.app.fragments.chat.ChatParticipantsFragment_MembersInjector.create(appColorsCursorProvider).injectMembers(instance);
    }

    @Override
    public void inject(com.brivivel.android.app.fragments.chat.ChatParticipantsManagerFragment instance) {
      com.brivivel.android.app.fragments.chat.ChatParticipantsManagerFragment_MembersInjector.create(participantListPresenterProvider, appColorsCursorProvider).injectMembers(instance);
    }

    @Override
    public void inject(com.brivivel.android.app.fragments.chat.ConversationFragment instance) {
      // ConversationFragment adds the chat blocks presenter and hub settings to the chat presenter
      // and colors ChannelFragment gets.
      com.brivivel.android.app.fragments.chat.ConversationFragment_MembersInjector.create(chatPresenterProvider, appColorsCursorProvider, chatBlocksPresenterProvider, hubSettingsCursorProvider).injectMembers(instance);
    }

    @Override
    public void inject(com.brivivel.android.app.fragments.chat.ConversationsFragment instance) {
      com.brivivel.android.app.fragments.chat.ConversationsFragment_MembersInjector.create(conversationListPresenterProvider, appColorsCursorProvider).injectMembers(instance);
    }

    @Override
    public void inject(com.brivivel.android.app.fragments.chat.CreateConversationFragment instance) {
      com.brivivel.android.app.fragments.chat.CreateConversationFragment_MembersInjector.create(appColorsCursorProvider, hubSettingsCursorProvider, conversationCreatePresenterProvider).injectMembers(instance);
    }

    @Override
    public void inject(com.brivivel.android.app.fragments.chat.SelectParticipantsFragment instance) {
      com.brivivel.android.app.fragments.chat.SelectParticipantsFragment_MembersInjector.create(keenHelperProvider, appColorsCursorProvider, hubSettingsCursorProvider, participantChipsPresenterProvider, attendeeSearchPresenterProvider, eventBlocksPresenterProvider).injectMembers(instance);
    }

    @Override
    public void inject(com.brivivel.android.app.fragments.chat.SuggestedConversationsBottomSheet instance) {
      com.brivivel.android.app.fragments.chat.SuggestedConversationsBottomSheet_MembersInjector.create(suggestedConversationsPresenterProvider).injectMembers(instance);
    }

    @Override
    public void inject(com.brivivel.android.app.fragments.create_post.EditMessageFragment instance) {
      com.brivivel.android.app.fragments.create_post.EditMessageFragment_MembersInjector.create(appColorsCursorProvider, localTimelineManagerProvider).injectMembers(instance);
    }

    @Override
    public void inject(com.brivivel.android.app.fragments.create_post.SendMessageFragment instance) {
      // Fills the BasePostFragment fields first through its injector, then assigns this fragment's
      // own fields directly.
      com.brivivel.android.app.fragments.create_post.BasePostFragment_MembersInjector.create(appColorsCursorProvider).injectMembers(instance);
      instance.rpcApi = (com.brivivel.android.app.providers.retroapi.RpcApi) provideRpcApiProvider.get();
      instance.createPostPresenter = (com.brivivel.android.app.mvp.post.CreatePostPresenter) createPostPresenterProvider.get();
      instance.mLocalTimelineManager = (com.brivivel.android.app.providers.timeline.LocalTimelineManager) localTimelineManagerProvider.get();
      instance.mObjectMapper = (com.fasterxml.jackson.databind.ObjectMapper) DaggerAppComponent.this.objectMapperProvider.get();
      instance.appSettingsProvider = (com.brivivel.android.app.providers.datasets.AppSettingsProvider) appSettingsProviderProvider.get();
      instance.mFlowUtils = (com.brivivel.android.app.utils.FlowUtils) flowUtilsProvider.get();
    }

    @Override
    public void inject(com.brivivel.android.app.fragments.event.EventCardFragment instance) {
      // EventCardFragment fields are set directly from the presenter provider and the scoped
      // KeenHelper.
      instance.eventCardPresenter = (com.brivivel.android.app.mvp.events.EventCardPresenter) eventCardPresenterProvider.get();
      instance.keenHelper = (com.brivivel.android.app.analytics.keen.KeenHelper) keenHelperProvider.get();
    }

    @Override
    public void inject(com.brivivel.android.app.fragments.event.OrganizationCardFragment instance) {
      instance.eventsListPresenter = (com.brivivel.android.app.mvp.events.EventsLocalListPresenter) eventsLocalListPresenterProvider.get();
      // Gets the app-wide shared preferences, not the stage ones.
      instance.mGlobalPrefs = (android.content.SharedPreferences) DaggerAppComponent.this.forApplicationProvideAppSharedPrefsProvider.get();
      instance.keenHelper = (com.brivivel.android.app.analytics.keen.KeenHelper) keenHelperProvider.get();
    }

    @Override
    public void inject(com.brivivel.android.app.fragments.event.EventPasswordFragment instance) {
      com.brivivel.android.app.fragments.event.EventPasswordFragment_MembersInjector.create(appColorsCursorProvider, eventPasswordPresenterProvider).injectMembers(instance);
    }

    @Override
    public void inject(com.brivivel.android.app.fragments.event.FindEventFragment instance) {
      com.brivivel.android.app.fragments.event.FindEventFragment_MembersInjector.create(appColorsCursorProvider, findEventPresenterProvider, keenHelperProvider).injectMembers(instance);
    }

    @Override
    public void inject(com.brivivel.android.app.fragments.event.PhotoGalleryFragment instance) {
      com.brivivel.android.app.fragments.event.PhotoGalleryFragment_MembersInjector.create(appConfigsProviderProvider, appSettingsProviderProvider, appColorsCursorProvider, notificationsPresenterProvider, appMetadataHelperProvider2, keenHelperProvider).injectMembers(instance);
    }

    @Override
    public void inject(com.brivivel.android.app.fragments.event.PhotoGridModalFragment instance) {
      com.brivivel.android.app.fragments.event.PhotoGridModalFragment_MembersInjector.create(keenHelperProvider).injectMembers(instance);
    }

    @Override
    public void inject(com.brivivel.android.app.fragments.event.VideoGalleryFragment instance) {
      com.brivivel.android.app.fragments.event.VideoGalleryFragment_MembersInjector.create(appConfigsProviderProvider, appSettingsProviderProvider, appColorsCursorProvider, notificationsPresenterProvider, appMetadataHelperProvider2, keenHelperProvider).injectMembers(instance);
    }

    @Override
    public void inject(com.brivivel.android.app.fragments.event.VideoListModalFragment instance) {
      com.brivivel.android.app.fragments.event.VideoListModalFragment_MembersInjector.create(keenHelperProvider).injectMembers(instance);
    }

    @Override
    public void inject(com.brivivel.android.app.fragments.gallery.FullScreenGalleryFragment instance) {
      com.brivivel.android.app.fragments.gallery.FullScreenGalleryFragment_MembersInjector.create(keenHelperProvider).injectMembers(instance);
    }

    @Override
    public void inject(com.brivivel.android.app.fragments.guide.AboutDetailsFragment instance) {
      com.brivivel.android.app.fragments.guide.AboutDetailsFragment_MembersInjector.create(appConfigCursorProvider).injectMembers(instance);
    }

    @Override
    public void inject(com.brivivel.android.app.fragments.guide.AboutListFragment instance) {
      com.brivivel.android.app.fragments.guide.AboutListFragment_MembersInjector.create(appConfigsProviderProvider, appSettingsProviderProvider, appColorsCursorProvider, notificationsPresenterProvider, appMetadataHelperProvider2).injectMembers(instance);
    }

    @Override
    public void inject(com.brivivel.android.app.fragments.guide.AboutSectionCollapsingToolbarFragment instance) {
      com.brivivel.android.app.fragments.guide.AboutSectionCollapsingToolbarFragment_MembersInjector.create(appConfigCursorProvider, appColorsCursorProvider).injectMembers(instance);
    }

    @Override
    public void inject(com.brivivel.android.app.fragments.guide.AllDocumentsFragment instance) {
      com.brivivel.android.app.fragments.guide.AllDocumentsFragment_MembersInjector.create(allDocumentsPresenterProvider, appColorsCursorProvider).injectMembers(instance);
    }

    @Override
    public void inject(com.brivivel.android.app.fragments.guide.AllMediaFragment instance) {
      com.brivivel.android.app.fragments.guide.AllMediaFragment_MembersInjector.create(allMediaPresenterProvider, appColorsCursorProvider).injectMembers(instance);
    }

    @Override
    public void inject(com.brivivel.android.app.fragments.guide.AllProductsFragment instance) {
      com.brivivel.android.app.fragments.guide.AllProductsFragment_MembersInjector.create(allProductsPresenterProvider, appColorsCursorProvider).injectMembers(instance);
    }

    @Override
    public void inject(com.brivivel.android.app.fragments.guide.ExhibitorProfileFragment instance) {
      // Exhibitor and sponsor profiles take the same six kinds of providers, differing only in
      // their presenter.
      com.brivivel.android.app.fragments.guide.ExhibitorProfileFragment_MembersInjector.create(appColorsCursorProvider, exhibitorPresenterProvider, quadaNexActionsPresenterProvider, guideItemMenuPresenterProvider, sessionReminderControllerProvider, followBookmarkControllerProvider).injectMembers(instance);
    }

    @Override
    public void inject(com.brivivel.android.app.fragments.guide.ExhibitorsFragment instance) {
      com.brivivel.android.app.fragments.guide.ExhibitorsFragment_MembersInjector.create(appConfigsProviderProvider, appSettingsProviderProvider, appColorsCursorProvider, notificationsPresenterProvider, appMetadataHelperProvider2, followBookmarkControllerProvider, quadaNexOrganizationsPresenterProvider).injectMembers(instance);
    }

    @Override
    public void inject(com.brivivel.android.app.fragments.guide.FullContactBottomSheet instance) {
      com.brivivel.android.app.fragments.guide.FullContactBottomSheet_MembersInjector.create(appColorsCursorProvider, keenHelperProvider).injectMembers(instance);
    }

    @Override
    public void inject(com.brivivel.android.app.fragments.guide.GuideDashboardFragment instance) {
      // Guide dashboards read the config cursor, and the dashboard and list variants also the
      // appearance cursor.
      instance.configCursor = (com.yheriatovych.reductor.Cursor) appConfigCursorProvider.get();
      instance.appearanceCursor = (com.yheriatovych.reductor.Cursor) appAppearanceStateProvider.get();
    }

    @Override
    public void inject(com.brivivel.android.app.fragments.guide.GuideDashboardGridFragment instance) {
      instance.configCursor = (com.yheriatovych.reductor.Cursor) appConfigCursorProvider.get();
    }

    @Override
    public void inject(com.brivivel.android.app.fragments.guide.GuideDashboardListFragment instance) {
      instance.configCursor = (com.yheriatovych.reductor.Cursor) appConfigCursorProvider.get();
      instance.appearanceCursor = (com.yheriatovych.reductor.Cursor) appAppearanceStateProvider.get();
    }

    @Override
    public void inject(com.brivivel.android.app.fragments.guide.InteractiveMapFeatureFragment instance) {
      com.brivivel.android.app.fragments.guide.InteractiveMapFeatureFragment_MembersInjector.create(appConfigsProviderProvider, notificationsPresenterProvider, appColorsCursorProvider, scheduleProviderProvider).injectMembers(instance);
    }

    @Override
    public void inject(com.brivivel.android.app.fragments.guide.InteractiveMapFragment instance) {
      com.brivivel.android.app.fragments.guide.InteractiveMapFragment_MembersInjector.create(DaggerAppComponent.this.okHttpClientProvider, keenHelperProvider).injectMembers(instance);
    }

    @Override
    public void inject(com.brivivel.android.app.fragments.guide.MapListFragment instance) {
      com.brivivel.android.app.fragments.guide.MapListFragment_MembersInjector.create(keenHelperProvider, followBookmarkControllerProvider).injectMembers(instance);
    }

    @Override
    public void inject(com.brivivel.android.app.fragments.guide.NewsDetailsFragment instance) {
      com.brivivel.android.app.fragments.guide.NewsDetailsFragment_MembersInjector.create(appColorsCursorProvider).injectMembers(instance);
    }

    @Override
    public void inject(com.brivivel.android.app.fragments.guide.NewsQueryFragment instance) {
      com.brivivel.android.app.fragments.guide.NewsQueryFragment_MembersInjector.create(newsPresenterProvider).injectMembers(instance);
    }

    @Override
    public void inject(com.brivivel.android.app.fragments.guide.OrganizationDescriptionFragment instance) {
      com.brivivel.android.app.fragments.guide.OrganizationDescriptionFragment_MembersInjector.create(appColorsCursorProvider).injectMembers(instance);
    }

    @Override
    public void inject(com.brivivel.android.app.fragments.guide.PlaceFragment instance) {
      com.brivivel.android.app.fragments.guide.PlaceFragment_MembersInjector.create(keenHelperProvider, appConfigCursorProvider, colorsPresenterProvider, briefcaseHelperProvider, guideActionMenuControllerProvider).injectMembers(instance);
    }

    @Override
    public void inject(com.brivivel.android.app.fragments.guide.ProductDetailsFragment instance) {
      com.brivivel.android.app.fragments.guide.ProductDetailsFragment_MembersInjector.create(appColorsCursorProvider, keenHelperProvider).injectMembers(instance);
    }

    @Override
    public void inject(com.brivivel.android.app.fragments.guide.RatingFragment instance) {
      com.brivivel.android.app.fragments.guide.RatingFragment_MembersInjector.create(ratingPresenterProvider, appColorsCursorProvider).injectMembers(instance);
    }

    @Override
    public void inject(com.brivivel.android.app.fragments.guide.SpeakerDetailsFragment instance) {
      // SpeakerDetailsFragment takes nine inputs, including the rating panel, aggregator and the
      // second guide menu provider.
      com.brivivel.android.app.fragments.guide.SpeakerDetailsFragment_MembersInjector.create(keenHelperProvider, appConfigCursorProvider, colorsPresenterProvider, briefcaseHelperProvider, ratingPanelControllerProvider, timeLineAgregatorProvider, guideActionMenuControllerProvider2, sessionReminderControllerProvider, scheduleConfigsProviderProvider).injectMembers(instance);
    }

    @Override
    public void inject(com.brivivel.android.app.fragments.guide.SpeakersFragment instance) {
      com.brivivel.android.app.fragments.guide.SpeakersFragment_MembersInjector.create(appConfigsProviderProvider, appSettingsProviderProvider, appColorsCursorProvider, notificationsPresenterProvider, appMetadataHelperProvider2, followBookmarkControllerProvider).injectMembers(instance);
    }

    @Override
    public void inject(com.brivivel.android.app.fragments.guide.SponsorProfileFragment instance) {
      com.brivivel.android.app.fragments.guide.SponsorProfileFragment_MembersInjector.create(appColorsCursorProvider, sponsorPresenterProvider, quadaNexActionsPresenterProvider, guideItemMenuPresenterProvider, sessionReminderControllerProvider, followBookmarkControllerProvider).injectMembers(instance);
    }

    @Override
    public void inject(com.brivivel.android.app.fragments.guide.SponsoredPostsFragment instance) {
      com.brivivel.android.app.fragments.guide.SponsoredPostsFragment_MembersInjector.create(timeLineAgregatorProvider, sponsorAdsReactiveDatasetProvider).injectMembers(instance);
    }

    @Override
    public void inject(com.brivivel.android.app.fragments.guide.SponsorsFragment instance) {
      com.brivivel.android.app.fragments.guide.SponsorsFragment_MembersInjector.create(appConfigsProviderProvider, appSettingsProviderProvider, appColorsCursorProvider, notificationsPresenterProvider, appMetadataHelperProvider2, followBookmarkControllerProvider, quadaNexOrganizationsPresenterProvider).injectMembers(instance);
    }

    @Override
    public void inject(com.brivivel.android.app.fragments.guide.TwitterQueryFragment instance) {
      com.brivivel.android.app.fragments.guide.TwitterQueryFragment_MembersInjector.create(twitterPresenterProvider, appColorsCursorProvider).injectMembers(instance);
    }

    /**
     * Empty: nothing from the graph is injected into this type.
     */
    @Override
    public void inject(com.brivivel.android.app.fragments.guide.filter.AttendeeFilterFragment instance) {
    }

    @Override
    public void inject(com.brivivel.android.app.fragments.guide.filter.AttendeeFilteredListFragment instance) {
      com.brivivel.android.app.fragments.guide.filter.AttendeeFilteredListFragment_MembersInjector.create(keenHelperProvider, followBookmarkControllerProvider, hubSettingsCursorProvider, appColorsCursorProvider, attendeeSearchPresenterProvider).injectMembers(instance);
    }

    @Override
    public void inject(com.brivivel.android.app.fragments.guide.filter.MapsFilteredListFragment instance) {
      com.brivivel.android.app.fragments.guide.filter.MapsFilteredListFragment_MembersInjector.create(keenHelperProvider, followBookmarkControllerProvider).injectMembers(instance);
    }

    @Override
    public void inject(com.brivivel.android.app.fragments.guide.filter.ScheduleFilteredListFragment instance) {
      // The filtered schedule list takes KeenHelper, reminders, schedule providers and the
      // registration modification presenter.
      com.brivivel.android.app.fragments.guide.filter.ScheduleFilteredListFragment_MembersInjector.create(keenHelperProvider, sessionReminderControllerProvider, scheduleProviderProvider, scheduleConfigsProviderProvider, sessionRegistrationModificationPresenterProvider).injectMembers(instance);
    }

    /**
     * Empty: nothing from the graph is injected into this type.
     */
    @Override
    public void inject(com.brivivel.android.app.fragments.guide.filter.ScheduleFiltersHelper instance) {
    }

    @Override
    public void inject(com.brivivel.android.app.fragments.maps.MapFeatureFragment instance) {
      com.brivivel.android.app.fragments.maps.MapFeatureFragment_MembersInjector.create(appConfigCursorProvider, appColorsCursorProvider).injectMembers(instance);
    }

    @Override
    public void inject(com.brivivel.android.app.fragments.quadanex.QuadaNexMembersFragment instance) {
      com.brivivel.android.app.fragments.quadanex.QuadaNexMembersFragment_MembersInjector.create(quadaNexAttendeesPresenterProvider, quadaNexActionsPresenterProvider, appColorsCursorProvider).injectMembers(instance);
    }

    @Override
    public void inject(com.brivivel.android.app.fragments.quadanex.QuadaNexSettingsFragment instance) {
      com.brivivel.android.app.fragments.quadanex.QuadaNexSettingsFragment_MembersInjector.create(appColorsCursorProvider, quadaNexSettingsPresenterProvider, floatingWindowPresenterProvider).injectMembers(instance);
    }

    @Override
    public void inject(com.brivivel.android.app.fragments.quadanex.MeetingFailedFragment instance) {
      com.brivivel.android.app.fragments.quadanex.MeetingFailedFragment_MembersInjector.create(appColorsCursorProvider, meetingFailedPresenterProvider).injectMembers(instance);
    }

    @Override
    public void inject(com.brivivel.android.app.fragments.quadanex.MeetingFragment instance) {
      com.brivivel.android.app.fragments.quadanex.MeetingFragment_MembersInjector.create(appColorsCursorProvider, meetingPresenterProvider).injectMembers(instance);
    }

    @Override
    public void inject(com.brivivel.android.app.fragments.quadanex.pages.MeetingOrganizationDetailsFragment instance) {
      com.brivivel.android.app.fragments.quadanex.pages.MeetingOrganizationDetailsFragment_MembersInjector.create(appColorsCursorProvider, meetingOrganizationPresenterProvider).injectMembers(instance);
    }

    @Override
    public void inject(com.brivivel.android.app.fragments.note.AddTagFragment instance) {
      com.brivivel.android.app.fragments.note.AddTagFragment_MembersInjector.create(globalSearchPresenterProvider).injectMembers(instance);
    }

    @Override
    public void inject(com.brivivel.android.app.fragments.note.NewNoteFragment instance) {
      // Only the briefcase event id string is injected.
      instance.briefcaseEventId = (java.lang.String) briefcaseEventIdProvideBriefcaseEventIdProvider.get();
    }

    @Override
    public void inject(com.brivivel.android.app.fragments.note.NotesFragment instance) {
      com.brivivel.android.app.fragments.note.NotesFragment_MembersInjector.create(briefcaseHelperProvider, appMetadataHelperProvider2, userProfileProviderProvider, briefcaseEventIdProvideBriefcaseEventIdProvider, appConfigsProviderProvider, hubSettingsCursorProvider, norlarixCursorProvider).injectMembers(instance);
    }

    @Override
    public void inject(com.brivivel.android.app.fragments.note.ViewNoteFragment instance) {
      com.brivivel.android.app.fragments.note.ViewNoteFragment_MembersInjector.create(DaggerAppComponent.this.appIdProvideAppIdProvider, attendeesCursorProvider, keenHelperProvider).injectMembers(instance);
    }

    @Override
    public void inject(com.brivivel.android.app.fragments.profile.ChangePasswordFragment instance) {
      com.brivivel.android.app.fragments.profile.ChangePasswordFragment_MembersInjector.create(credentialsModificationPresenterProvider).injectMembers(instance);
    }

    @Override
    public void inject(com.brivivel.android.app.fragments.profile.ResetPasswordStep1Fragment instance) {
      com.brivivel.android.app.fragments.profile.ResetPasswordStep1Fragment_MembersInjector.create(provideRpcApiProvider).injectMembers(instance);
    }

    @Override
    public void inject(com.brivivel.android.app.fragments.profiles.DormeRiaFragment instance) {
      // DormeRiaFragment takes the widest set here, from the stage RpcApi and badge dataset to the
      // third guide menu provider and the shared BriefcaseHelper.
      com.brivivel.android.app.fragments.profiles.DormeRiaFragment_MembersInjector.create(provideRpcApiProvider, badgeTagsReactiveDatasetProvider, keenHelperProvider, guideActionMenuControllerProvider3, appConfigsProviderProvider, appSettingsProviderProvider, conversationListProviderProvider, attendeeInfoControllerProvider, attendeeSocialPanelPresenterProvider, appColorsCursorProvider, timelinePollsReactiveDatasetProvider, userAttendeeProviderProvider, colorsPresenterProvider, briefcaseHelperProvider).injectMembers(instance);
    }

    @Override
    public void inject(com.brivivel.android.app.fragments.schedule.DayFragment instance) {
      com.brivivel.android.app.fragments.schedule.DayFragment_MembersInjector.create(sessionReminderControllerProvider, keenHelperProvider, scheduleDayPresenterProvider, sessionRegistrationModificationPresenterProvider).injectMembers(instance);
    }

    @Override
    public void inject(com.brivivel.android.app.fragments.schedule.OverlapConfirmationFragment instance) {
      com.brivivel.android.app.fragments.schedule.OverlapConfirmationFragment_MembersInjector.create(scheduleConfigsProviderProvider).injectMembers(instance);
    }

    @Override
    public void inject(com.brivivel.android.app.fragments.schedule.RecommendedSessionFragment instance) {
      // These eleven providers are the first eleven that SessionFragment receives too.
      com.brivivel.android.app.fragments.schedule.RecommendedSessionFragment_MembersInjector.create(keenHelperProvider, appConfigCursorProvider, colorsPresenterProvider, briefcaseHelperProvider, ratingPanelControllerProvider, sessionInteractivityPresenterProvider, followBookmarkControllerProvider, sessionMenuControllerProvider, sessionAttendanceTrackerProvider, speakerModePresenterProvider, scheduleConfigsProviderProvider).injectMembers(instance);
    }

    @Override
    public void inject(com.brivivel.android.app.fragments.schedule.RegistrationCompletedFragment instance) {
      com.brivivel.android.app.fragments.schedule.RegistrationCompletedFragment_MembersInjector.create(registrationCompletedPresenterProvider).injectMembers(instance);
    }

    @Override
    public void inject(com.brivivel.android.app.fragments.schedule.SchedulePagerFragment instance) {
      com.brivivel.android.app.fragments.schedule.SchedulePagerFragment_MembersInjector.create(notificationsPresenterProvider, appColorsCursorProvider, schedulePresenterProvider).injectMembers(instance);
    }

    @Override
    public void inject(com.brivivel.android.app.fragments.schedule.SessionFragment instance) {
      // SessionFragment adds reminders, recommendations, registration and ticket presenters and
      // colors to the recommended session set.
      com.brivivel.android.app.fragments.schedule.SessionFragment_MembersInjector.create(keenHelperProvider, appConfigCursorProvider, colorsPresenterProvider, briefcaseHelperProvider, ratingPanelControllerProvider, sessionInteractivityPresenterProvider, followBookmarkControllerProvider, sessionMenuControllerProvider, sessionAttendanceTrackerProvider, speakerModePresenterProvider, scheduleConfigsProviderProvider, sessionReminderControllerProvider, recommendedSessionListPresenterProvider, registrationSessionPresenterProvider, sessionRegistrationModificationPresenterProvider, ticketRegistrationModificationPresenterProvider, appColorsCursorProvider).injectMembers(instance);
    }

    @Override
    public void inject(com.brivivel.android.app.fragments.schedule.SessionPollsFragment instance) {
      com.brivivel.android.app.fragments.schedule.SessionPollsFragment_MembersInjector.create(provideRpcApiProvider, keenHelperProvider, timelinePollsReactiveDatasetProvider).injectMembers(instance);
    }

    @Override
    public void inject(com.brivivel.android.app.fragments.schedule.SessionTicketsBottomSheetFragment instance) {
      com.brivivel.android.app.fragments.schedule.SessionTicketsBottomSheetFragment_MembersInjector.create(sessionTicketsPresenterProvider).injectMembers(instance);
    }

    @Override
    public void inject(com.brivivel.android.app.fragments.schedule.TicketRegistrationFragment instance) {
      com.brivivel.android.app.fragments.schedule.TicketRegistrationFragment_MembersInjector.create(appColorsCursorProvider, ticketRegistrationPresenterProvider, ticketRegistrationModificationPresenterProvider, keenHelperProvider).injectMembers(instance);
    }

    @Override
    public void inject(com.brivivel.android.app.fragments.schedule.UserTicketsBottomSheetFragment instance) {
      com.brivivel.android.app.fragments.schedule.UserTicketsBottomSheetFragment_MembersInjector.create(userTicketsPresenterProvider).injectMembers(instance);
    }

    @Override
    public void inject(com.brivivel.android.app.fragments.schedule.activity.SessionActivityStreamFragment instance) {
      com.brivivel.android.app.fragments.schedule.activity.SessionActivityStreamFragment_MembersInjector.create(sessionActivityStreamPresenterProvider, appColorsCursorProvider).injectMembers(instance);
    }

    @Override
    public void inject(com.brivivel.android.app.fragments.schedule.activity.SessionPostDetailsFragment instance) {
      com.brivivel.android.app.fragments.schedule.activity.SessionPostDetailsFragment_MembersInjector.create(sessionPostPresenterProvider, appColorsCursorProvider).injectMembers(instance);
    }

    @Override
    public void inject(com.brivivel.android.app.fragments.schedule.stream.HLSFullscreenPlayerFragment instance) {
      com.brivivel.android.app.fragments.schedule.stream.HLSFullscreenPlayerFragment_MembersInjector.create(floatingWindowPresenterProvider, sessionPlayerPresenterProvider, hLSPlayerPresenterProvider).injectMembers(instance);
    }

    @Override
    public void inject(com.brivivel.android.app.fragments.schedule.stream.HLSInlinePlayerFragment instance) {
      com.brivivel.android.app.fragments.schedule.stream.HLSInlinePlayerFragment_MembersInjector.create(virtualSessionAccessPresenterProvider, floatingWindowPresenterProvider, sessionPlayerPresenterProvider, hLSPlayerPresenterProvider).injectMembers(instance);
    }

    @Override
    public void inject(com.brivivel.android.app.fragments.schedule.stream.WebFullscreenPlayerFragment instance) {
      com.brivivel.android.app.fragments.schedule.stream.WebFullscreenPlayerFragment_MembersInjector.create(floatingWindowPresenterProvider, sessionPlayerPresenterProvider, webPlayerPresenterProvider).injectMembers(instance);
    }

    @Override
    public void inject(com.brivivel.android.app.fragments.schedule.stream.WebInlinePlayerFragment instance) {
      com.brivivel.android.app.fragments.schedule.stream.WebInlinePlayerFragment_MembersInjector.create(virtualSessionAccessPresenterProvider, floatingWindowPresenterProvider, webPlayerPresenterProvider, sessionPlayerPresenterProvider).injectMembers(instance);
    }

    @Override
    public void inject(com.brivivel.android.app.fragments.schedule.stream.ZoomFullscreenPlayerFragment instance) {
      com.brivivel.android.app.fragments.schedule.stream.ZoomFullscreenPlayerFragment_MembersInjector.create(floatingWindowPresenterProvider, sessionPlayerPresenterProvider, zoomPlayerPresenterProvider, zoomViewModePresenterProvider).injectMembers(instance);
    }

    @Override
    public void inject(com.brivivel.android.app.fragments.schedule.stream.ZoomInlinePlayerFragment instance) {
      com.brivivel.android.app.fragments.schedule.stream.ZoomInlinePlayerFragment_MembersInjector.create(virtualSessionAccessPresenterProvider, floatingWindowPresenterProvider, sessionPlayerPresenterProvider, zoomPlayerPresenterProvider).injectMembers(instance);
    }

    @Override
    public void inject(com.brivivel.android.app.fragments.schedule.timezone.ScheduleTimezoneFragment instance) {
      com.brivivel.android.app.fragments.schedule.timezone.ScheduleTimezoneFragment_MembersInjector.create(appColorsCursorProvider, scheduleTimezonePresenterProvider).injectMembers(instance);
    }

    @Override
    public void inject(com.brivivel.android.app.fragments.settings.AppSettingsFragment instance) {
      // App settings and device management take the same four: app id, stage RpcApi, profile and
      // live stream.
      com.brivivel.android.app.fragments.settings.AppSettingsFragment_MembersInjector.create(DaggerAppComponent.this.appIdProvideAppIdProvider, provideRpcApiProvider, userProfileProviderProvider, liveStreamProviderProvider).injectMembers(instance);
    }

    @Override
    public void inject(com.brivivel.android.app.fragments.settings.DevicesManageFragment instance) {
      com.brivivel.android.app.fragments.settings.DevicesManageFragment_MembersInjector.create(DaggerAppComponent.this.appIdProvideAppIdProvider, provideRpcApiProvider, userProfileProviderProvider, liveStreamProviderProvider).injectMembers(instance);
    }

    @Override
    public void inject(com.brivivel.android.app.fragments.settings.EditProfileFragment instance) {
      com.brivivel.android.app.fragments.settings.EditProfileFragment_MembersInjector.create(profileEditingPresenterProvider, profileSocialNetworksPresenterProvider, appColorsCursorProvider).injectMembers(instance);
    }

    @Override
    public void inject(com.brivivel.android.app.fragments.settings.NotificationSettingsFragment instance) {
      // Notification settings combine the stage RpcApi and profile with the app-wide preferences.
      com.brivivel.android.app.fragments.settings.NotificationSettingsFragment_MembersInjector.create(provideRpcApiProvider, userProfileProviderProvider, DaggerAppComponent.this.forApplicationProvideAppSharedPrefsProvider).injectMembers(instance);
    }

    @Override
    public void inject(com.brivivel.android.app.fragments.settings.RecommendationsSettingsFragment instance) {
      com.brivivel.android.app.fragments.settings.RecommendationsSettingsFragment_MembersInjector.create(provideRpcApiProvider, keenHelperProvider, userProfileProviderProvider).injectMembers(instance);
    }

    @Override
    public void inject(com.brivivel.android.app.fragments.settings.SocialNetworkConnectFragment instance) {
      com.brivivel.android.app.fragments.settings.SocialNetworkConnectFragment_MembersInjector.create(socialNetworkConnectorPresenterProvider).injectMembers(instance);
    }

    @Override
    public void inject(com.brivivel.android.app.fragments.settings.UpdateProfileFragment instance) {
      com.brivivel.android.app.fragments.settings.UpdateProfileFragment_MembersInjector.create(profileEditingPresenterProvider, appColorsCursorProvider).injectMembers(instance);
    }

    @Override
    public void inject(com.brivivel.android.app.fragments.slidingmenu.NavigationFragment instance) {
      // The navigation drawer gets the menu, events menu, header and notifications presenters.
      com.brivivel.android.app.fragments.slidingmenu.NavigationFragment_MembersInjector.create(menuNavigationPresenterProvider, menuNavigationEventsPresenterProvider, menuHeaderPresenterProvider, notificationsPresenterProvider).injectMembers(instance);
    }

    @Override
    public void inject(com.brivivel.android.app.fragments.slidingmenu.SearchFragment instance) {
      com.brivivel.android.app.fragments.slidingmenu.SearchFragment_MembersInjector.create(globalSearchPresenterProvider, keenHelperProvider, hubSettingsCursorProvider, appConfigsProviderProvider, scheduleConfigsProviderProvider).injectMembers(instance);
    }

    @Override
    public void inject(com.brivivel.android.app.gcm.FcmIntentService instance) {
      // FcmIntentService gets both push handlers and the stage RpcApi.
      com.brivivel.android.app.gcm.FcmIntentService_MembersInjector.create(notificationMessageHandlerProvider, chatMessageHandlerProvider, provideRpcApiProvider).injectMembers(instance);
    }

    @Override
    public void inject(com.brivivel.android.app.meetings.MeetingService instance) {
      com.brivivel.android.app.meetings.MeetingService_MembersInjector.create(meetingsControllerProvider).injectMembers(instance);
    }

    @Override
    public void inject(com.brivivel.android.app.mvp.timeline.SocialActionHelper instance) {
      com.brivivel.android.app.mvp.timeline.SocialActionHelper_MembersInjector.create(flowUtilsProvider, postActionPresenterProvider).injectMembers(instance);
    }

    @Override
    public void inject(com.brivivel.android.app.utils.InsightsActivity instance) {
      // InsightsActivity takes only the app id and isSingle.
      com.brivivel.android.app.utils.InsightsActivity_MembersInjector.create(DaggerAppComponent.this.appIdProvideAppIdProvider, DaggerAppComponent.this.isSingleProvideIsSingleProvider).injectMembers(instance);
    }

    /**
     * Empty: nothing from the graph is injected into this type.
     */
    @Override
    public void inject(com.brivivel.android.app.utils.helpers.EmailVerificationHelper instance) {
    }

    @Override
    public void inject(com.brivivel.android.app.utils.helpers.LogoutHelper instance) {
      // LogoutHelper works at app level: app id, @ForApplication dispatcher, app persister,
      // app-wide preferences, context and EventsProvider.
      com.brivivel.android.app.utils.helpers.LogoutHelper_MembersInjector.create(DaggerAppComponent.this.appIdProvideAppIdProvider, forApplicationDispatcherProvider, DaggerAppComponent.this.forApplicationPersisterProvider, eventsProviderProvider, DaggerAppComponent.this.contextProvider, DaggerAppComponent.this.forApplicationProvideAppSharedPrefsProvider).injectMembers(instance);
    }

    /**
     * Flavor injection targets; nested in the stage graph, so it reads that stage's provider
     * fields and shares its scoped objects.
     */
    private final class FlavorSpecificAppStageComponentImpl implements FlavorSpecificAppStageComponent {

      @Override
      public void inject(com.brivivel.android.app.activities.SplashActivity instance) {
        // SplashActivity gets KeenHelper, the stage RpcApi, metadata, FlowUtils, config and
        // settings providers and the parent's access cursor.
        com.brivivel.android.app.activities.SplashActivity_MembersInjector.create(keenHelperProvider, provideRpcApiProvider, appMetadataHelperProvider2, flowUtilsProvider, appConfigsProviderProvider, appSettingsProviderProvider, DaggerAppComponent.this.accessCursorProvider).injectMembers(instance);
      }

      @Override
      public void inject(com.brivivel.android.app.fragments.EventsFragment instance) {
        // EventsFragment mixes the app id and app-wide preferences with stage presenters and
        // KeenHelper.
        com.brivivel.android.app.fragments.EventsFragment_MembersInjector.create(DaggerAppComponent.this.appIdProvideAppIdProvider, colorsPresenterProvider, eventsLocalListPresenterProvider, DaggerAppComponent.this.forApplicationProvideAppSharedPrefsProvider, keenHelperProvider).injectMembers(instance);
      }

      @Override
      public void inject(com.brivivel.android.app.fragments.EventsHomeFragment instance) {
        // EventsHome adds metadata, notifications and colors to the app id, events presenter and
        // app-wide preferences.
        com.brivivel.android.app.fragments.EventsHomeFragment_MembersInjector.create(DaggerAppComponent.this.appIdProvideAppIdProvider, eventsPresenterProvider, DaggerAppComponent.this.forApplicationProvideAppSharedPrefsProvider, appMetadataHelperProvider2, notificationsPresenterProvider, appColorsCursorProvider, keenHelperProvider).injectMembers(instance);
      }

      @Override
      public void inject(com.brivivel.android.app.fragments.EventsSearchFragment instance) {
        com.brivivel.android.app.fragments.EventsSearchFragment_MembersInjector.create(eventsSearchPresenterProvider, keenHelperProvider).injectMembers(instance);
      }

      @Override
      public void inject(com.brivivel.android.app.fragments.profile.AddEmailFragment instance) {
        com.brivivel.android.app.fragments.profile.AddEmailFragment_MembersInjector.create(credentialsModificationPresenterProvider).injectMembers(instance);
      }

      @Override
      public void inject(com.brivivel.android.app.fragments.profile.ChangeEmailConfirmationFragment instance) {
        com.brivivel.android.app.fragments.profile.ChangeEmailConfirmationFragment_MembersInjector.create(appColorsCursorProvider).injectMembers(instance);
      }

      @Override
      public void inject(com.brivivel.android.app.fragments.profile.ChangeEmailFragment instance) {
        com.brivivel.android.app.fragments.profile.ChangeEmailFragment_MembersInjector.create(credentialsModificationPresenterProvider).injectMembers(instance);
      }

      @Override
      public void inject(com.brivivel.android.app.fragments.profile.LoginFragment instance) {
        // Login, verification and signup share the RpcApi, settings, access cursor, events,
        // profile, attendee and FlowUtils providers; login adds colors, verification the email
        // helper, signup metadata and colors.
        com.brivivel.android.app.fragments.profile.LoginFragment_MembersInjector.create(provideRpcApiProvider, appSettingsProviderProvider, DaggerAppComponent.this.accessCursorProvider, eventsProviderProvider, userProfileProviderProvider, userAttendeeProviderProvider, flowUtilsProvider, appColorsCursorProvider).injectMembers(instance);
      }

      @Override
      public void inject(com.brivivel.android.app.fragments.profile.ProfileVerificationFragment instance) {
        com.brivivel.android.app.fragments.profile.ProfileVerificationFragment_MembersInjector.create(provideRpcApiProvider, appSettingsProviderProvider, DaggerAppComponent.this.accessCursorProvider, eventsProviderProvider, userProfileProviderProvider, userAttendeeProviderProvider, flowUtilsProvider, emailVerificationHelperProvider).injectMembers(instance);
      }

      @Override
      public void inject(com.brivivel.android.app.fragments.profile.SignupFragment instance) {
        com.brivivel.android.app.fragments.profile.SignupFragment_MembersInjector.create(provideRpcApiProvider, appSettingsProviderProvider, DaggerAppComponent.this.accessCursorProvider, eventsProviderProvider, userProfileProviderProvider, userAttendeeProviderProvider, flowUtilsProvider, appMetadataHelperProvider2, appColorsCursorProvider).injectMembers(instance);
      }
    }
  }
}
