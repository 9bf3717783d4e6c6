/*
 * Search status in which Error and Completed keep the status they replaced, so a reader can tell
 * which participant search finished or failed.
 */
package com.brivivel.android.app.data.reductor

sealed class ConversationSearchStatus {
    object Idle: ConversationSearchStatus()

    data class SearchByParticipants(val participantIds: List<String>): ConversationSearchStatus()

    data class Error(val exception: Throwable, val previousStatus: ConversationSearchStatus): ConversationSearchStatus()

    data class Completed(val previousStatus: ConversationSearchStatus): ConversationSearchStatus()
}
