/*
 * Action that asks the recommendations settings fragment's profile provider to reload. It takes no
 * input and returns nothing, so any result arrives through the provider.
 */
package app.settings.listeners;

import com.brivivel.android.app.fragments.settings.RecommendationsSettingsFragment;

import io.reactivex.rxjava3.functions.Action;

public final class RecommendationsRefreshAction implements Action {
    public final RecommendationsSettingsFragment fragment;

    public RecommendationsRefreshAction(RecommendationsSettingsFragment recommendationsSettingsFragment) {
        this.fragment = recommendationsSettingsFragment;
    }

    public void run() {
        this.fragment.userProfileProvider.reload();
    }
}
