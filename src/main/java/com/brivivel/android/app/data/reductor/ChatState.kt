/*
 * Immutable snapshot of one conversation: its messages, paging flags and cursors for newer and
 * older history, and view state. create sets only the conversation id.
 */
package com.brivivel.android.app.data.reductor

import com.brivivel.android.app.model.chat.messages.Message

data class ChatState(
    val conversationId: String = "",
    val messages: List<Message> = listOf(),

    val hasNew: Boolean = false,
    val newCursor: String? = null,

    val hasOld: Boolean = false,
    val oldCursor: String? = null,

    val viewState: ChatViewState = ChatViewState()
) {

    companion object {
        @JvmStatic
        fun create(conversationId: String): ChatState = ChatState(conversationId = conversationId)
    }
}
