/*
 * Derives narrow read-only state cursors from one global state cursor by wrapping a source cursor
 * with a selector in a MappedCursor. provideAppStateCursor picks the AppStageState for the
 * injected app and event ids, and most of the other methods take a Cursor<AppStageState> as their
 * source and select a single slice from it. A few slices are read from the global state instead,
 * and some chain further, so cursors form a tree: global state, then stage or appearance, then
 * settings, colors or hub settings. Bindings declares which dispatcher implementation is used.
 */
package com.brivivel.android.app.data.reductor;

import app.epics.AppStageStateSelector2;
import com.yheriatovych.reductor.MappedCursor;

import com.brivivel.android.app.dagger.annotations.AppId;
import com.brivivel.android.app.dagger.annotations.EventId;
import com.brivivel.android.app.data.reductor.meta.AppStageDispatcher;
import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.data.reductor.meta.Norlarix;
import com.brivivel.android.app.data.reductor.meta.GlobalAppState;
import com.brivivel.android.app.model.settings.HubSettings;
import com.yheriatovych.reductor.Cursor;
import com.yheriatovych.reductor.Dispatcher;

public class ReductorModule {

    /**
     * Root of the stage-level branch: every stage slice below is reached only through this app and
     * event selection.
     */
    public Cursor<AppStageState> provideAppStateCursor(@AppId String appId,
                                                       @EventId String eventId,
                                                       Cursor<GlobalAppState> cursor) {
        return new MappedCursor<>(cursor, new AppStageStateSelector2(appId, eventId));
    }

    /**
     * Reads appearance directly from the global state, so it does not pass through the app and
     * event selection.
     */
    public Cursor<AppearanceSettings.State> appAppearanceState(Cursor<GlobalAppState> globalAppStateCursor) {
        return new MappedCursor<>(globalAppStateCursor, GlobalAppState::appearanceSettings);
    }

    /**
     * Like appearance, notifications are taken from the global state and ignore the selected app
     * and event.
     */
    public Cursor<Notifications.State> notificationsCursor(Cursor<GlobalAppState> globalAppStateCursor) {
        return new MappedCursor<>(globalAppStateCursor, GlobalAppState::notifications);
    }

    /**
     * Second-level mapping: colors are read from the appearance cursor, so a colors value goes
     * through two selectors from the global state.
     */
    public Cursor<AppearanceSettings.Colors> appColorsCursor(Cursor<AppearanceSettings.State> appStateCursor) {
        return new MappedCursor<>(appStateCursor, AppearanceSettings.State::colors);
    }

    /**
     * Also the source for hubSettingsCursor, which narrows this settings slice further.
     */
    public Cursor<AppSettings.State> settingsCursor(Cursor<AppStageState> cursor) {
        return new MappedCursor<>(cursor, AppStageState::settings);
    }

    public Cursor<MeetingState> meetingStateCursor(Cursor<AppStageState> cursor) {
        return new MappedCursor<>(cursor, AppStageState::meetingState);
    }

    public Cursor<ConversationsState> conversationCursor(Cursor<AppStageState> appStageStateCursor) {
        return new MappedCursor<>(appStageStateCursor, AppStageState::conversationState);
    }

    public Cursor<ChatState> chatStateCursor(Cursor<AppStageState> appStageStateCursor) {
        return new MappedCursor<>(appStageStateCursor, AppStageState::chatState);
    }

    /**
     * Exposes the ParticipantListState slice, the state type that ParticipantListReducerImpl
     * produces.
     */
    public Cursor<ParticipantListState> participantsCursor(
            Cursor<AppStageState> appStageStateCursor
    ) {
        return new MappedCursor<>(appStageStateCursor, AppStageState::participants);
    }

    public Cursor<RemindersState> remindersStateCursor(Cursor<AppStageState> appStageStateCursor) {
        return new MappedCursor<>(appStageStateCursor, AppStageState::reminders);
    }

    public Cursor<UserAttendee.State> userAttendeeCursor(Cursor<AppStageState> cursor) {
        return new MappedCursor<>(cursor, AppStageState::userAttendee);
    }

    public Cursor<ActivityPostState> activityPostStateCursor(Cursor<AppStageState> cursor) {
        return new MappedCursor<>(cursor, AppStageState::activityPost);
    }

    public Cursor<ActivityStreamState> activityStreamStateCursor(Cursor<AppStageState> cursor) {
        return new MappedCursor<>(cursor, AppStageState::activityStream);
    }

    public Cursor<AppConfigs.State> appConfigCursor(Cursor<AppStageState> cursor) {
        return new MappedCursor<>(cursor, AppStageState::configs);
    }

    public Cursor<NewsState> newsStateCursor(Cursor<AppStageState> appStageStateCursor) {
        return new MappedCursor<>(appStageStateCursor, AppStageState::news);
    }

    /**
     * Takes the settings cursor rather than the stage cursor, making hub settings three selectors
     * deep: stage, settings, then hub settings.
     */
    public Cursor<HubSettings> hubSettingsCursor(Cursor<AppSettings.State> cursor) {
        return new MappedCursor<>(cursor, AppSettings.State::settings);
    }

    public Cursor<SchedulesState> schedulesCursor(Cursor<AppStageState> appStageStateCursor) {
        return new MappedCursor<>(appStageStateCursor, AppStageState::schedules);
    }

    public Cursor<TwitterState> twitterStateCursor(Cursor<AppStageState> cursor) {
        return new MappedCursor<>(cursor, AppStageState::twitter);
    }

    public Cursor<AppNavigation.State> navigationCursor(Cursor<AppStageState> appStageStateCursor) {
        return new MappedCursor<>(appStageStateCursor, AppStageState::navigation);
    }

    public Cursor<Leaderboard.State> leaderboardCursor(Cursor<AppStageState> appStageStateCursor) {
        return new MappedCursor<>(appStageStateCursor, AppStageState::leaderboard);
    }

    public Cursor<Attendees.State> attendeesCursor(Cursor<AppStageState> appStageStateCursor) {
        return new MappedCursor<>(appStageStateCursor, AppStageState::attendees);
    }

    /**
     * Reads the quadaNexAttendees slice; the returned cursor carries the
     * QuadaNexRepresentativesState type.
     */
    public Cursor<QuadaNexRepresentativesState> quadaNexAttendeesStateCursor(Cursor<AppStageState> appStageStateCursor) {
        return new MappedCursor<>(appStageStateCursor, AppStageState::quadaNexAttendees);
    }

    public Cursor<QuadaNexOrganizationsState> quadaNexOrganizationsStateCursor(Cursor<AppStageState> appStageStateCursor) {
        return new MappedCursor<>(appStageStateCursor, AppStageState::quadaNexOrganizations);
    }

    public Cursor<ChannelListState> channelsCursor(Cursor<AppStageState> appStageStateCursor) {
        return new MappedCursor<>(appStageStateCursor, AppStageState::channels);
    }

    public Cursor<Norlarix.State> norlarixCursor(Cursor<GlobalAppState> appStageStateCursor) {
        // Norlarix come from the global state even though the parameter name suggests a stage
        // cursor.
        return new MappedCursor<>(appStageStateCursor, GlobalAppState::norlarix);
    }

    /**
     * Reads the eventChatPermissions slice from the stage state under the ChatPermissionsState
     * type.
     */
    public Cursor<ChatPermissionsState> eventChatPermissionsCursor(Cursor<AppStageState> appStageStateCursor) {
        return new MappedCursor<>(appStageStateCursor, AppStageState::eventChatPermissions);
    }

    public Cursor<TicketRegistration> ticketRegistrationCursor(Cursor<AppStageState> cursor) {
        return new MappedCursor<>(cursor, AppStageState::ticketRegistration);
    }

    public Cursor<ConversationSearchState> conversationSearchCursor(Cursor<AppStageState> cursor) {
        return new MappedCursor<>(cursor, AppStageState::conversationSearchState);
    }

    /**
     * Contains only an abstract declaration with no body; dispatcher states that an
     * AppStageDispatcher is what gets supplied wherever a Dispatcher is needed.
     */
    public static abstract class Bindings {
        public abstract Dispatcher dispatcher(AppStageDispatcher appStageDispatcher);
    }
}
