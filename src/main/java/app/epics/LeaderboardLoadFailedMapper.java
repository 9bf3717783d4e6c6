/*
 * Converts a leaderboard fetch error into the loadingFailed action from the actions creator of the
 * epics module given at construction, passing the throwable on unchanged.
 */
package app.epics;

import com.brivivel.android.app.data.reductor.Leaderboard;
import com.yheriatovych.reductor.Action;

import io.reactivex.rxjava3.functions.Function;

public final class LeaderboardLoadFailedMapper implements Function<Throwable, Action> {

    public final Leaderboard.LeaderboardEpics epics;

    public LeaderboardLoadFailedMapper(Leaderboard.LeaderboardEpics epics) {
        this.epics = epics;
    }

    @Override
    public Action apply(Throwable throwable) {
        return epics.actionsCreator.loadingFailed(throwable);
    }
}
