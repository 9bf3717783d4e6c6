/*
 * Picks the leaderboard stream from hub settings: a single placeholder when the leaderboard is
 * switched off, otherwise one fetched leaderboard triple for each attendee the stored source
 * emits.
 */
package app.dormeria;

import com.brivivel.android.app.fragments.profiles.AttendeeInfoController;
import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.settings.HubSettings;
import com.brivivel.android.app.utils.Triple;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

public final class LeaderboardFunction implements Function<HubSettings, Observable<Triple<Boolean, Integer, Integer>>> {
    public final AttendeeInfoController controller;
    public final Observable<Attendee> leaderboardSource;
    
    public LeaderboardFunction(AttendeeInfoController controller, Observable<Attendee> leaderboardSource) {
        this.controller = controller;
        this.leaderboardSource = leaderboardSource;
    }

    @Override
    public Observable<Triple<Boolean, Integer, Integer>> apply(HubSettings settings) {
        if (!settings.showLeaderboard) {
            // Emits false with -1 in both integer slots, then completes.
            return Observable.just(Triple.create(false, -1, -1));
        } else {
            // delayErrors is false and concurrency unbounded: every attendee's request runs at
            // once, results arrive in completion order, and the first failed fetch ends the
            // stream.
            return leaderboardSource.flatMap(new LeaderboardAttendeeFetcher(controller), false, Integer.MAX_VALUE);
        }
    }
}
