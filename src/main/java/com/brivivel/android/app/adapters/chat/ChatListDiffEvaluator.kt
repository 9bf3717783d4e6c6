package com.brivivel.android.app.adapters.chat

import com.brivivel.android.app.adapters.base.AbstractDiffEvaluator

/**
 * Rows of the chat match by the message they show (the first one of a group); other rows match
 * by their kind and, for dates, their day.
 */
class ChatListDiffEvaluator(
        oldItems: List<ChatItem>,
        newItems: List<ChatItem>) : AbstractDiffEvaluator<ChatItem>(oldItems, newItems) {

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val old = oldItems[oldItemPosition]
        val new = newItems[newItemPosition]
        if (old.javaClass != new.javaClass) return false
        return when (old) {
            is ParticipantMessage -> old.message.id == (new as ParticipantMessage).message.id
            is MessageGroup<*> -> old.messages.firstOrNull()?.id == (new as MessageGroup<*>).messages.firstOrNull()?.id
            is ChatItem.EditMessageItem -> old.message.id == (new as ChatItem.EditMessageItem).message.id
            is ChatItem.BlockMessageItem -> old.message.id == (new as ChatItem.BlockMessageItem).message.id
            is ChatItem.DateItem -> old == new
            else -> true
        }
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
            oldItems[oldItemPosition] == newItems[newItemPosition]
}
