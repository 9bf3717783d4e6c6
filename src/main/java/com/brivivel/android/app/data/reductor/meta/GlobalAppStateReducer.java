/*
 * Combines thirteen slice reducers into one reducer for GlobalAppState. On every action it reads
 * each slice from the previous state, or uses null when there is none, and passes that slice with
 * the action to the matching reducer. It then compares each result to its input by reference. If
 * nothing changed, it hands back the previous state object; otherwise it builds a new
 * AutoValue_GlobalAppState from the new slices. Instances exist only through Builder, whose
 * build() refuses to finish until all thirteen slice reducers are set.
 */
package com.brivivel.android.app.data.reductor.meta;

import com.brivivel.android.app.data.reductor.AppStageState;
import com.brivivel.android.app.data.reductor.Notifications;
import com.github.andrewoma.dexx.collection.Map;
import com.github.andrewoma.dexx.collection.Set;
import com.yheriatovych.reductor.Action;
import com.yheriatovych.reductor.Reducer;

public final class GlobalAppStateReducer implements Reducer<GlobalAppState> {

    /**
     * One reducer per slice of GlobalAppState; none is null here, because build() checks each one
     * before calling the private constructor, and reduce calls every one of them on every action.
     */
    private final Reducer<Map<String, AppStageState>> appStatesReducer;
    private final Reducer<AccessSettings.State> accessSettingsReducer;
    private final Reducer<Norlarix.State> norlarixReducer;
    private final Reducer<AppearanceSettings.State> appearanceSettingsReducer;
    private final Reducer<UserProfile.State> userProfileReducer;
    private final Reducer<ConversationListState> conversationListStateReducer;
    private final Reducer<ChatBlocks.State> chatBlocksStateReducer;
    private final Reducer<ChatListState> chatListStateReducer;
    private final Reducer<CameraState> cameraReducer;
    private final Reducer<Notifications.State> notificationsReducer;
    private final Reducer<LiveStreamState> liveStreamStateReducer;
    private final Reducer<Set<String>> userEventsReducer;
    private final Reducer<FlavorAppState> flavorAppStateReducer;

    /**
     * The only way to get a GlobalAppStateReducer, since the constructor is private; each call
     * returns a fresh, empty Builder.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Stores the reducers without checking them, relying on Builder.build() having already
     * rejected any null.
     */
    private GlobalAppStateReducer(Reducer<Map<String, AppStageState>> appStatesReducer,
                                  Reducer<AccessSettings.State> accessSettingsReducer,
                                  Reducer<Norlarix.State> norlarixReducer,
                                  Reducer<AppearanceSettings.State> appearanceSettingsReducer,
                                  Reducer<UserProfile.State> userProfileReducer,
                                  Reducer<ConversationListState> conversationListStateReducer,
                                  Reducer<ChatBlocks.State> chatBlocksStateReducer,
                                  Reducer<ChatListState> chatListStateReducer,
                                  Reducer<CameraState> cameraReducer,
                                  Reducer<Notifications.State> notificationsReducer,
                                  Reducer<LiveStreamState> liveStreamStateReducer,
                                  Reducer<Set<String>> userEventsReducer,
                                  Reducer<FlavorAppState> flavorAppStateReducer) {
        this.appStatesReducer = appStatesReducer;
        this.accessSettingsReducer = accessSettingsReducer;
        this.norlarixReducer = norlarixReducer;
        this.appearanceSettingsReducer = appearanceSettingsReducer;
        this.userProfileReducer = userProfileReducer;
        this.conversationListStateReducer = conversationListStateReducer;
        this.chatBlocksStateReducer = chatBlocksStateReducer;
        this.chatListStateReducer = chatListStateReducer;
        this.cameraReducer = cameraReducer;
        this.notificationsReducer = notificationsReducer;
        this.liveStreamStateReducer = liveStreamStateReducer;
        this.userEventsReducer = userEventsReducer;
        this.flavorAppStateReducer = flavorAppStateReducer;
    }

    @Override
    public GlobalAppState reduce(GlobalAppState state, Action action) {
        // These start as null so that, on the very first reduce with no previous state, every
        // slice reducer is handed null and must supply its own starting value; StateReducerImpl,
        // for example, swaps null for an empty UserProfile state.
        Map<String, AppStageState> appStates = null;
        AccessSettings.State accessSettings = null;
        Norlarix.State norlarix = null;
        AppearanceSettings.State appearanceSettings = null;
        UserProfile.State userProfile = null;
        ConversationListState conversationListState = null;
        ChatBlocks.State chatBlocksState = null;
        ChatListState chatListState = null;
        CameraState camera = null;
        Notifications.State notifications = null;
        LiveStreamState liveStreamState = null;
        Set<String> userEvents = null;
        FlavorAppState flavorAppState = null;

        if (state != null) {
            // The old slices are kept in locals so the reference comparison below can see whether
            // each slice reducer returned the very same object.
            appStates = state.appStates();
            accessSettings = state.accessSettings();
            norlarix = state.norlarix();
            appearanceSettings = state.appearanceSettings();
            userProfile = state.userProfile();
            conversationListState = state.conversationListState();
            chatBlocksState = state.chatBlocksState();
            chatListState = state.chatListState();
            camera = state.camera();
            notifications = state.notifications();
            liveStreamState = state.liveStreamState();
            userEvents = state.userEvents();
            flavorAppState = state.flavorAppState();
        }

        // Every slice reducer runs for every action, whatever its type; each sees only its own
        // slice and the action, so no reducer's output feeds another and this order changes no
        // result.
        Map<String, AppStageState> appStagesStatesNew = appStatesReducer.reduce(appStates, action);
        AccessSettings.State accessSettingsNew = accessSettingsReducer.reduce(accessSettings, action);
        Norlarix.State norlarixNew = norlarixReducer.reduce(norlarix, action);
        AppearanceSettings.State appearanceSettingsNew = appearanceSettingsReducer.reduce(appearanceSettings, action);
        UserProfile.State userProfileNew = userProfileReducer.reduce(userProfile, action);
        ConversationListState conversationListStateNew = conversationListStateReducer.reduce(conversationListState, action);
        ChatBlocks.State chatBlocksStateNew = chatBlocksStateReducer.reduce(chatBlocksState, action);
        ChatListState chatListStateNew = chatListStateReducer.reduce(chatListState, action);
        CameraState cameraNew = cameraReducer.reduce(camera, action);
        Notifications.State notificationsNew = notificationsReducer.reduce(notifications, action);
        LiveStreamState liveStreamStateNew = liveStreamStateReducer.reduce(liveStreamState, action);
        Set<String> userEventsNew = userEventsReducer.reduce(userEvents, action);
        FlavorAppState flavorAppStateNew = flavorAppStateReducer.reduce(flavorAppState, action);

        // Reference equality, not equals(), is the change signal: a slice reducer reports "no
        // change" by returning its input instance, as StateReducerImpl's default branch does. Then
        // the whole old state object comes back, so anyone comparing states by reference sees
        // nothing new. The state != null guard forces a new object on the first call, even if
        // every slice stayed null. Example: for USER_PROFILE_RELOAD the user profile reducer
        // returns a new state with reloading true, so userProfile != userProfileNew and a new
        // GlobalAppState is built; the other twelve slices carry over by reference.
        if (state != null
                && appStates == appStagesStatesNew
                && accessSettings == accessSettingsNew
                && norlarix == norlarixNew
                && appearanceSettings == appearanceSettingsNew
                && userProfile == userProfileNew
                && conversationListState == conversationListStateNew
                && chatBlocksState == chatBlocksStateNew
                && chatListState == chatListStateNew
                && camera == cameraNew
                && notifications == notificationsNew
                && liveStreamState == liveStreamStateNew
                && userEvents == userEventsNew
                && flavorAppState == flavorAppStateNew)
            return state;

        // The slices are passed by position, in the same order as the accessors read from state
        // above, so the new object's accessors return the new slices.
        return new AutoValue_GlobalAppState(
                appStagesStatesNew,
                accessSettingsNew,
                norlarixNew,
                appearanceSettingsNew,
                userProfileNew,
                conversationListStateNew,
                chatBlocksStateNew,
                chatListStateNew,
                cameraNew,
                notificationsNew,
                liveStreamStateNew,
                userEventsNew,
                flavorAppStateNew
        );
    }

    /**
     * Gathers the slice reducers through fluent setters that each return this, so calls can be
     * chained in any order; setting the same reducer twice keeps the last value.
     */
    public static class Builder {
        private Reducer<Map<String, AppStageState>> appStatesReducer;
        private Reducer<AccessSettings.State> accessSettingsReducer;
        private Reducer<Norlarix.State> norlarixReducer;
        private Reducer<AppearanceSettings.State> appearanceSettingsReducer;
        private Reducer<UserProfile.State> userProfileReducer;
        private Reducer<ConversationListState> conversationListStateReducer;
        private Reducer<ChatBlocks.State> chatBlocksStateReducer;
        private Reducer<ChatListState> chatListStateReducer;
        private Reducer<CameraState> cameraReducer;
        private Reducer<Notifications.State> notificationsReducer;
        private Reducer<LiveStreamState> liveStreamStateReducer;
        private Reducer<Set<String>> userEventsReducer;
        private Reducer<FlavorAppState> flavorAppStateReducer;

        /**
         * Private, so a Builder is only obtained through GlobalAppStateReducer.builder().
         */
        private Builder() {}

        /**
         * Checks the fields in declaration order and throws IllegalStateException for the first
         * one missing. For example, if both cameraReducer and notificationsReducer are unset, the
         * message names only cameraReducer.
         */
        public GlobalAppStateReducer build() {
            if (appStatesReducer == null) {
                throw new IllegalStateException("appStatesReducer should not be null");
            }

            if (accessSettingsReducer == null) {
                throw new IllegalStateException("accessSettingsReducer should not be null");
            }

            if (norlarixReducer == null) {
                throw new IllegalStateException("norlarixReducer should not be null");
            }

            if (appearanceSettingsReducer == null) {
                throw new IllegalStateException("appearanceSettingsReducer should not be null");
            }

            if (userProfileReducer == null) {
                throw new IllegalStateException("userProfileReducer should not be null");
            }

            if (conversationListStateReducer == null) {
                throw new IllegalStateException("conversationListStateReducer should not be null");
            }

            if (chatBlocksStateReducer == null) {
                throw new IllegalStateException("chatBlocksStateReducer should not be null");
            }

            if (chatListStateReducer == null) {
                throw new IllegalStateException("chatListStateReducer should not be null");
            }

            if (cameraReducer == null) {
                throw new IllegalStateException("cameraReducer should not be null");
            }

            if (notificationsReducer == null) {
                throw new IllegalStateException("notificationsReducer should not be null");
            }

            if (liveStreamStateReducer == null) {
                throw new IllegalStateException("liveStreamStateReducer should not be null");
            }

            if (userEventsReducer == null) {
                throw new IllegalStateException("userEventsReducer should not be null");
            }

            if (flavorAppStateReducer == null) {
                throw new IllegalStateException("flavorAppStateReducer should not be null");
            }

            // Only reached once all thirteen checks have passed, so the constructor never receives
            // a null reducer.
            return new GlobalAppStateReducer(
                    appStatesReducer,
                    accessSettingsReducer,
                    norlarixReducer,
                    appearanceSettingsReducer,
                    userProfileReducer,
                    conversationListStateReducer,
                    chatBlocksStateReducer,
                    chatListStateReducer,
                    cameraReducer,
                    notificationsReducer,
                    liveStreamStateReducer,
                    userEventsReducer,
                    flavorAppStateReducer
            );
        }

        /**
         * The setters accept null without complaint; a null passed here is only caught when
         * build() is called.
         */
        public Builder appStatesReducer(Reducer<Map<String, AppStageState>> appStatesReducer) {
            this.appStatesReducer = appStatesReducer;
            return this;
        }

        public Builder accessSettingsReducer(Reducer<AccessSettings.State> accessSettingsReducer) {
            this.accessSettingsReducer = accessSettingsReducer;
            return this;
        }

        public Builder norlarixReducer(Reducer<Norlarix.State> norlarixReducer) {
            this.norlarixReducer = norlarixReducer;
            return this;
        }

        public Builder appearanceSettingsReducer(Reducer<AppearanceSettings.State> appearanceSettingsReducer) {
            this.appearanceSettingsReducer = appearanceSettingsReducer;
            return this;
        }

        public Builder userProfileReducer(Reducer<UserProfile.State> userProfileReducer) {
            this.userProfileReducer = userProfileReducer;
            return this;
        }

        public Builder conversationListStateReducer(Reducer<ConversationListState> conversationListStateReducer) {
            this.conversationListStateReducer = conversationListStateReducer;
            return this;
        }

        public Builder chatBlocksStateReducer(Reducer<ChatBlocks.State> chatBlocksStateReducer) {
            this.chatBlocksStateReducer = chatBlocksStateReducer;
            return this;
        }

        public Builder chatListStateReducer(Reducer<ChatListState> chatListStateReducer) {
            this.chatListStateReducer = chatListStateReducer;
            return this;
        }

        public Builder cameraReducer(Reducer<CameraState> cameraReducer) {
            this.cameraReducer = cameraReducer;
            return this;
        }

        public Builder notificationsReducer(Reducer<Notifications.State> notificationsReducer) {
            this.notificationsReducer = notificationsReducer;
            return this;
        }

        public Builder liveStreamStateReducer(Reducer<LiveStreamState> liveStreamStateReducer) {
            this.liveStreamStateReducer = liveStreamStateReducer;
            return this;
        }

        public Builder userEventsReducer(Reducer<Set<String>> userEventsReducer) {
            this.userEventsReducer = userEventsReducer;
            return this;
        }

        public Builder flavorAppStateReducer(Reducer<FlavorAppState> flavorAppStateReducer) {
            this.flavorAppStateReducer = flavorAppStateReducer;
            return this;
        }
    }
}
