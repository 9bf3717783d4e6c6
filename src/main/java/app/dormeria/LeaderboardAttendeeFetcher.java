/*
 * For each attendee, requests that attendee's leaderboard entry by id through the controller's RPC
 * API, turns the single result into an observable and maps it with LeaderboardTripleFunc into a
 * boolean and two integers; request errors pass through uncaught.
 */
package app.dormeria;

import com.brivivel.android.app.fragments.profiles.AttendeeInfoController;
import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.utils.Triple;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

public final class LeaderboardAttendeeFetcher implements Function<Attendee, Observable<Triple<Boolean, Integer, Integer>>> {
    public final AttendeeInfoController controller;

    public LeaderboardAttendeeFetcher(AttendeeInfoController controller) {
        this.controller = controller;
    }

    @Override
    public Observable<Triple<Boolean, Integer, Integer>> apply(Attendee attendee) {
        return controller.rpcApi.fetchLeaderboardAttendee(attendee.id())
                .toObservable()
                .map(LeaderboardTripleFunc.instance);
    }
}
