/*
 * Maps registration states and seat counts to the drawable, string and color resource ids used by
 * list rows. Both registered states share one icon and label, and both available states share
 * another.
 */
package com.brivivel.android.app.adapters.delegates

import com.brivivel.android.app.R
import com.brivivel.android.app.mvp.schedule.RegistrationStatus
import com.brivivel.android.app.mvp.schedule.SitsInfo

val RegistrationStatus.iconRes: Int
    get() = when (this) {
        RegistrationStatus.REGISTERED, RegistrationStatus.REGISTERED_OPTIONAL -> {
            R.drawable.ic_checkbox_circle_checked_inactive
        }

        RegistrationStatus.AVAILABLE_OVERLAPPED, RegistrationStatus.AVAILABLE -> {
            R.drawable.ic_plus_circle_border
        }

        // FULL shares the unavailable icon here but gets its own session_full label below.
        RegistrationStatus.UNAVAILABLE_MODIFICATION,
        RegistrationStatus.UNAVAILABLE,
        RegistrationStatus.FULL -> {
            R.drawable.ic_unavailable
        }
    }

val RegistrationStatus.label: Int
    get() = when (this) {
        RegistrationStatus.REGISTERED,
        RegistrationStatus.REGISTERED_OPTIONAL -> {
            R.string.registered
        }

        RegistrationStatus.AVAILABLE_OVERLAPPED,
        RegistrationStatus.AVAILABLE -> {
            R.string.available
        }

        RegistrationStatus.FULL -> {
            R.string.session_full
        }

        RegistrationStatus.UNAVAILABLE_MODIFICATION,
        RegistrationStatus.UNAVAILABLE -> {
            R.string.unavailable
        }
    }


val SitsInfo.remainingSitsLabelColor: Int
    get() {
    val remaining = this.remaining
    val capacity = this.capacity

    // The share of seats left picks the color. For example, 5 of 50 gives 0.1 and salmon, 12 of 50
    // gives 0.24 and yellow, and 20 of 50 gives 0.4 and green. With zero capacity the ratio is
    // infinite or NaN, fails both checks and ends on green.
    val ratio = remaining.toDouble() / capacity.toDouble()

    return if (ratio <= 0.1) {
        R.color.salmon
    } else if (ratio <= 0.3) {
        R.color.yellow_300
    } else {
        R.color.green_apple
    }
}
