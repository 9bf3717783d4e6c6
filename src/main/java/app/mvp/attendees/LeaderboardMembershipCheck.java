/*
 * Combines an optional attendee id with a leaderboard state and returns a Boolean telling whether
 * that id matches any leaderboard item. An absent id yields false without looking at the items.
 */
package app.mvp.attendees;

import com.brivivel.android.app.data.reductor.Leaderboard;
import com.brivivel.android.app.model.attendee.LeaderboardAttendee;
import com.brivivel.android.app.utils.actions.Optional;

import io.reactivex.rxjava3.functions.BiFunction;

import java.util.Iterator;

public final class LeaderboardMembershipCheck implements BiFunction {
    public static final LeaderboardMembershipCheck instance = new LeaderboardMembershipCheck();

    @Override // io.reactivex.rxjava3.functions.BiFunction
    public final Object apply(Object attendeeId, Object leaderboardState) {
        boolean found;
        Optional optional = (Optional) attendeeId;
        Leaderboard.State state = (Leaderboard.State) leaderboardState;
        if (optional.isPresent()) {
            // A linear scan stops at the first item whose id matches. For items with ids A, B, C
            // and wanted id B, it returns true after two comparisons; an empty item list gives
            // false.
            Iterator<LeaderboardAttendee> it = state.items().iterator();
            while (true) {
                if (!it.hasNext()) {
                    found = false;
                    break;
                }
                LeaderboardAttendee next = it.next();
                // Ids are compared with equals, not identity, so equal id values from different
                // objects still match.
                if (next.getId().equals(optional.get())) {
                    found = true;
                    break;
                }
            }
        } else {
            found = false;
        }
        return Boolean.valueOf(found);
    }
}
