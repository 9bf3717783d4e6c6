/*
 * Access-control slice of the app state: action names and creators, a persisted cache shape, an
 * immutable State with a nested ViewState, a reducer, and a module that supplies two epics. The
 * reducer seeds State from the Persister, or from AccessCache.empty() when nothing is stored.
 * After that, SET_ACCESS_HASH stores a hash and raises viewState.checkAccess, and ACCESS_GRANTED
 * or ACCESS_DENIED set access and lower that flag again. Each transition builds a new State
 * through toBuilder(), so earlier State objects are never modified.
 */
package com.brivivel.android.app.data.reductor.meta;

import com.yheriatovych.reductor.Actions;
import com.yheriatovych.reductor.annotations.ActionCreator;
import app.epics2.AppConfigAccessEpic;
import app.epics2.AppConfigReloadErrorEpic;

import com.brivivel.android.app.dagger.annotations.ForApplication;
import com.brivivel.android.app.persistance.Persister;
import com.brivivel.android.app.persistance.StorageKeys;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.yheriatovych.reductor.Action;
import com.yheriatovych.reductor.Reducer;

public interface AccessSettings {

    /**
     * Action type strings and the creator methods that wrap them; the reducer switches on these
     * same constants.
     */
    @ActionCreator
    interface SettingsActions {
        String SET_ACCESS_HASH = "APP_SETTINGS_SET_ACCESS_HASH";
        String ACCESS_GRANTED = "APP_SETTINGS_ACCESS_GRANTED";
        String ACCESS_DENIED = "APP_SETTINGS_ACCESS_DENIED";

        @ActionCreator.Action(SET_ACCESS_HASH)
        Action setAccessHash(String accessHash);

        @ActionCreator.Action(ACCESS_GRANTED)
        Action accessGranted();

        @ActionCreator.Action(ACCESS_DENIED)
        Action accessDenied();
    }

    /**
     * Shape stored under StorageKeys.ACCESS_CACHE; the JSON keys "access" and "accessHash" are
     * bound through the creator.
     */
    abstract class AccessCache {
        @JsonCreator
        public static AccessCache create(@JsonProperty(value = "access") boolean access,
                                         @JsonProperty(value = "accessHash") String accessHash) {
            // The arguments go in as (accessHash, access), which is the reverse of this method's
            // parameter order.
            return new AutoValue_AccessSettings_AccessCache(accessHash, access);
        }

        /**
         * Used when nothing is stored: access starts true and the hash starts null.
         */
        public static AccessCache empty() {
            return create(true, null);
        }

        public abstract boolean access();

        public abstract String accessHash();
    }

    abstract class ViewState {
        public static ViewState empty() {
            // Starts with checkAccess false, so a fresh state is not waiting for a check.
            return builder().checkAccess(false).build();
        }

        public static Builder builder() {
            return new $AutoValue_AccessSettings_ViewState.Builder();
        }

        public abstract boolean checkAccess();

        public abstract Builder toBuilder();

        public abstract ViewState withCheckAccess(boolean check);

        public abstract static class Builder {
            public abstract Builder checkAccess(boolean checkAccess);

            public abstract ViewState build();
        }
    }

    abstract class State {
        public static Builder builder() {
            return new AutoValue_AccessSettings_State.Builder();
        }

        public abstract boolean access();

        public abstract String accessHash();

        public abstract ViewState viewState();
        public abstract Builder toBuilder();

        public abstract static class Builder {
            public abstract Builder access(boolean access);

            public abstract Builder accessHash(String accessHash);

            public abstract Builder viewState(ViewState viewState);

            public abstract State build();
        }
    }

    abstract class AccessSettingsReducer implements Reducer<State> {
        private final Persister persister;

        public AccessSettingsReducer(Persister persister) {
            this.persister = persister;
        }

        public static AccessSettingsReducer create(Persister persister) {
            return new AccessSettingsReducerImpl(persister);
        }

        /**
         * Reads the Persister on each call, so a reduce() that receives a null state also triggers
         * this load.
         */
        public State initialState() {
            AccessCache cache = persister.load(StorageKeys.ACCESS_CACHE);
            if (cache == null) {
                cache = AccessCache.empty();
            }

            // viewState is always reset to empty here; only access and accessHash come from the
            // cache.
            return State.builder().access(cache.access()).accessHash(cache.accessHash()).viewState(ViewState.empty()).build();
        }

        public State accessGranted(State state) {
            // accessGranted and accessDenied differ only in the access value; both lower
            // checkAccess.
            return state.toBuilder().access(true).viewState(state.viewState().withCheckAccess(false)).build();
        }

        public State accessDenied(State state) {
            return state.toBuilder().access(false).viewState(state.viewState().withCheckAccess(false)).build();
        }

        public State setAccessHash(State state, String accessHash) {
            // Keeps access as it was and raises checkAccess, so the flag stays true until a grant
            // or denial arrives.
            return state.toBuilder().accessHash(accessHash).viewState(state.viewState().withCheckAccess(true)).build();
        }
    }

    /**
     * Each method returns a new epic built with the given Persister.
     */
    class EpicsModule {

        public GlobalAppEpic accessGranted(@ForApplication Persister persister) {
            return new AppConfigAccessEpic(persister);
        }

        public GlobalAppEpic accessDenied(@ForApplication Persister persister) {
            return new AppConfigReloadErrorEpic(persister);
       }


    }


    /**
     * Shared creator instance obtained from Reductor's Actions.from; its methods return Action
     * objects tagged with the type strings above.
     */
    SettingsActions actions = Actions.from(SettingsActions.class);

}
