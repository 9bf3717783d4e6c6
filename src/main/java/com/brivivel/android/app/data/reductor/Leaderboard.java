/*
 * Holds the leaderboard part of the store: a reducer whose methods return updated copies of an
 * immutable State, the State and ViewState value types with builders, and an epic holder. The
 * reload action only sets the loading flag. LeaderboardReloadEpic, created with this holder's
 * action creators and an RpcApi, produces the results, and the loaded or loadingFailed handlers
 * turn them into new state. ViewState flags let a screen tell never-loaded, loading, loaded and
 * failed apart.
 */
package com.brivivel.android.app.data.reductor;

import com.brivivel.android.app.model.attendee.LeaderboardAttendee;
import com.brivivel.android.app.providers.retroapi.RpcApi;
import app.epics.LeaderboardReloadEpic;
import com.yheriatovych.reductor.Action;
import com.yheriatovych.reductor.Actions;
import com.yheriatovych.reductor.Reducer;

import java.util.Collections;
import java.util.List;

public interface Leaderboard {

    abstract class LeaderboardReducer implements Reducer<State> {

        public static LeaderboardReducer create() {
            return new LeaderboardReducerImpl();
        }

        @Override
        public abstract State reduce(State oldState, Action action);

        /**
         * The initial state has an empty list and is neither loading nor initialized, so "never
         * loaded" differs from "loaded but empty".
         */
        public static State initial() {
            return State.builder()
                    .items(Collections.<LeaderboardAttendee>emptyList())
                    .viewState(ViewState.builder()
                            .isLoading(false)
                            .isInitialized(false)
                            .build())
                    .build();
        }

        /**
         * A successful load replaces the items, ends loading, marks the state initialized and
         * clears any earlier error, so a success after a failure leaves no stale error.
         */
        public State loaded(State state, List<LeaderboardAttendee> items) {
            return state.toBuilder()
                    .items(items)
                    .viewState(state.viewState().toBuilder()
                            .isLoading(false)
                            .isInitialized(true)
                            .error(null)
                            .build())
                    .build();
        }

        /**
         * Reload only raises the loading flag; items, the initialized flag and any error are kept,
         * so the old list stays available while new data is fetched.
         */
        public State reload(State state) {
            return state.toBuilder()
                    .viewState(state.viewState().toBuilder()
                            .isLoading(true)
                            .build())
                    .build();
        }

        /**
         * A failure ends loading and records the throwable but keeps the items, so the last good
         * list survives. isInitialized becomes true even if nothing ever loaded.
         */
        public State loadingFailed(State state, Throwable throwable) {
            return state.toBuilder()
                    .viewState(state.viewState().toBuilder()
                            .isLoading(false)
                            .isInitialized(true)
                            .error(throwable)
                            .build())
                    .build();
        }
    }

    /**
     * An immutable snapshot. Reducers never mutate it; they build a changed copy through
     * toBuilder().
     */
    abstract class State {
        public abstract List<LeaderboardAttendee> items();

        public abstract ViewState viewState();

        public static Builder builder() {
            return new AutoValue_Leaderboard_State.Builder();
        }

        public abstract Builder toBuilder();

        public abstract static class Builder {
            public abstract Builder items(List<LeaderboardAttendee> items);

            public abstract Builder viewState(ViewState viewState);

            public abstract State build();
        }
    }

    /**
     * Flags for the screen, changed together with the items through the State builder.
     */
    abstract class ViewState {
        public abstract boolean isLoading();

        public abstract boolean isInitialized();

        public abstract Throwable error();

        public static Builder builder() {
            return new AutoValue_Leaderboard_ViewState.Builder();
        }

        public abstract Builder toBuilder();

        public abstract static class Builder {
            public abstract Builder isLoading(boolean isLoading);

            public abstract Builder isInitialized(boolean isInitialized);

            public abstract Builder error(Throwable error);

            public abstract ViewState build();
        }
    }

    class LeaderboardEpics {

        /**
         * The creators come from Actions.from on the LeaderboardActions interface. The reload epic
         * is handed this holder, which gives it access to this field.
         */
        public LeaderboardActions actionsCreator = Actions.from(LeaderboardActions.class);

        /**
         * A new epic is built on each call, bound to this holder and the given RpcApi.
         */
        public AppStageEpic reload(RpcApi api) {
            return new LeaderboardReloadEpic(this, api);
        }
    }
}
