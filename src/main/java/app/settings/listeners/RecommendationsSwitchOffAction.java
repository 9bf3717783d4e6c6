/*
 * Action that reports a recommendations switch-off, with the reason chosen in the settings
 * dialogs, through the fragment's keen helper.
 */
package app.settings.listeners;

import com.brivivel.android.app.fragments.settings.RecommendationsSettingsDialogs;
import com.brivivel.android.app.fragments.settings.RecommendationsSettingsFragment;

import io.reactivex.rxjava3.functions.Action;

public final class RecommendationsSwitchOffAction implements Action {

    public final RecommendationsSettingsFragment fragment;
    public final RecommendationsSettingsDialogs.SwitchOffReason switchOffReason;

    public RecommendationsSwitchOffAction(RecommendationsSettingsFragment fragment,
                                          RecommendationsSettingsDialogs.SwitchOffReason switchOffReason) {
        this.fragment = fragment;
        this.switchOffReason = switchOffReason;
    }

    @Override
    public void run() {
        // The event carries the reason's key and the fixed label "schedule-session"; the reason is
        // captured at construction, so each reason needs its own action instance.
        fragment.keenHelper.reportRecommendationsDisable(switchOffReason.key, "schedule-session");
    }
}
