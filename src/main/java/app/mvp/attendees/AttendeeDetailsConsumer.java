/*
 * Callback that, given a leaderboard view, asks it to open the details screen for one fixed
 * attendee by passing that attendee's id.
 */
package app.mvp.attendees;

import androidx.core.util.Consumer;

import com.brivivel.android.app.model.attendee.LeaderboardAttendee;
import com.brivivel.android.app.mvp.attendees.LeaderboardPresenter;

public final class AttendeeDetailsConsumer implements Consumer {
    public final LeaderboardAttendee attendee;

    public AttendeeDetailsConsumer(LeaderboardAttendee leaderboardAttendee) {
        this.attendee = leaderboardAttendee;
    }

    /**
     * The argument is cast to LeaderboardPresenter.View, so any other non-null type fails with
     * ClassCastException.
     */
    @Override // androidx.core.util.Consumer
    public final void accept(Object obj) {
        ((LeaderboardPresenter.View) obj).openAttendeeDetails(this.attendee.id());
    }
}
