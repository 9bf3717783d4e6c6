/*
 * Converts a top attendees response into a loaded action by handing its items field to the loaded
 * method of the epics module's actions creator; no other response field is read.
 */
package app.epics;

import com.brivivel.android.app.data.reductor.Leaderboard;
import com.brivivel.android.app.model.ListResponse;
import com.yheriatovych.reductor.Action;

import io.reactivex.rxjava3.functions.Function;

public final class LeaderboardLoadedMapper implements Function<ListResponse, Action> {

    public final Leaderboard.LeaderboardEpics epics;

    public LeaderboardLoadedMapper(Leaderboard.LeaderboardEpics epics) {
        this.epics = epics;
    }

    @Override
    public Action apply(ListResponse categoryListResponse) {
        return epics.actionsCreator.loaded(categoryListResponse.items);
    }
}
