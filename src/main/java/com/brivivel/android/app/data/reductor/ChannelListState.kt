/*
 * Immutable snapshot of a paged conversation list: its items, whether another page follows and its
 * cursor, the load status and the unread total.
 */
package com.brivivel.android.app.data.reductor

import com.brivivel.android.app.model.chat.Conversation

data class ChannelListState(
        val conversations: List<Conversation> = emptyList(),
        val hasNext: Boolean = false,
        val nextCursor: String? = null,
        val status: ChannelListStatus = ChannelListStatus.IDLE,
        val unreadCount: Int = 0
)
