/*
 * Declares the three leaderboard actions. Each method's annotation ties it to the type string that
 * LeaderboardReducerImpl switches on, and the method's parameters become the action's values in
 * order.
 */
package com.brivivel.android.app.data.reductor;

import com.brivivel.android.app.model.attendee.LeaderboardAttendee;
import com.yheriatovych.reductor.Action;
import com.yheriatovych.reductor.annotations.ActionCreator;

import java.util.List;

@ActionCreator
public interface LeaderboardActions {

    String LEADERBOARD_RELOAD = "LEADERBOARD_RELOAD";
    String LEADERBOARD_LOADED = "LEADERBOARD_LOADED";
    String LEADERBOARD_LOADING_FAILED = "LEADERBOARD_LOADING_FAILED";

    @ActionCreator.Action(LEADERBOARD_LOADED)
    Action loaded(List<LeaderboardAttendee> list);

    @ActionCreator.Action(LEADERBOARD_RELOAD)
    Action reload();

    @ActionCreator.Action(LEADERBOARD_LOADING_FAILED)
    Action loadingFailed(Throwable e);
}
