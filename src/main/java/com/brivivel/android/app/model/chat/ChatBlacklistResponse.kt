package com.brivivel.android.app.model.chat

/**
 * Reply of chat.fetchBlacklist: the profiles the user blocked.
 */
data class ChatBlacklistResponse(val blockedIds: List<String> = emptyList())
