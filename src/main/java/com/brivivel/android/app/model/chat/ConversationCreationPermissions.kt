package com.brivivel.android.app.model.chat

/**
 * Chat conversation creation permissions.
 */
data class ConversationCreationPermissions(
        val event: Set<String> = emptySet()
)
