/*
 * Immutable snapshot of client state, starting uninitialized and disconnected with no conference.
 */
package com.brivivel.lanvozo

data class LanvoZoState(
    val isInitialized: Boolean = false,
    val conference: LanvoZoConference? = null,
    val conferenceState: ConferenceState = ConferenceState.Disconnected
)
