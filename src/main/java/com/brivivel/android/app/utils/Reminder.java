/*
 * Lists the reminder lead times offered, each with an icon, a title resource and a minute count.
 * findByMinutes maps a stored minute value back to its constant. HIDDEN uses -1 for all three
 * values, so it has no icon or title.
 */
package com.brivivel.android.app.utils;

import com.brivivel.android.app.R;

public enum Reminder {
    HIDDEN(-1, -1, -1),
    NONE(R.drawable.ic_reminder_off, R.string.none, 0),
    MIN_10(R.drawable.ic_reminder_10_min, R.string.minutes_10, 10),
    MIN_30(R.drawable.ic_reminder_30_min, R.string.minutes_30, 30),
    MIN_60(R.drawable.ic_reminder_60_min, R.string.minutes_60, 60);

    private final int minutes;
    private final int iconId;
    private final int titleId;

    Reminder(int iconId, int titleId, int minutes) {
        this.iconId = iconId;
        this.titleId = titleId;
        this.minutes = minutes;
    }

    /**
     * A value of -1 returns HIDDEN. Any minute count not listed, such as 15, falls back to NONE.
     */
    public static Reminder findByMinutes(int minutes) {
        for (Reminder r : Reminder.values()) {
            if (r.getMinutes() == minutes) {
                return r;
            }
        }
        return NONE;
    }

    public int getIconId() {
        return iconId;
    }

    public int getMinutes() {
        return minutes;
    }

    public int getTitleId() {
        return titleId;
    }
}
