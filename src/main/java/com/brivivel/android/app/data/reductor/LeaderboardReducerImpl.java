/*
 * Dispatches leaderboard actions to the methods of Leaderboard.LeaderboardReducer, using the
 * static initial() state when none exists yet.
 */
package com.brivivel.android.app.data.reductor;

import com.brivivel.android.app.model.attendee.LeaderboardAttendee;
import com.yheriatovych.reductor.Action;

import java.util.List;

public class LeaderboardReducerImpl extends Leaderboard.LeaderboardReducer {
    @Override
    public Leaderboard.State reduce(Leaderboard.State oldState, Action action) {
        Leaderboard.State state = oldState;
        if (state == null) {
            state = initial();
        }
        switch (action.type) {
            case "LEADERBOARD_RELOAD":
                return reload(state);

            case "LEADERBOARD_LOADED":
                // The list cast is unchecked, so element types are not verified here.
                return loaded(state, (List<LeaderboardAttendee>) action.values[0]);

            case "LEADERBOARD_LOADING_FAILED":
                return loadingFailed(state, (Throwable) action.values[0]);
        }
        // Unrelated types return the state untouched; on a first call, that is the fresh initial
        // state.
        return state;
    }
}
