/*
 * Forwards a chosen leaderboard entry to the leaderboard fragment's presenter, which decides what
 * the click does.
 */
package app.attendees.list;

import androidx.core.util.Consumer;

import com.brivivel.android.app.fragments.attendees.LeaderboardFragment;
import com.brivivel.android.app.model.attendee.LeaderboardAttendee;

public final class LeaderboardItemConsumer implements Consumer {
    public final LeaderboardFragment fragment;

    public LeaderboardItemConsumer(LeaderboardFragment leaderboardFragment) {
        this.fragment = leaderboardFragment;
    }

    @Override
    public final void accept(Object obj) {
        LeaderboardFragment leaderboardFragment = this.fragment;
        // The raw Consumer passes an Object, so any value that is not a LeaderboardAttendee fails
        // here with ClassCastException.
        LeaderboardAttendee leaderboardAttendee = (LeaderboardAttendee) obj;
        leaderboardFragment.presenter.onItemClicked(leaderboardAttendee);
    }
}
