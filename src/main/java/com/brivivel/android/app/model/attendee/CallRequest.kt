/*
 * Describes a call target as one of two fixed kinds, each carrying a target id and a target
 * attendee id.
 */
package com.brivivel.android.app.model.attendee

/**
 * Each subclass fixes targetType, as "sponsor" or "exhibitor", so callers never set it.
 */
sealed class CallRequest(val targetType: String) {

    abstract val targetId: String
    abstract val targetAttendeeId: String

    data class Sponsor(
        override val targetId: String,
        override val targetAttendeeId: String
    ) : CallRequest("sponsor")

    data class Exhibitor(
        override val targetId: String,
        override val targetAttendeeId: String
    ) : CallRequest("exhibitor")
}
