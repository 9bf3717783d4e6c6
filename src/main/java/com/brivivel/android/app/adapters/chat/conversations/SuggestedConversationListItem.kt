/*
 * Defines the rows of the suggested-conversations list: one progress marker, a title with the
 * found conversation count, and a row per suggested outline.
 */
package com.brivivel.android.app.adapters.chat.conversations

import com.brivivel.android.app.model.chat.ConversationOutline

sealed class SuggestedConversationListItem {
    /**
     * A singleton, so every progress row is the same instance.
     */
    object ProgressItem:SuggestedConversationListItem()
    data class TitleItem(val foundConversationsCount: Int): SuggestedConversationListItem()
    data class SuggestedItem(val conversation: ConversationOutline): SuggestedConversationListItem ()
}
