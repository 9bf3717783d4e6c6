/*
 * Performs the top attendees fetch for a leaderboard reload, ignoring the triggering action. A
 * successful list becomes a loaded action through LeaderboardLoadedMapper; a failure is logged
 * first and then replaced by a loadingFailed action, so the result ends with an action instead of
 * an error.
 */
package app.epics;

import com.brivivel.android.app.data.reductor.Leaderboard;
import com.brivivel.android.app.providers.retroapi.RpcApi;
import com.yheriatovych.reductor.Action;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

public final class FetchTopAttendeesMapper implements Function<Action, Observable<Action>> {

    public final Leaderboard.LeaderboardEpics epics;
    public final RpcApi api;

    public FetchTopAttendeesMapper(Leaderboard.LeaderboardEpics epics, RpcApi api) {
        this.epics = epics;
        this.api = api;
    }

    @Override
    public Observable<Action> apply(Action action) {
        return api.fetchTopAttendees()
                .map(new LeaderboardLoadedMapper(epics))
                .doOnError(LeaderboardFetchErrorLogger.INSTANCE)
                .onErrorReturn(new LeaderboardLoadFailedMapper(epics))
                .toObservable();
    }
}
