/*
 * Reasons a user can give for discarding a recommendation. key is sent with the discard report,
 * and textRes labels the choice list. The dialog maps a picked index back through values(), so the
 * declaration order sets both.
 */
package com.brivivel.android.app.fragments.schedule;

import com.brivivel.android.app.R;

public enum RecommendedSessionDialogs$DiscardReason{
        TOPIC("topic", R.string.topic),
        SPEAKER("speaker", R.string.speaker),
        TIME_SLOT("timeSlot", R.string.time),
        PREVIOUSLY_SEEN("alreadySeen", R.string.previously_seen),
        OTHER("other", R.string.other);

        public final String key;
        public final int textRes;

        RecommendedSessionDialogs$DiscardReason(String key, int textRes) {
            this.key = key;
            this.textRes = textRes;
        }
    }
