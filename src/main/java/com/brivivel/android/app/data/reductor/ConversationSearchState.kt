/*
 * Immutable search state made of the matching conversation outlines and a status, starting as an
 * empty list and Idle.
 */
package com.brivivel.android.app.data.reductor

import com.brivivel.android.app.model.chat.ConversationOutline

data class ConversationSearchState(
        val conversations: List<ConversationOutline> = emptyList(),
        val status: ConversationSearchStatus = ConversationSearchStatus.Idle
)
