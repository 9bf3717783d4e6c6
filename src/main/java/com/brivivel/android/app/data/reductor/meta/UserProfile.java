package com.brivivel.android.app.data.reductor.meta;

import com.yheriatovych.reductor.Actions;

import com.brivivel.android.app.dagger.annotations.ForApplication;
import app.epics2.UserProfileClearEpic;
import app.epics2.UserProfileEnableEpic;
import app.epics2.UserProfileEpic;
import app.epics2.UserProfileReloadEpic;
import app.epics2.UserProfileUpdateEpic;
import com.brivivel.android.app.model.profile.Profile;
import com.brivivel.android.app.persistance.Persister;
import com.brivivel.android.app.persistance.StorageKeys;
import com.brivivel.android.app.providers.retroapi.RpcApi;
import com.brivivel.android.app.providers.retroapi.management.RpcAuthErrorHandler;
import com.yheriatovych.reductor.Action;
import com.yheriatovych.reductor.Reducer;

import q.a.a;

public interface UserProfile {

    // contract //

    abstract class State {

        public abstract Profile profile();

        public abstract boolean reloading();

        /**
         * No profile and not reloading. clear, initial and auth errors all reset to this value.
         */
        public static State empty() {
            return State.builder()
                    .profile(null)
                    .reloading(false)
                    .build();
        }

        public static Builder builder() {
            return new AutoValue_UserProfile_State.Builder();
        }

        public abstract Builder toBuilder();

        public static abstract class Builder {
            public abstract Builder profile(Profile value);
            public abstract Builder reloading(boolean value);
            public abstract State build();
        }
    }

    abstract class StateReducer implements Reducer<State> {

        public static StateReducer create() {
            return new StateReducerImpl();
        }

        public State initial() {
            return State.empty();
        }

        /**
         * Ignores both arguments and always resets to empty. The persisted copy is cleared
         * elsewhere, by EpicsModule.
         */
        public State clear(State state, Persister persister) {
            return State.empty();
        }

        /**
         * A missing stored profile leaves the state untouched, which keeps the current profile
         * instead of wiping it. reloading is kept as it is.
         */
        public State rehydrate(State state, Persister persister) {
            Profile profileMaybe = persister.load(StorageKeys.USER_PROFILE);
            if (profileMaybe != null) {
                return state.toBuilder()
                        .profile(profileMaybe)
                        .build();
            } else {
                return state;
            }
        }

        public State reload(State state) {
            return state.toBuilder()
                    .reloading(true)
                    .build();
        }

        /**
         * A successful update always ends any reload in progress.
         */
        public State update(State state, Profile profile) {
            return state.toBuilder()
                    .profile(profile)
                    .reloading(false)
                    .build();
        }

        /**
         * An authentication error drops the whole profile. Any other error only stops the
         * reloading flag and keeps the last known profile.
         */
        public State error(State state, Throwable e) {
            if (RpcAuthErrorHandler.isAuthenticationError(e)) {
                a.d.e(e, "Clearing user profile because of the AUTH ERROR exception");
                return State.empty();
            } else {
                return state.toBuilder()
                        .reloading(false)
                        .build();
            }
        }
    }

    @com.yheriatovych.reductor.annotations.ActionCreator
    interface ActionsCreator {

        // action types //

        String RELOAD = "USER_PROFILE_RELOAD";
        String ERROR = "USER_PROFILE_ERROR";
        String UPDATE = "USER_PROFILE_UPDATE";
        /**
         * ENABLE_SETTING is not handled by StateReducerImpl, so it leaves the profile state
         * unchanged.
         */
        String ENABLE_SETTING = "USER_PROFILE_ENABLE_SETTING";

        @com.yheriatovych.reductor.annotations.ActionCreator.Action(RELOAD)
        Action reload();

        @com.yheriatovych.reductor.annotations.ActionCreator.Action(ERROR)
        Action error(Throwable e);

        @com.yheriatovych.reductor.annotations.ActionCreator.Action(UPDATE)
        Action update(Profile data);

        @com.yheriatovych.reductor.annotations.ActionCreator.Action(ENABLE_SETTING)
        Action enableSetting(String id, boolean enabled);
    }

    // action creators //
    ActionsCreator actionsCreator = Actions.from(ActionsCreator.class);

    class EpicsModule {

        public GlobalAppEpic reload(@ForApplication final RpcApi api) {
            return new UserProfileReloadEpic(api);
        }

        public GlobalAppEpic clearProfile(@ForApplication Persister persister) {
            return new UserProfileClearEpic(this, persister);
        }

        public GlobalAppEpic saveProfile(@ForApplication Persister persister) {
            return new UserProfileUpdateEpic(this, persister);
        }

        public GlobalAppEpic errorProfile(@ForApplication Persister persister) {
            return new UserProfileEpic(this, persister);
        }

        public GlobalAppEpic enableSetting(@ForApplication RpcApi api) {
            return new UserProfileEnableEpic(api);
        }

        public void clearProfileOnAuthError(Persister persister, Action action) {
            a.d.d("Clearing user profile due to AUTH ERROR action");
            clearProfileCache(persister);
        }

        public void clearProfileOnClean(Persister persister, Action action) {
            a.d.d("Clearing user profile due to CLEAN action");
            clearProfileCache(persister);
        }

        /**
         * Keeps storage in step with state: a null profile removes both stored keys, otherwise
         * both the profile and its id are written.
         */
        public void syncProfileCache(Persister persister, State state) {
            Profile profile = state.profile();
            if (profile == null) {
                clearProfileCache(persister);
            } else {
                cacheProfile(persister, profile);
            }
        }

        /**
         * The profile and PROFILE_ID are written together, so the two keys stay consistent.
         */
        private void cacheProfile(@ForApplication Persister persister, Profile profile) {
            persister.save(StorageKeys.USER_PROFILE, profile);
            persister.save(StorageKeys.PROFILE_ID, profile.id());
        }

        private void clearProfileCache(@ForApplication Persister persister) {
            a.d.d("Clearing profile state cache");
            // Saving null for each key is how the cached profile and its id are removed.
            persister.save(StorageKeys.USER_PROFILE, null);
            persister.save(StorageKeys.PROFILE_ID, null);
        }
    }

}
