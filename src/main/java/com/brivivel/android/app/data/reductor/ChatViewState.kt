package com.brivivel.android.app.data.reductor

import com.brivivel.android.app.model.chat.messages.Message

/**
 * What the chat screen shows beside the messages: which pages are loading, the newest message read
 * (and one just read by the user, until the server confirms it), the unread count and where the
 * "new messages" separator goes.
 */
data class ChatViewState(
    val loadingNew: Boolean = false,
    val loadingOld: Boolean = false,
    val reloading: Boolean = false,
    val currentReadId: String? = null,
    val newReadId: String? = null,
    val unreadMessagesCount: Int = 0,
    val newMessagesAfterId: String? = null
) {

    /**
     * Recounts from the messages (newest first): the read position is the newest seen message and
     * the unread ones are those above it. [keepNew] keeps a read that is still pending.
     */
    fun updateUnreadMessagesInfo(messages: List<Message>, keepNew: Boolean = false): ChatViewState =
        copy(
            currentReadId = messages.findLastReadMessageId(),
            unreadMessagesCount = messages.takeWhile { !it.seen }.size,
            newReadId = if (keepNew) newReadId else null
        )
}
