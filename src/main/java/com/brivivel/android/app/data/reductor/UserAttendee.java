package com.brivivel.android.app.data.reductor;

import app.epics.UserAttendeeErrorEpic;
import app.epics.UserAttendeeReloadEpic;
import app.epics.UserAttendeeUpdateEpic;

import com.brivivel.android.app.dagger.annotations.EventId;
import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.persistance.Persister;
import com.brivivel.android.app.persistance.StorageKeys;
import com.brivivel.android.app.providers.retroapi.RpcApi;
import com.yheriatovych.reductor.Action;
import com.yheriatovych.reductor.Actions;
import com.yheriatovych.reductor.Reducer;
import com.yheriatovych.reductor.annotations.ActionCreator;

/**
 * The signed-in user's own attendee in an event: loaded from the server, kept in storage between
 * launches, and dropped on logout or when the server no longer knows it.
 */
public interface UserAttendee {

    UserAttendeeActions actionsCreator = Actions.from(UserAttendeeActions.class);

    @ActionCreator
    interface UserAttendeeActions {
        @ActionCreator.Action("USER_ATTENDEE_UPDATE")
        Action update(Attendee attendee);

        @ActionCreator.Action("USER_ATTENDEE_ERROR")
        Action error(Throwable error);

        @ActionCreator.Action("USER_ATTENDEE_RELOAD")
        Action reload();
    }

    /**
     * Each method hands out one epic; the cache methods are the side effects those epics run.
     */
    class EpicsModule {

        /** The stage's event gates the fetch: a stage with no event (the hub) has no attendee to load. */
        public AppStageEpic reload(@EventId String eventId, RpcApi rpcApi) {
            return new UserAttendeeReloadEpic(eventId, rpcApi);
        }

        public AppStageEpic cache(Persister persister) {
            return new UserAttendeeUpdateEpic(this, persister);
        }

        public AppStageEpic resetCache(Persister persister) {
            return new UserAttendeeErrorEpic(this, persister);
        }

        /** Stores the attendee an update carries; an update with none clears the stored one. */
        public void cacheOrClearAttendee(Persister persister, Action action) {
            persister.save(StorageKeys.USER_EVENT_ATTENDEE, (Attendee) action.values[0]);
        }

        public void resetAttendeeCache(Persister persister, Action action) {
            persister.save(StorageKeys.USER_EVENT_ATTENDEE, null);
        }
    }

    /** Immutable state; the attendee is null until one is loaded. */
    abstract class State {

        public static Builder builder() {
            return new AutoValue_UserAttendee_State.Builder();
        }

        public abstract Attendee attendee();

        public abstract boolean reloading();

        public abstract Builder toBuilder();

        public abstract static class Builder {
            public abstract Builder attendee(Attendee value);

            public abstract Builder reloading(boolean value);

            public abstract State build();
        }
    }

    abstract class StateReducer implements Reducer<State> {

        public static StateReducer create() {
            return new StateReducerImpl();
        }

        public State initial() {
            return State.builder().reloading(false).build();
        }

        public State update(State state, Attendee attendee) {
            return state.toBuilder().attendee(attendee).reloading(false).build();
        }

        /** A failed load keeps the attendee shown so far. */
        public State error(State state, Throwable error) {
            return state.toBuilder().reloading(false).build();
        }

        public State reload(State state) {
            return state.toBuilder().reloading(true).build();
        }

        /** The stored attendee, when there is one, is shown until a load replaces it. */
        public State rehydrate(State state, Persister persister) {
            Attendee attendee = persister.load(StorageKeys.USER_EVENT_ATTENDEE);
            return attendee == null ? state : state.toBuilder().attendee(attendee).build();
        }

        public State clear(State state, Persister persister) {
            return initial();
        }
    }
}
