/*
 * Root app state, made of one accessor per feature slice, which epics read through the Cursor
 * passed to AppStageEpic.run. Each slice is a separate value, so code working on one feature reads
 * only its own accessor.
 */
package com.brivivel.android.app.data.reductor;

public abstract class AppStageState {
    public abstract NewsState news();

    public abstract TwitterState twitter();

    public abstract SchedulesState schedules();

    public abstract Attendees.State attendees();

    public abstract ActivityStreamState activityStream();

    public abstract Leaderboard.State leaderboard();

    public abstract RemindersState reminders();

    public abstract UserAttendee.State userAttendee();

    public abstract AppConfigs.State configs();

    /**
     * Holds the slice that AppSettingsReducerImpl builds; its viewState flags tell whether
     * settings are loading or already present.
     */
    public abstract AppSettings.State settings();

    public abstract ActivityPostState activityPost();

    public abstract TicketRegistration ticketRegistration();

    public abstract AppNavigation.State navigation();

    public abstract ConversationsState conversationState();

    public abstract ConversationSearchState conversationSearchState();

    public abstract ChatState chatState();

    public abstract ChannelListState channels();

    public abstract MeetingState meetingState();

    public abstract ChatPermissionsState eventChatPermissions();

    public abstract ParticipantListState participants();

    public abstract QuadaNexRepresentativesState quadaNexAttendees();

    public abstract QuadaNexOrganizationsState quadaNexOrganizations();
}
