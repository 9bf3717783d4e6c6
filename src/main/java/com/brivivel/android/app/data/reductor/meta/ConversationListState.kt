package com.brivivel.android.app.data.reductor.meta

import com.brivivel.android.app.model.chat.Conversation

/**
 * The user's conversations; nextCursor is only meaningful while hasNext is true, and the defaults
 * describe an empty, idle list.
 */
data class ConversationListState(
        val conversations: List<Conversation> = emptyList(),
        val hasNext: Boolean = false,
        val nextCursor: String? = null,
        val status: ConversationListStatus = ConversationListStatus.IDLE,
        val unreadCount: Int = 0
)
