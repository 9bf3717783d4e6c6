/*
 * Defines the two kinds of row the conversation list holds: a conversation wrapped in its helper,
 * or a progress row with a size.
 */
package com.brivivel.android.app.adapters.chat.conversations

import com.brivivel.android.app.utils.ConversationHelper
import com.brivivel.android.app.utils.dpToPx

sealed class ConversationListItem {
    data class ConversationItem(val conversationHelper: ConversationHelper) : ConversationListItem()
    /**
     * The default size is computed by dpToPx from 32 on each construction.
     */
    data class ProgressItem(val size: Int = 32.dpToPx()) : ConversationListItem()
}
