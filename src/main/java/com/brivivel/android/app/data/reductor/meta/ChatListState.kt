/*
 * Immutable chat list snapshot holding chat states keyed by conversation id, plus the optional
 * active conversation.
 */
package com.brivivel.android.app.data.reductor.meta

import com.brivivel.android.app.data.reductor.ChatState

data class ChatListState(
    val chats: Map<String, ChatState> = emptyMap(),
    val activeConversationId: String? = null
)
