/*
 * Declares the leaderboard screen contract: the presenter handles item clicks, the points help
 * request and reloads, and the view shows entries, load and error state, the rating weights, the
 * explanation footer and attendee details by id.
 */
package com.brivivel.android.app.mvp.attendees;

import com.brivivel.android.app.model.attendee.LeaderboardAttendee;
import com.brivivel.android.app.model.settings.HubSettings;
import com.brivivel.android.app.mvp.Presenter;

import java.util.List;

public interface LeaderboardPresenter extends Presenter<LeaderboardPresenter.View> {
    void onItemClicked(LeaderboardAttendee item);
    void onHowToGetPointsClicked();
    void reloadLeaderboard();

    interface View {
        void setItems(List<LeaderboardAttendee> items);
        void setLoading(boolean loading, boolean init);
        void setError(boolean error);
        void showRatingDialog(HubSettings.LeaderboardWeights weights);
        void setExplanationFooterVisible(boolean visible);
        void openAttendeeDetails(String attendeeId);
    }
}
