/*
 * Combines many independent sub-reducers into one reducer for the composite AppStageState. A
 * Builder collects one Reducer per sub-state, and build() will not create the combined reducer
 * until all 22 are set. On each action, reduce reads every sub-state from the current state, or
 * uses null for all of them when there is no state yet. It passes each one, with the same action,
 * to its own reducer. It then returns the unchanged input state if every sub-reducer gave back the
 * exact object it received, and otherwise assembles a new AutoValue_AppStageState from the
 * results.
 */
package com.brivivel.android.app.data.reductor;

import com.yheriatovych.reductor.Action;
import com.yheriatovych.reductor.Reducer;

/**
 * Immutable after construction: instances come only from Builder.build(), so every delegate field
 * is non-null and never reassigned. The class keeps no mutable state of its own between calls; all
 * state flows in through reduce's arguments and out through its return value.
 */
public final class AppStageStateReducer implements Reducer<AppStageState> {

    /**
     * One delegate per AppStageState property; the fields appear in the same order as the
     * accessors read in reduce and the arguments passed to AutoValue_AppStageState.
     */
    private final Reducer<Attendees.State> attendeesReducer;

    private final Reducer<Leaderboard.State> leaderboardReducer;

    private final Reducer<AppSettings.State> settingsReducer;

    private final Reducer<AppConfigs.State> configsReducer;

    private final Reducer<AppNavigation.State> navigationReducer;

    private final Reducer<UserAttendee.State> userAttendeeReducer;

    private final Reducer<SchedulesState> schedulesReducer;

    private final Reducer<TicketRegistration> ticketRegistrationReducer;

    private final Reducer<RemindersState> remindersReducer;

    private final Reducer<NewsState> newsReducer;

    private final Reducer<TwitterState> twitterReducer;

    private final Reducer<ChatState> chatStateReducer;

    private final Reducer<ChatPermissionsState> eventChatPermissionsReducer;

    private final Reducer<ConversationsState> conversationStateReducer;

    private final Reducer<ConversationSearchState> conversationSearchStateReducer;

    private final Reducer<ChannelListState> channelsReducer;

    private final Reducer<ParticipantListState> participantsReducer;

    private final Reducer<ActivityStreamState> activityStreamReducer;

    private final Reducer<ActivityPostState> activityPostReducer;

    private final Reducer<QuadaNexOrganizationsState> quadaNexOrganizationsReducer;

    private final Reducer<QuadaNexRepresentativesState> quadaNexAttendeesReducer;

    private final Reducer<MeetingState> meetingStateReducer;

    /**
     * Entry point for construction; the Builder's own constructor is private, so this is the only
     * way to obtain one.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Private so that only build(), after its null checks, can call it, which is why reduce never
     * tests a delegate for null.
     */
    private AppStageStateReducer(Reducer<Attendees.State> attendeesReducer,
            Reducer<Leaderboard.State> leaderboardReducer, Reducer<AppSettings.State> settingsReducer,
            Reducer<AppConfigs.State> configsReducer, Reducer<AppNavigation.State> navigationReducer,
            Reducer<UserAttendee.State> userAttendeeReducer, Reducer<SchedulesState> schedulesReducer,
            Reducer<TicketRegistration> ticketRegistrationReducer, Reducer<RemindersState> remindersReducer,
            Reducer<NewsState> newsReducer, Reducer<TwitterState> twitterReducer, Reducer<ChatState> chatStateReducer,
            Reducer<ChatPermissionsState> eventChatPermissionsReducer,
            Reducer<ConversationsState> conversationStateReducer,
            Reducer<ConversationSearchState> conversationSearchStateReducer, Reducer<ChannelListState> channelsReducer,
            Reducer<ParticipantListState> participantsReducer, Reducer<ActivityStreamState> activityStreamReducer,
            Reducer<ActivityPostState> activityPostReducer,
            Reducer<QuadaNexOrganizationsState> quadaNexOrganizationsReducer,
            Reducer<QuadaNexRepresentativesState> quadaNexAttendeesReducer, Reducer<MeetingState> meetingStateReducer) {
        this.attendeesReducer = attendeesReducer;
        this.leaderboardReducer = leaderboardReducer;
        this.settingsReducer = settingsReducer;
        this.configsReducer = configsReducer;
        this.navigationReducer = navigationReducer;
        this.userAttendeeReducer = userAttendeeReducer;
        this.schedulesReducer = schedulesReducer;
        this.ticketRegistrationReducer = ticketRegistrationReducer;
        this.remindersReducer = remindersReducer;
        this.newsReducer = newsReducer;
        this.twitterReducer = twitterReducer;
        this.chatStateReducer = chatStateReducer;
        this.eventChatPermissionsReducer = eventChatPermissionsReducer;
        this.conversationStateReducer = conversationStateReducer;
        this.conversationSearchStateReducer = conversationSearchStateReducer;
        this.channelsReducer = channelsReducer;
        this.participantsReducer = participantsReducer;
        this.activityStreamReducer = activityStreamReducer;
        this.activityPostReducer = activityPostReducer;
        this.quadaNexOrganizationsReducer = quadaNexOrganizationsReducer;
        this.quadaNexAttendeesReducer = quadaNexAttendeesReducer;
        this.meetingStateReducer = meetingStateReducer;
    }

    /**
     * Runs all 22 sub-reducers on every action, with no routing by action type; each sub-reducer
     * decides for itself whether the action concerns it. The result is either the same state
     * reference or a complete new composite.
     */
    @Override
    public AppStageState reduce(AppStageState state, Action action) {
        // Every sub-state starts at null, so on the first call, when state is null, each
        // sub-reducer receives null and must supply its own initial value (AtendeesReducerImpl
        // does this by falling back to initialState()).
        Attendees.State attendeesState = null;
        Leaderboard.State leaderboard = null;
        AppSettings.State appSettingsState = null;
        AppConfigs.State configs = null;
        AppNavigation.State navigation = null;
        UserAttendee.State user = null;
        SchedulesState schedules = null;
        TicketRegistration ticketRegistration = null;
        RemindersState reminders = null;
        NewsState showcaseState = null;
        TwitterState twitterState = null;
        ChatState chatState = null;
        ChatPermissionsState eventChatPermissionsState = null;
        ConversationsState conversationsState = null;
        ConversationSearchState conversationSearchState = null;
        ChannelListState channelListState = null;
        ParticipantListState participantListState = null;
        ActivityStreamState activityStreamState = null;
        ActivityPostState activityPostState = null;
        QuadaNexOrganizationsState quadaNexOrganizationsState = null;
        QuadaNexRepresentativesState quadaNexAttendeesState = null;
        MeetingState meetingState = null;

        // Sub-states are read only when a previous composite exists, since calling the accessors
        // on a null state would throw NullPointerException.
        if(state != null) {
            attendeesState = state.attendees();
            leaderboard = state.leaderboard();
            appSettingsState = state.settings();
            configs = state.configs();
            navigation = state.navigation();
            user = state.userAttendee();
            schedules = state.schedules();
            ticketRegistration = state.ticketRegistration();
            reminders = state.reminders();
            // The news sub-state is kept in a local named showcaseState; it is passed to
            // newsReducer and compared against newNewsState below.
            showcaseState = state.news();
            twitterState = state.twitter();
            chatState = state.chatState();
            eventChatPermissionsState = state.eventChatPermissions();
            conversationsState = state.conversationState();
            conversationSearchState = state.conversationSearchState();
            channelListState = state.channels();
            participantListState = state.participants();
            activityStreamState = state.activityStream();
            activityPostState = state.activityPost();
            quadaNexOrganizationsState = state.quadaNexOrganizations();
            quadaNexAttendeesState = state.quadaNexAttendees();
            meetingState = state.meetingState();
        }

        // Every sub-reducer is invoked unconditionally, before any comparison, so even one that
        // ends up changing nothing still sees the action. The old values stay in their own locals
        // so the identity check below can compare before and after.
        Attendees.State newAttendees = attendeesReducer.reduce(attendeesState, action);
        Leaderboard.State newLeaderboard = leaderboardReducer.reduce(leaderboard, action);
        AppSettings.State newAppSettingsState = settingsReducer.reduce(appSettingsState, action);
        AppConfigs.State newConfigs = configsReducer.reduce(configs, action);
        AppNavigation.State newNavigation = navigationReducer.reduce(navigation, action);
        UserAttendee.State newUser = userAttendeeReducer.reduce(user, action);
        // Each sub-reducer sees only its own sub-state and the action, so no result here depends
        // on another; the fixed call order matters only for effects a sub-reducer has beyond its
        // return value.
        SchedulesState newSchedules = schedulesReducer.reduce(schedules, action);
        TicketRegistration newTicketRegistration = ticketRegistrationReducer.reduce(ticketRegistration, action);
        RemindersState newReminders = remindersReducer.reduce(reminders, action);
        NewsState newNewsState = newsReducer.reduce(showcaseState, action);
        TwitterState newTwitterState = twitterReducer.reduce(twitterState, action);
        ChatState newChatState = chatStateReducer.reduce(chatState, action);
        ChatPermissionsState newEventChatPermissions = eventChatPermissionsReducer.reduce(eventChatPermissionsState, action);
        ConversationsState newConversationsState = conversationStateReducer.reduce(conversationsState, action);
        ConversationSearchState newConversationSearchState = conversationSearchStateReducer.reduce(conversationSearchState, action);
        ChannelListState newChannelListState = channelsReducer.reduce(channelListState, action);
        ParticipantListState newParticipantListState = participantsReducer.reduce(participantListState, action);
        ActivityStreamState newActivityStreamState = activityStreamReducer.reduce(activityStreamState, action);
        ActivityPostState newActivityPostState = activityPostReducer.reduce(activityPostState, action);
        QuadaNexOrganizationsState newQuadaNexOrganizationsState = quadaNexOrganizationsReducer.reduce(quadaNexOrganizationsState, action);
        QuadaNexRepresentativesState newQuadaNexAttendeesState = quadaNexAttendeesReducer.reduce(quadaNexAttendeesState, action);
        MeetingState newMeetingState = meetingStateReducer.reduce(meetingState, action);

        // Reference equality, not equals(): a sub-reducer signals no change only by returning the
        // very object it was given. One that returns an equal but newly created object makes this
        // check fail and forces a new composite. The state != null guard means the first call
        // always builds a new composite, even though all old locals are null.
        if (state != null
                && attendeesState == newAttendees
                && leaderboard == newLeaderboard
                && appSettingsState == newAppSettingsState
                && configs == newConfigs
                && navigation == newNavigation
                && user == newUser
                && schedules == newSchedules
                && ticketRegistration == newTicketRegistration
                && reminders == newReminders
                && showcaseState == newNewsState
                && twitterState == newTwitterState
                && chatState == newChatState
                && eventChatPermissionsState == newEventChatPermissions
                && conversationsState == newConversationsState
                && conversationSearchState == newConversationSearchState
                && channelListState == newChannelListState
                && participantListState == newParticipantListState
                && activityStreamState == newActivityStreamState
                && activityPostState == newActivityPostState
                && quadaNexOrganizationsState == newQuadaNexOrganizationsState
                && quadaNexAttendeesState == newQuadaNexAttendeesState
                && meetingState == newMeetingState) {
            // Returning the input instance lets code that holds the previous state detect a no-op
            // action with a single == comparison. For example, an action that none of the 22
            // sub-reducers handles leaves each sub-state unchanged, so the same AppStageState
            // comes back.
            return state;
        }

        // Reached when at least one sub-state changed or there was no previous state. Unchanged
        // sub-states are carried over by reference: if only chatStateReducer returned a new
        // ChatState, the new composite shares the other 21 objects with the old one. The arguments
        // are positional and must follow the property order of the generated AppStageState
        // implementation.
        return new AutoValue_AppStageState(
                newAttendees,
                newLeaderboard,
                newAppSettingsState,
                newConfigs,
                newNavigation,
                newUser,
                newSchedules,
                newTicketRegistration,
                newReminders,
                newNewsState,
                newTwitterState,
                newChatState,
                newEventChatPermissions,
                newConversationsState,
                newConversationSearchState,
                newChannelListState,
                newParticipantListState,
                newActivityStreamState,
                newActivityPostState,
                newQuadaNexOrganizationsState,
                newQuadaNexAttendeesState,
                newMeetingState
        );
    }

    /**
     * Mutable collector for the 22 delegates. The fields start null and are filled through chained
     * setters in any order. build() does not clear them, so one Builder can produce several
     * reducers that share the same delegate instances.
     */
    public static class Builder {
        /**
         * Every field here must be set before build(); none has a default.
         */
        private Reducer<Attendees.State> attendeesReducer;

        private Reducer<Leaderboard.State> leaderboardReducer;

        private Reducer<AppSettings.State> settingsReducer;

        private Reducer<AppConfigs.State> configsReducer;

        private Reducer<AppNavigation.State> navigationReducer;

        private Reducer<UserAttendee.State> userAttendeeReducer;

        private Reducer<SchedulesState> schedulesReducer;

        private Reducer<TicketRegistration> ticketRegistrationReducer;

        private Reducer<RemindersState> remindersReducer;

        private Reducer<NewsState> newsReducer;

        private Reducer<TwitterState> twitterReducer;

        private Reducer<ChatState> chatStateReducer;

        private Reducer<ChatPermissionsState> eventChatPermissionsReducer;

        private Reducer<ConversationsState> conversationStateReducer;

        private Reducer<ConversationSearchState> conversationSearchStateReducer;

        private Reducer<ChannelListState> channelsReducer;

        private Reducer<ParticipantListState> participantsReducer;

        private Reducer<ActivityStreamState> activityStreamReducer;

        private Reducer<ActivityPostState> activityPostReducer;

        private Reducer<QuadaNexOrganizationsState> quadaNexOrganizationsReducer;

        private Reducer<QuadaNexRepresentativesState> quadaNexAttendeesReducer;

        private Reducer<MeetingState> meetingStateReducer;

        /**
         * Each setter stores its argument unchecked and returns this for chaining, so a null value
         * or a forgotten call is detected only by build(). Calling a setter twice keeps the last
         * value.
         */
        public Builder activityStreamReducer(Reducer<ActivityStreamState> activityStreamReducer) {
            this.activityStreamReducer = activityStreamReducer;
            return this;
        }

        public Builder activityPostReducer(Reducer<ActivityPostState> activityPostReducer) {
            this.activityPostReducer = activityPostReducer;
            return this;
        }

        public Builder attendeesReducer(Reducer<Attendees.State> attendeesReducer) {
            this.attendeesReducer = attendeesReducer;
            return this;
        }

        /**
         * Checks that all 22 delegates are present before constructing. The checks run in a fixed
         * order and stop at the first null, so the exception message names only that one field
         * even when several are unset.
         */
        public AppStageStateReducer build() {
            if (this.attendeesReducer == null) {
                throw new IllegalStateException("attendeesReducer should not be null");
            }
            if (this.leaderboardReducer == null) {
                throw new IllegalStateException("leaderboardReducer should not be null");
            }
            if (this.settingsReducer == null) {
                throw new IllegalStateException("settingsReducer should not be null");
            }
            if (this.configsReducer == null) {
                throw new IllegalStateException("configsReducer should not be null");
            }
            if (this.navigationReducer == null) {
                throw new IllegalStateException("navigationReducer should not be null");
            }
            if (this.userAttendeeReducer == null) {
                throw new IllegalStateException("userAttendeeReducer should not be null");
            }
            if (this.schedulesReducer == null) {
                throw new IllegalStateException("schedulesReducer should not be null");
            }
            if (this.ticketRegistrationReducer == null) {
                throw new IllegalStateException("ticketRegistrationReducer should not be null");
            }
            if (this.remindersReducer == null) {
                throw new IllegalStateException("remindersReducer should not be null");
            }
            if (this.newsReducer == null) {
                throw new IllegalStateException("newsReducer should not be null");
            }
           if (this.twitterReducer == null) {
                throw new IllegalStateException("twitterReducer should not be null");
            }
            if (this.chatStateReducer == null) {
                throw new IllegalStateException("chatStateReducer should not be null");
            }
            if (this.eventChatPermissionsReducer == null) {
                throw new IllegalStateException("eventChatPermissionsReducer should not be null");
            }
            if (this.conversationStateReducer == null) {
                throw new IllegalStateException("conversationStateReducer should not be null");
            }
            if (this.conversationSearchStateReducer == null) {
                throw new IllegalStateException("conversationSearchStateReducer should not be null");
            }
            if (this.channelsReducer == null) {
                throw new IllegalStateException("channelsReducer should not be null");
            }
            if (this.participantsReducer == null) {
                throw new IllegalStateException("participantsReducer should not be null");
            }
            if (this.activityStreamReducer == null) {
                throw new IllegalStateException("activityStreamReducer should not be null");
            }
            if (this.activityPostReducer == null) {
                throw new IllegalStateException("activityPostReducer should not be null");
            }
            if (this.quadaNexOrganizationsReducer == null) {
                throw new IllegalStateException("quadaNexOrganizationsReducer should not be null");
            }
            if (this.quadaNexAttendeesReducer == null) {
                throw new IllegalStateException("quadaNexAttendeesReducer should not be null");
            }
            if (this.meetingStateReducer == null) {
                throw new IllegalStateException("meetingStateReducer should not be null");
            }
            // Arguments go to the private constructor in its parameter order. Every parameter has
            // a different Reducer type, so a misplaced argument fails to compile instead of
            // silently mixing up sub-states.
            return new AppStageStateReducer(
                    this.attendeesReducer,
                    this.leaderboardReducer,
                    this.settingsReducer,
                    this.configsReducer,
                    this.navigationReducer,
                    this.userAttendeeReducer,
                    this.schedulesReducer,
                    this.ticketRegistrationReducer,
                    this.remindersReducer,
                    this.newsReducer,
                    this.twitterReducer,
                    this.chatStateReducer,
                    this.eventChatPermissionsReducer,
                    this.conversationStateReducer,
                    this.conversationSearchStateReducer,
                    this.channelsReducer,
                    this.participantsReducer,
                    this.activityStreamReducer,
                    this.activityPostReducer,
                    this.quadaNexOrganizationsReducer,
                    this.quadaNexAttendeesReducer,
                    this.meetingStateReducer
            );
        }

        public Builder channelsReducer(Reducer<ChannelListState> channelsReducer) {
            this.channelsReducer = channelsReducer;
            return this;
        }

        public Builder chatStateReducer(Reducer<ChatState> chatStateReducer) {
            this.chatStateReducer = chatStateReducer;
            return this;
        }

        public Builder configsReducer(Reducer<AppConfigs.State> configsReducer) {
            this.configsReducer = configsReducer;
            return this;
        }

        public Builder conversationSearchStateReducer(Reducer<ConversationSearchState> conversationSearchStateReducer) {
            this.conversationSearchStateReducer = conversationSearchStateReducer;
            return this;
        }

        public Builder conversationStateReducer(Reducer<ConversationsState> conversationStateReducer) {
            this.conversationStateReducer = conversationStateReducer;
            return this;
        }

        public Builder eventChatPermissionsReducer(Reducer<ChatPermissionsState> eventChatPermissionsReducer) {
            this.eventChatPermissionsReducer = eventChatPermissionsReducer;
            return this;
        }

        public Builder leaderboardReducer(Reducer<Leaderboard.State> leaderboardReducer) {
            this.leaderboardReducer = leaderboardReducer;
            return this;
        }

        /**
         * The parameter type is Reducer<QuadaNexRepresentativesState> although the setter and
         * field are named quadaNexAttendees; reduce uses it for the quadaNexAttendees property.
         */
        public Builder quadaNexAttendeesReducer(Reducer<QuadaNexRepresentativesState> quadaNexAttendeesReducer) {
            this.quadaNexAttendeesReducer = quadaNexAttendeesReducer;
            return this;
        }

        public Builder quadaNexOrganizationsReducer(Reducer<QuadaNexOrganizationsState> quadaNexOrganizationsReducer) {
            this.quadaNexOrganizationsReducer = quadaNexOrganizationsReducer;
            return this;
        }

        public Builder meetingStateReducer(Reducer<MeetingState> meetingStateReducer) {
            this.meetingStateReducer = meetingStateReducer;
            return this;
        }

        public Builder navigationReducer(Reducer<AppNavigation.State> navigationReducer) {
            this.navigationReducer = navigationReducer;
            return this;
        }

        public Builder newsReducer(Reducer<NewsState> newsReducer) {
            this.newsReducer = newsReducer;
            return this;
        }

        public Builder participantsReducer(Reducer<ParticipantListState> participantsReducer) {
            this.participantsReducer = participantsReducer;
            return this;
        }

        public Builder remindersReducer(Reducer<RemindersState> remindersReducer) {
            this.remindersReducer = remindersReducer;
            return this;
        }

        public Builder schedulesReducer(Reducer<SchedulesState> schedulesReducer) {
            this.schedulesReducer = schedulesReducer;
            return this;
        }

        public Builder settingsReducer(Reducer<AppSettings.State> settingsReducer) {
            this.settingsReducer = settingsReducer;
            return this;
        }

        public Builder ticketRegistrationReducer(Reducer<TicketRegistration> ticketRegistrationReducer) {
            this.ticketRegistrationReducer = ticketRegistrationReducer;
            return this;
        }

        public Builder twitterReducer(Reducer<TwitterState> twitterReducer) {
            this.twitterReducer = twitterReducer;
            return this;
        }

        public Builder userAttendeeReducer(Reducer<UserAttendee.State> userAttendeeReducer) {
            this.userAttendeeReducer = userAttendeeReducer;
            return this;
        }

        /**
         * Private so that builder() is the only way to create one.
         */
        private Builder() {
        }

    }
}
