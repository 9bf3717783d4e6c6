/*
 * Assembles the application's single Reductor store of GlobalAppState and exposes cursors onto its
 * fields. provideMetaStore builds one combined reducer from per-field reducers, including a nested
 * reducer for a map of stage states keyed by string. It merges the injected epics into one epic
 * middleware, chains that after the logging, main-thread, stage and conversation middlewares, and
 * dispatches a rehydrate action built from the persister before handing the store out. Each cursor
 * method takes a cursor over the whole global state, which Bindings ties to the store, and maps it
 * to one field; the companion factory classes call these methods.
 */
package com.brivivel.android.app.data.reductor;

import app.epics.LoggingMiddleware;
import app.epics.MergeEpics;
import app.epics.RunAppStageEpics;
import com.yheriatovych.reductor.Actions;
import com.yheriatovych.reductor.MappedCursor;
import com.yheriatovych.reductor.observable.rxjava3.EpicMiddleware;

import com.brivivel.android.app.dagger.AppScope;
import com.brivivel.android.app.dagger.annotations.AppId;
import com.brivivel.android.app.dagger.annotations.ForApplication;
import com.brivivel.android.app.data.reductor.meta.AccessSettings;
import com.brivivel.android.app.data.reductor.meta.AppDispatcher;
import com.brivivel.android.app.data.reductor.meta.AppStageMapReducer;
import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.data.reductor.meta.Norlarix;
import com.brivivel.android.app.data.reductor.meta.CameraReducer;
import com.brivivel.android.app.data.reductor.meta.CameraState;
import com.brivivel.android.app.data.reductor.meta.ChatBlocks;
import com.brivivel.android.app.data.reductor.meta.ChatListReducer;
import com.brivivel.android.app.data.reductor.meta.ChatListState;
import com.brivivel.android.app.data.reductor.meta.CombinedReducer;
import com.brivivel.android.app.data.reductor.meta.ConversationListReducer;
import com.brivivel.android.app.data.reductor.meta.ConversationListState;
import com.brivivel.android.app.data.reductor.meta.ConversationsMiddleware;
import com.brivivel.android.app.data.reductor.meta.FlavorAppStateReducer;
import com.brivivel.android.app.data.reductor.meta.GlobalAppActions;
import com.brivivel.android.app.data.reductor.meta.GlobalAppEpic;
import com.brivivel.android.app.data.reductor.meta.GlobalAppStageMiddleware;
import com.brivivel.android.app.data.reductor.meta.GlobalAppState;
import com.brivivel.android.app.data.reductor.meta.GlobalAppStateReducer;
import com.brivivel.android.app.data.reductor.meta.LiveStreamAction;
import com.brivivel.android.app.data.reductor.meta.LiveStreamState;
import com.brivivel.android.app.data.reductor.meta.UserProfile;
import com.brivivel.android.app.persistance.Persister;
import com.github.andrewoma.dexx.collection.Map;
import com.yheriatovych.reductor.Action;
import com.yheriatovych.reductor.Cursor;
import com.yheriatovych.reductor.Dispatcher;
import com.yheriatovych.reductor.Middleware;
import com.yheriatovych.reductor.Reducer;
import com.yheriatovych.reductor.Store;

import java.util.Set;

public class AppReductorModule {

    /**
     * Wraps the whole injected epic set in one MergeEpics, so the store needs only a single epic
     * middleware; the set is passed on as given, with no filtering or ordering here.
     */
    private GlobalAppEpic combine(Set<GlobalAppEpic> epics) {
        return new MergeEpics(epics);
    }

    /**
     * Returns the shared LoggingMiddleware singleton rather than a new instance, so every store
     * built here gets the same logging object.
     */
    private Middleware<GlobalAppState> createLogMiddleware() {
        return LoggingMiddleware.INSTANCE;
    }

    /**
     * The persister is used twice: once by the access-settings reducer and once to build the
     * rehydrate action dispatched at the end. The appId goes only to ConversationsMiddleware.
     */
    @AppScope
    public Store<GlobalAppState> provideMetaStore(@AppId final String appId,
                                                  @ForApplication final Persister persister,
                                                  final Set<GlobalAppEpic> epics,
                                                  final FlavorAppStateReducer flavourAppStateReducer) {

        // Each builder call supplies the reducer for one field of GlobalAppState; appStatesReducer
        // gets the nested map reducer from createMetaReducer, and the flavour reducer is the
        // injected one rather than one created here.
        GlobalAppStateReducer reducer = GlobalAppStateReducer.builder()
                .accessSettingsReducer(AccessSettings.AccessSettingsReducer.create(persister))
                .appStatesReducer(createMetaReducer())
                .norlarixReducer(Norlarix.NorlarixReducer.create())
                .appearanceSettingsReducer(AppearanceSettings.AppearanceReducer.create())
                .userEventsReducer(Events.UserEventsReducer.create())
                .userProfileReducer(UserProfile.StateReducer.create())
                .notificationsReducer(Notifications.NotificationsReducer.create())
                .conversationListStateReducer(ConversationListReducer.create())
                .chatListStateReducer(ChatListReducer.create())
                .chatBlocksStateReducer(ChatBlocks.ChatBlocksReducer.create())
                .cameraReducer(CameraReducer.create())
                .liveStreamStateReducer(LiveStreamAction.createReducer())
                .flavorAppStateReducer(flavourAppStateReducer)
                .build();

        // The epics are merged first and the merged epic is then passed through
        // bufferOnBackpressure, whose result forwards each run call to it.
        GlobalAppEpic mainEpic = bufferOnBackpressure(combine(epics));

        EpicMiddleware epicMiddleware =
                new EpicMiddleware<>(mainEpic);

        // Middlewares are chained in the order listed, so logging wraps everything and the epic
        // middleware is innermost; the initial state argument is passed as null.
        Store<GlobalAppState> store = new Store<>(
                reducer,
                null,
                createLogMiddleware(),
                MainThreadMiddleware.create(),
                GlobalAppStageMiddleware.create(),
                new ConversationsMiddleware(appId),
                epicMiddleware
        );

        // rehydrate store state from persister
        GlobalAppActions globalAppActions = Actions.from(GlobalAppActions.class);
        // Actions.from yields an implementation of the GlobalAppActions interface, and rehydrate
        // turns the persister into an action object.
        Action rehydrateAction = globalAppActions.rehydrate(persister);
        // Dispatched once, before the store is returned, so the rehydrate action has entered the
        // middleware chain above before any injected consumer receives the store.
        store.dispatch(rehydrateAction);

        return store;
    }

    /**
     * Returns a method reference whose run passes its arguments straight to epic.run and returns
     * that result unchanged.
     */
    private static GlobalAppEpic bufferOnBackpressure(GlobalAppEpic epic) {
        return epic::run;
    }

    /**
     * AppStageStateReducer combines one reducer per field of a single stage state, and
     * AppStageMapReducer.create lifts it to the whole map; the schedules field alone receives two
     * reducers joined through CombinedReducer.of.
     */
    private Reducer<Map<String, AppStageState>> createMetaReducer() {
        return AppStageMapReducer.create(AppStageStateReducer.builder()
                .attendeesReducer(Attendees.AtendeesReducer.create())
                .settingsReducer(AppSettings.AppSettingsReducer.create())
                .configsReducer(AppConfigs.ConfigReducer.create())
                .leaderboardReducer(Leaderboard.LeaderboardReducer.create())
                .navigationReducer(AppNavigation.NavigationReducer.create())
                .userAttendeeReducer(UserAttendee.StateReducer.create())
                .schedulesReducer(CombinedReducer.of(
                        SchedulesReducer.create(),
                        SchedulesModificationAction.createReducer()
                ))
                .ticketRegistrationReducer(TicketRegistrationAction.createReducer())
                .remindersReducer(RemindersReducer.create())

                .conversationStateReducer(ConversationReducer.create())
                .conversationSearchStateReducer(ConversationSearchReducer.create())

                .eventChatPermissionsReducer(ChatPermissionsReducer.create())
                .channelsReducer(ChannelListReducer.create())
                .chatStateReducer(ChatReducer.create())
                .participantsReducer(ParticipantListReducer.create())

                .newsReducer(NewsReducer.create())
                .twitterReducer(TwitterReducer.create())
                .activityStreamReducer(ActivityStreamAction.createReducer())
                .activityPostReducer(ActivityPostAction.createReducer())
                .quadaNexOrganizationsReducer(QuadaNexOrganizationsAction.createReducer())
                .quadaNexAttendeesReducer(QuadaNexAttendeesAction.createReducer())
                .meetingStateReducer(MeetingStateAction.createReducer())
                .build());
    }

    /**
     * Returns the shared RunAppStageEpics instance, so every call yields the same object;
     * provideMetaStore does not call this method.
     */
    public GlobalAppEpic metaEpic() {
        return RunAppStageEpics.instance;
    }

    /**
     * Each cursor below is a view of one field of the global state, built with MappedCursor over the parent
     * cursor and an accessor.
     */
    public Cursor<AccessSettings.State> accessCursor(final Cursor<GlobalAppState> appStateCursor) {
        return new MappedCursor<>(appStateCursor, GlobalAppState::accessSettings);
    }

    public Cursor<UserProfile.State> userProfileCursor(Cursor<GlobalAppState> appStateCursor) {
        return new MappedCursor<>(appStateCursor, GlobalAppState::userProfile);
    }

    public Cursor<LiveStreamState> liveStreamStateCursor(Cursor<GlobalAppState> metaStateCursor) {
        return new MappedCursor<>(metaStateCursor, GlobalAppState::liveStreamState);
    }

    public Cursor<ConversationListState> conversationListCursor(final Cursor<GlobalAppState> cursor) {
        return new MappedCursor<>(cursor, GlobalAppState::conversationListState);
    }

    public Cursor<ChatListState> chatListCursor(final Cursor<GlobalAppState> metaStateCursor) {
        return new MappedCursor<>(metaStateCursor, GlobalAppState::chatListState);
    }

    public Cursor<ChatBlocks.State> chatBlocksCursor(final Cursor<GlobalAppState> metaStateCursor) {
        return new MappedCursor<>(metaStateCursor, GlobalAppState::chatBlocksState);
    }

    public Cursor<CameraState> cameraStateCursor(final Cursor<GlobalAppState> metaStateCursor) {
        return new MappedCursor<>(metaStateCursor, GlobalAppState::camera);
    }

    /**
     * Holds only abstract declarations: appStateCursor exposes the store as the GlobalAppState
     * cursor that the cursor methods above take as their parent, and dispatcher binds
     * AppDispatcher under the ForApplication qualifier.
     */
    public static abstract class Bindings {

        public abstract Cursor<GlobalAppState> appStateCursor(Store<GlobalAppState> store);

        @ForApplication
        public abstract Dispatcher dispatcher(AppDispatcher dispatcher);
    }

}
