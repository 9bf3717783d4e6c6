/*
 * Holds one conversation plus its previous and current status, all defaulting to empty or idle.
 */
package com.brivivel.android.app.data.reductor

import com.brivivel.android.app.model.chat.Conversation

data class ConversationsState(
    val conversation: Conversation = Conversation.empty(),
    val previousStatus: ConversationStatus = ConversationStatus.IDLE,
    val currentStatus: ConversationStatus = ConversationStatus.IDLE
)
