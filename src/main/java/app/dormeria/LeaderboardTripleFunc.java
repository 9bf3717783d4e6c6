/*
 * Packs a leaderboard entry into the (hasScore, place, score) triple that ScorePlaceConsumer
 * reads; hasScore is always true here, so place 4 with 120 points yields (true, 4, 120).
 */
package app.dormeria;

import com.brivivel.android.app.model.attendee.LeaderboardAttendee;
import com.brivivel.android.app.utils.Triple;

import io.reactivex.rxjava3.functions.Function;

public final class LeaderboardTripleFunc implements Function<LeaderboardAttendee, Triple<Boolean, Integer, Integer>> {

    public static final LeaderboardTripleFunc instance = new LeaderboardTripleFunc();

    @Override
    public Triple<Boolean, Integer, Integer> apply(LeaderboardAttendee leaderboardAttendee) {
        return Triple.create(
                true,
                leaderboardAttendee.leaderboardPosition(),
                leaderboardAttendee.score()
        );
    }
}
