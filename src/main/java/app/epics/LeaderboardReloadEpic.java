/*
 * Handles LEADERBOARD_RELOAD actions for an app stage by running FetchTopAttendeesMapper on each;
 * the stage cursor is not consulted. With switchMap, a reload arriving while a fetch is pending
 * disposes that fetch, so only the latest reload's loaded or loadingFailed action reaches the
 * output.
 */
package app.epics;

import com.yheriatovych.reductor.observable.rxjava3.ActionTypePredicate;

import com.brivivel.android.app.data.reductor.AppStageEpic;
import com.brivivel.android.app.data.reductor.AppStageState;
import com.brivivel.android.app.data.reductor.Leaderboard;
import com.brivivel.android.app.providers.retroapi.RpcApi;
import com.yheriatovych.reductor.Action;
import com.yheriatovych.reductor.Cursor;

import io.reactivex.rxjava3.core.Observable;

public final class LeaderboardReloadEpic implements AppStageEpic {

    public final Leaderboard.LeaderboardEpics epics;
    public final RpcApi api;

    public LeaderboardReloadEpic(Leaderboard.LeaderboardEpics epics, RpcApi api) {
        this.epics = epics;
        this.api = api;
    }

    @Override
    public Observable run(Observable<Action> actions, Cursor<AppStageState> appStageStateCursor) {
        return actions.filter(new ActionTypePredicate("LEADERBOARD_RELOAD")).switchMap(new FetchTopAttendeesMapper(epics, api));
    }
}
