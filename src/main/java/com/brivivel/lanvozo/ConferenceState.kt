/*
 * Models the conference lifecycle as a closed set of states, where only InConference carries data.
 */
package com.brivivel.lanvozo

sealed class ConferenceState {

    object Connecting : ConferenceState()
    object Reconnecting : ConferenceState()
    object Disconnecting : ConferenceState()
    object Disconnected : ConferenceState()

    /**
     * The defaults mean no screen sharer, sound on and no users.
     */
    data class InConference(
        val sharingUserId: String? = null,
        val soundEnabled: Boolean = true,
        val users: List<LanvoZoUser> = emptyList()
    ) : ConferenceState()
}
