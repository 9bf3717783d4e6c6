/*
 * Models a conference participant, identified by user and client IDs, as either a presenter with
 * an extra ID and name or a plain attendee.
 */
package com.brivivel.lanvozo

sealed class LanvoZoUser {
    abstract val userId: String
    abstract val clientId: String

    data class LanvoZoPresenter(
        override val userId: String,
        override val clientId: String,
        val presenterId: String,
        val presenterName: String
    ) : LanvoZoUser()

    data class LanvoZoAttendee(
        override val userId: String,
        override val clientId: String
    ) : LanvoZoUser()
}
