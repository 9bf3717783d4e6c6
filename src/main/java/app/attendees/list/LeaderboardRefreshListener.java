/*
 * Connects the leaderboard's swipe-to-refresh gesture to its presenter, so that each pull asks the
 * presenter to reload the leaderboard; the presenter field must already be set when the gesture
 * fires.
 */
package app.attendees.list;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brivivel.android.app.fragments.attendees.LeaderboardFragment;

public final class LeaderboardRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final LeaderboardFragment fragment;

    public LeaderboardRefreshListener(LeaderboardFragment leaderboardFragment) {
        this.fragment = leaderboardFragment;
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public final void onRefresh() {
        this.fragment.presenter.reloadLeaderboard();
    }
}
