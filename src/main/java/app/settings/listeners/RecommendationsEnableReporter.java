/*
 * Action that reports a recommendations-enable event through the fragment's keenHelper. It always
 * tags the event with the fixed source "schedule-session" and passes no other context.
 */
package app.settings.listeners;

import com.brivivel.android.app.fragments.settings.RecommendationsSettingsFragment;

import io.reactivex.rxjava3.functions.Action;

public final class RecommendationsEnableReporter implements Action {
    public final RecommendationsSettingsFragment fragment;

    public RecommendationsEnableReporter(RecommendationsSettingsFragment recommendationsSettingsFragment) {
        this.fragment = recommendationsSettingsFragment;
    }

    public void run() {
        this.fragment.keenHelper.reportRecommendationsEnable("schedule-session");
    }
}
