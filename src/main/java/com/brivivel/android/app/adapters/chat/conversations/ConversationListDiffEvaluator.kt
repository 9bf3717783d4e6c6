/*
 * Decides, during a diff between old and new conversation lists, which rows are the same entry and
 * whether their content changed. Conversation rows are matched by conversation id and compared by
 * conversation equality. Any progress row matches any other progress row.
 */
package com.brivivel.android.app.adapters.chat.conversations

import com.brivivel.android.app.adapters.base.AbstractDiffEvaluator

class ConversationListDiffEvaluator(
        oldItems: List<ConversationListItem>,
        newItems: List<ConversationListItem>):
        AbstractDiffEvaluator<ConversationListItem>(
                oldItems, newItems) {
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
            when {
                // Example: an old conversation with id 5 and a new conversation with id 5 are the
                // same item even if other fields changed, and a conversation never matches a
                // progress row.
                oldItems[oldItemPosition] is ConversationListItem.ConversationItem ->
                    newItems[newItemPosition] is ConversationListItem.ConversationItem &&
                            (oldItems[oldItemPosition] as ConversationListItem.ConversationItem).id ==
                                    (newItems[newItemPosition] as ConversationListItem.ConversationItem).id
                else -> newItems[newItemPosition] is ConversationListItem.ProgressItem
            }

    /**
     * Assumes areItemsTheSame returned true for this pair, so a conversation is only compared with
     * a conversation; otherwise the cast on the new item fails. Progress rows always count as
     * unchanged, so their size is ignored.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
            when {
                oldItems[oldItemPosition] is ConversationListItem.ConversationItem ->
                    (oldItems[oldItemPosition] as ConversationListItem.ConversationItem).conversationEquals(
                            newItems[newItemPosition] as ConversationListItem.ConversationItem)
                else -> true
            }

    /**
     * Relies on the conversation type's equals, so what counts as changed depends on that type.
     */
    private fun ConversationListItem.ConversationItem.conversationEquals(other: ConversationListItem.ConversationItem) =
            conversationHelper.conversation == other.conversationHelper.conversation

    private val ConversationListItem.ConversationItem.id
        get() = conversationHelper.conversation.id

}
