/*
 * Callback that shows the leaderboard explanation footer when the stored flag is false and hides
 * it when the flag is true.
 */
package app.mvp.attendees;

import androidx.core.util.Consumer;

import com.brivivel.android.app.mvp.attendees.LeaderboardPresenter;

public final class ExplanationFooterConsumer implements Consumer {
    public final Boolean hidden;

    public ExplanationFooterConsumer(Boolean hidden) {
        this.hidden = hidden;
    }

    @Override // androidx.core.util.Consumer
    public final void accept(Object obj) {
        // The flag is unboxed here, so a null flag throws NullPointerException when accept runs,
        // not at construction.
        Boolean bool = this.hidden;
        ((LeaderboardPresenter.View) obj).setExplanationFooterVisible(!bool.booleanValue());
    }
}
