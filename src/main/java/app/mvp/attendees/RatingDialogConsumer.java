/*
 * Callback that opens the rating dialog on a leaderboard view, passing only the leaderboard part
 * of the hub settings captured at construction.
 */
package app.mvp.attendees;

import androidx.core.util.Consumer;

import com.brivivel.android.app.model.settings.HubSettings;
import com.brivivel.android.app.mvp.attendees.LeaderboardPresenter;

public final class RatingDialogConsumer implements Consumer {
    public final HubSettings settings;

    public RatingDialogConsumer(HubSettings hubSettings) {
        this.settings = hubSettings;
    }

    @Override // androidx.core.util.Consumer
    public final void accept(Object obj) {
        ((LeaderboardPresenter.View) obj).showRatingDialog(this.settings.leaderboard);
    }
}
