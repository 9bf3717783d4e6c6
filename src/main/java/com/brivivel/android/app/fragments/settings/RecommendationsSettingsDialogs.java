/*
 * Lists the reasons a user can pick when switching recommendations off; each reason pairs a string
 * key with the string resource its option shows.
 */
package com.brivivel.android.app.fragments.settings;

import com.brivivel.android.app.R;

/**
 * What the recommendations settings dialogs offer.
 */
public final class RecommendationsSettingsDialogs {

    /**
     * Private, so the class serves only as a holder for the enum.
     */
    private RecommendationsSettingsDialogs() {
    }

    public enum SwitchOffReason {
        NOT_HELPFUL("notHelpful", R.string.they_are_not_helpful),
        DISTRACTING("distracting", R.string.they_are_distracting),
        OTHER("other", R.string.other);

        public final String key;
        public final int textRes;

        SwitchOffReason(String key, int textRes) {
            this.key = key;
            this.textRes = textRes;
        }
    }
}
