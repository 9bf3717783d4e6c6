package com.brivivel.android.app.model.chat

/**
 * One entry of chat.countUnreadMessages: a conversation and how many of its messages are unread.
 */
data class UnreadMessagesCounter(val id: String = "", val unread: Int = 0)
