/*
 * Closed set of list operation states: Idle and Reloading carry no data, Loading holds the page
 * cursor, and Blocking and Unblocking hold the affected participants.
 */
package com.brivivel.android.app.data.reductor

import com.brivivel.android.app.model.chat.ChatParticipant

sealed class ParticipantListStatus {

    object Idle : ParticipantListStatus()

    object Reloading : ParticipantListStatus()


    data class Loading(val cursor: String) : ParticipantListStatus()

    data class Blocking(val participants: List<ChatParticipant>) : ParticipantListStatus()

    data class Unblocking(val participants: List<ChatParticipant>) : ParticipantListStatus()

    /**
     * Keeps the failure together with the status it replaced.
     */
    data class Error(
        val previousStatus: ParticipantListStatus,
        val error: Throwable
    ) : ParticipantListStatus()

}
