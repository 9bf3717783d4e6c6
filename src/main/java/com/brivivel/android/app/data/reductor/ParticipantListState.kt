/*
 * Immutable snapshot of one conversation's participant list, filtered by participantStatuses
 * (joined by default), with its paging cursor, total count and current operation.
 */
package com.brivivel.android.app.data.reductor

import com.brivivel.android.app.model.chat.ChatParticipant
import com.brivivel.android.app.model.chat.ChatParticipantStatuses

data class ParticipantListState(
    val conversationId: String? = null,
    val participantStatuses: ChatParticipantStatuses = ChatParticipantStatuses.joined(),
    val participants: List<ChatParticipant> = emptyList(),
    val hasNext: Boolean = false,
    val nextCursor: String? = null,
    val totalCount: Int = 0,
    val status: ParticipantListStatus = ParticipantListStatus.Idle
)
