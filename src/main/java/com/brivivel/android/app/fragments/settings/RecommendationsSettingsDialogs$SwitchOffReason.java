package com.brivivel.android.app.fragments.settings;

import com.brivivel.android.app.R;

/**
 * The key is the value sent for a reason, and textRes is the label shown to the user.
 */
public enum RecommendationsSettingsDialogs$SwitchOffReason {
    NOT_HELPFUL("notHelpful", R.string.they_are_not_helpful),
    DISTRACTING("distracting", R.string.they_are_distracting),
    OTHER("other", R.string.other);

    public final String key;
    public final int textRes;

    RecommendationsSettingsDialogs$SwitchOffReason(String key, int textRes) {
        this.key = key;
        this.textRes = textRes;
    }
}
