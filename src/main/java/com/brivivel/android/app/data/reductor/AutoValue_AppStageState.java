/*
 * Combines 22 separate state slices, from attendees, leaderboard and settings through chat,
 * activity and meeting data, into one immutable root value with equality and hashing based on
 * values. The public constructor is the only entry point. It rejects a null for every slice, so
 * each accessor returns a non-null object and equals, hashCode and toString can dereference every
 * field directly. This class offers no builder, so a new root is made by passing all 22 slices to
 * the constructor again. Equality and hashing delegate to each slice's own equals and hashCode.
 */
package com.brivivel.android.app.data.reductor;

/**
 * Final, so no subclass can add state that equals and hashCode would ignore.
 */
public final class AutoValue_AppStageState extends AppStageState {

    /**
     * Each field holds one slice and is final, so a root never changes after construction;
     * declaration order is the same order the constructor, toString, equals and hashCode use.
     */
    private final Attendees.State attendees;
    private final Leaderboard.State leaderboard;
    private final AppSettings.State settings;
    private final AppConfigs.State configs;
    private final AppNavigation.State navigation;
    private final UserAttendee.State userAttendee;
    private final SchedulesState schedules;
    private final TicketRegistration ticketRegistration;
    private final RemindersState reminders;
    private final NewsState news;
    private final TwitterState twitter;
    private final ChatState chatState;
    private final ChatPermissionsState eventChatPermissions;
    private final ConversationsState conversationState;
    private final ConversationSearchState conversationSearchState;
    private final ChannelListState channels;
    private final ParticipantListState participants;
    private final ActivityStreamState activityStream;
    private final ActivityPostState activityPost;
    private final QuadaNexOrganizationsState quadaNexOrganizations;
    /**
     * Stored as a QuadaNexRepresentativesState but exposed and printed under the name
     * quadaNexAttendees.
     */
    private final QuadaNexRepresentativesState quadaNexAttendees;
    private final MeetingState meetingState;

    /**
     * Every parameter has a distinct type, so a call with arguments out of order fails to compile
     * rather than mixing slices up. Adding a slice means changing the field list, this signature,
     * the null checks, an accessor, toString, equals and hashCode together.
     */
    public AutoValue_AppStageState(
            Attendees.State attendees,
            Leaderboard.State leaderboard,
            AppSettings.State settings,
            AppConfigs.State configs,
            AppNavigation.State navigation,
            UserAttendee.State userAttendee,
            SchedulesState schedules,
            TicketRegistration ticketRegistration,
            RemindersState reminders,
            NewsState news,
            TwitterState twitter,
            ChatState chatState,
            ChatPermissionsState eventChatPermissions,
            ConversationsState conversationState,
            ConversationSearchState conversationSearchState,
            ChannelListState channels,
            ParticipantListState participants,
            ActivityStreamState activityStream,
            ActivityPostState activityPost,
            QuadaNexOrganizationsState quadaNexOrganizations,
            QuadaNexRepresentativesState quadaNexAttendees,
            MeetingState meetingState
    ) {
        // Checks run in parameter order and each assignment follows its check, so a call with
        // several nulls reports only the first; for example, a null leaderboard and a null news
        // throw Null leaderboard, and no object is produced.
        if (attendees == null) {
            throw new NullPointerException("Null attendees");
        }
        this.attendees = attendees;
        if (leaderboard == null) {
            throw new NullPointerException("Null leaderboard");
        }
        this.leaderboard = leaderboard;
        if (settings == null) {
            throw new NullPointerException("Null settings");
        }
        this.settings = settings;
        if (configs == null) {
            throw new NullPointerException("Null configs");
        }
        this.configs = configs;
        if (navigation == null) {
            throw new NullPointerException("Null navigation");
        }
        this.navigation = navigation;
        if (userAttendee == null) {
            throw new NullPointerException("Null userAttendee");
        }
        this.userAttendee = userAttendee;
        if (schedules == null) {
            throw new NullPointerException("Null schedules");
        }
        this.schedules = schedules;
        if (ticketRegistration == null) {
            throw new NullPointerException("Null ticketRegistration");
        }
        this.ticketRegistration = ticketRegistration;
        if (reminders == null) {
            throw new NullPointerException("Null reminders");
        }
        this.reminders = reminders;
        if (news == null) {
            throw new NullPointerException("Null news");
        }
        this.news = news;
        if (twitter == null) {
            throw new NullPointerException("Null twitter");
        }
        this.twitter = twitter;
        if (chatState == null) {
            throw new NullPointerException("Null chatState");
        }
        this.chatState = chatState;
        if (eventChatPermissions == null) {
            throw new NullPointerException("Null eventChatPermissions");
        }
        this.eventChatPermissions = eventChatPermissions;
        if (conversationState == null) {
            throw new NullPointerException("Null conversationState");
        }
        this.conversationState = conversationState;
        if (conversationSearchState == null) {
            throw new NullPointerException("Null conversationSearchState");
        }
        this.conversationSearchState = conversationSearchState;
        if (channels == null) {
            throw new NullPointerException("Null channels");
        }
        this.channels = channels;
        if (participants == null) {
            throw new NullPointerException("Null participants");
        }
        this.participants = participants;
        if (activityStream == null) {
            throw new NullPointerException("Null activityStream");
        }
        this.activityStream = activityStream;
        if (activityPost == null) {
            throw new NullPointerException("Null activityPost");
        }
        this.activityPost = activityPost;
        if (quadaNexOrganizations == null) {
            throw new NullPointerException("Null quadaNexOrganizations");
        }
        this.quadaNexOrganizations = quadaNexOrganizations;
        if (quadaNexAttendees == null) {
            throw new NullPointerException("Null quadaNexAttendees");
        }
        this.quadaNexAttendees = quadaNexAttendees;
        if (meetingState == null) {
            throw new NullPointerException("Null meetingState");
        }
        // Reaching this point means all 22 slices were non-null; their contents are not validated
        // any further.
        this.meetingState = meetingState;
    }

    /**
     * Accessors return the stored references without copying, so a caller gets exactly the
     * instance passed to the constructor.
     */
    @Override
    public Attendees.State attendees() {
        return attendees;
    }

    @Override
    public Leaderboard.State leaderboard() {
        return leaderboard;
    }

    @Override
    public AppSettings.State settings() {
        return settings;
    }

    @Override
    public AppConfigs.State configs() {
        return configs;
    }

    @Override
    public AppNavigation.State navigation() {
        return navigation;
    }

    @Override
    public UserAttendee.State userAttendee() {
        return userAttendee;
    }

    @Override
    public SchedulesState schedules() {
        return schedules;
    }

    @Override
    public TicketRegistration ticketRegistration() {
        return ticketRegistration;
    }

    @Override
    public RemindersState reminders() {
        return reminders;
    }

    @Override
    public NewsState news() {
        return news;
    }

    @Override
    public TwitterState twitter() {
        return twitter;
    }

    @Override
    public ChatState chatState() {
        return chatState;
    }

    @Override
    public ChatPermissionsState eventChatPermissions() {
        return eventChatPermissions;
    }

    @Override
    public ConversationsState conversationState() {
        return conversationState;
    }

    @Override
    public ConversationSearchState conversationSearchState() {
        return conversationSearchState;
    }

    @Override
    public ChannelListState channels() {
        return channels;
    }

    @Override
    public ParticipantListState participants() {
        return participants;
    }

    @Override
    public ActivityStreamState activityStream() {
        return activityStream;
    }

    @Override
    public ActivityPostState activityPost() {
        return activityPost;
    }

    @Override
    public QuadaNexOrganizationsState quadaNexOrganizations() {
        return quadaNexOrganizations;
    }

    @Override
    public QuadaNexRepresentativesState quadaNexAttendees() {
        return quadaNexAttendees;
    }

    /**
     * Like every other accessor here, it cannot return null, because the constructor refused a
     * null meetingState.
     */
    @Override
    public MeetingState meetingState() {
        return meetingState;
    }

    /**
     * Joins each slice's own toString in declaration order, so the text grows with the nested
     * state and contains whatever each slice prints.
     */
    @Override
    public String toString() {
        return "AppStageState{"
                + "attendees=" + attendees
                + ", leaderboard=" + leaderboard
                + ", settings=" + settings
                + ", configs=" + configs
                + ", navigation=" + navigation
                + ", userAttendee=" + userAttendee
                + ", schedules=" + schedules
                + ", ticketRegistration=" + ticketRegistration
                + ", reminders=" + reminders
                + ", news=" + news
                + ", twitter=" + twitter
                + ", chatState=" + chatState
                + ", eventChatPermissions=" + eventChatPermissions
                + ", conversationState=" + conversationState
                + ", conversationSearchState=" + conversationSearchState
                + ", channels=" + channels
                + ", participants=" + participants
                + ", activityStream=" + activityStream
                + ", activityPost=" + activityPost
                + ", quadaNexOrganizations=" + quadaNexOrganizations
                + ", quadaNexAttendees=" + quadaNexAttendees
                + ", meetingState=" + meetingState
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        // The identity check comes first, so comparing a root with itself skips all 22 slice
        // comparisons.
        if (o == this) {
            return true;
        }
        // Accepts any AppStageState and reads the other side through its accessors; slices are
        // compared with equals, not by reference.
        if (o instanceof AppStageState) {
            AppStageState that = (AppStageState) o;
            // Because && short-circuits, a mismatch in attendees skips the remaining 21
            // comparisons.
            return (this.attendees.equals(that.attendees()))
                    && (this.leaderboard.equals(that.leaderboard()))
                    && (this.settings.equals(that.settings()))
                    && (this.configs.equals(that.configs()))
                    && (this.navigation.equals(that.navigation()))
                    && (this.userAttendee.equals(that.userAttendee()))
                    && (this.schedules.equals(that.schedules()))
                    && (this.ticketRegistration.equals(that.ticketRegistration()))
                    && (this.reminders.equals(that.reminders()))
                    && (this.news.equals(that.news()))
                    && (this.twitter.equals(that.twitter()))
                    && (this.chatState.equals(that.chatState()))
                    && (this.eventChatPermissions.equals(that.eventChatPermissions()))
                    && (this.conversationState.equals(that.conversationState()))
                    && (this.conversationSearchState.equals(that.conversationSearchState()))
                    && (this.channels.equals(that.channels()))
                    && (this.participants.equals(that.participants()))
                    && (this.activityStream.equals(that.activityStream()))
                    && (this.activityPost.equals(that.activityPost()))
                    && (this.quadaNexOrganizations.equals(that.quadaNexOrganizations()))
                    && (this.quadaNexAttendees.equals(that.quadaNexAttendees()))
                    && (this.meetingState.equals(that.meetingState()));
        }
        // Null or any object that is not an AppStageState is unequal; instanceof is false for
        // null, so no exception arises.
        return false;
    }

    @Override
    public int hashCode() {
        // Starts from 1, then for each of the 22 slices multiplies by 1000003 and XORs in that
        // slice's hash, with int overflow wrapping silently; after the first slice h is 1000003 ^
        // attendees.hashCode(). Equal roots hold equal slices, so they get equal hashes as long as
        // each slice's hashCode agrees with its equals.
        int h = 1;
        h *= 1000003;
        h ^= this.attendees.hashCode();
        h *= 1000003;
        h ^= this.leaderboard.hashCode();
        h *= 1000003;
        h ^= this.settings.hashCode();
        h *= 1000003;
        h ^= this.configs.hashCode();
        h *= 1000003;
        h ^= this.navigation.hashCode();
        h *= 1000003;
        h ^= this.userAttendee.hashCode();
        h *= 1000003;
        h ^= this.schedules.hashCode();
        h *= 1000003;
        h ^= this.ticketRegistration.hashCode();
        h *= 1000003;
        h ^= this.reminders.hashCode();
        h *= 1000003;
        h ^= this.news.hashCode();
        h *= 1000003;
        h ^= this.twitter.hashCode();
        h *= 1000003;
        h ^= this.chatState.hashCode();
        h *= 1000003;
        h ^= this.eventChatPermissions.hashCode();
        h *= 1000003;
        h ^= this.conversationState.hashCode();
        h *= 1000003;
        h ^= this.conversationSearchState.hashCode();
        h *= 1000003;
        h ^= this.channels.hashCode();
        h *= 1000003;
        h ^= this.participants.hashCode();
        h *= 1000003;
        h ^= this.activityStream.hashCode();
        h *= 1000003;
        h ^= this.activityPost.hashCode();
        h *= 1000003;
        h ^= this.quadaNexOrganizations.hashCode();
        h *= 1000003;
        h ^= this.quadaNexAttendees.hashCode();
        h *= 1000003;
        h ^= this.meetingState.hashCode();
        // The result is the wrapped int left after the XOR with meetingState's hash; no further
        // mixing is applied.
        return h;
    }
}
