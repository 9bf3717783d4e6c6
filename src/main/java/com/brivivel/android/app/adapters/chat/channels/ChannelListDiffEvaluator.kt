/*
 * Tells a list differ which rows are the same entry and whether their content changed. Identity
 * needs the same subclass plus the same conversation id, or the same group name; content equality
 * compares whole Conversation objects. Progress rows always match each other.
 */
package com.brivivel.android.app.adapters.chat.channels

import com.brivivel.android.app.adapters.base.AbstractDiffEvaluator

class ChannelListDiffEvaluator(
        oldItems: List<ChannelListItem>,
        newItems: List<ChannelListItem>
) : AbstractDiffEvaluator<ChannelListItem>(oldItems, newItems) {
    /**
     * The casts assume new is the same subclass as old, which areItemsTheSame checks; calling this
     * for a pair it rejected throws ClassCastException.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val old = oldItems[oldItemPosition]
        val new = newItems[newItemPosition]
        // ProgressItem pairs always count as unchanged, so a change of size alone is not reported.
        return when (old) {
            is ChannelListItem.JoinedChannelItem -> equalsByConversation(old, new as ChannelListItem.JoinedChannelItem)
            is ChannelListItem.ClosedChannelItem -> equalsByConversation(old, new as ChannelListItem.ClosedChannelItem)
            is ChannelListItem.AvailableChannelItem -> equalsByConversation(old, new as ChannelListItem.AvailableChannelItem)
            is ChannelListItem.GroupItem -> old.groupName == (new as ChannelListItem.GroupItem).groupName
            is ChannelListItem.ProgressItem -> true
        }
    }

    /**
     * The subclass is checked first, so a conversation moving from available to joined counts as a
     * removal plus an insertion rather than an in-place change.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val old = oldItems[oldItemPosition]
        val new = newItems[newItemPosition]
        return when (old) {
            is ChannelListItem.JoinedChannelItem -> new is ChannelListItem.JoinedChannelItem && equalsById(old, new)
            is ChannelListItem.ClosedChannelItem -> new is ChannelListItem.ClosedChannelItem && equalsById(old, new)
            is ChannelListItem.AvailableChannelItem -> new is ChannelListItem.AvailableChannelItem && equalsById(old, new)
            is ChannelListItem.GroupItem -> new is ChannelListItem.GroupItem && old.groupName == new.groupName
            is ChannelListItem.ProgressItem -> new is ChannelListItem.ProgressItem
        }
    }

    /**
     * Uses Conversation's own equality, so any field it compares can trigger a rebind.
     */
    private fun equalsByConversation(a: EventChannel, b: EventChannel) = a.conversationHelper.conversation == b.conversationHelper.conversation

    /**
     * Only the id is compared here, so an edited conversation is still the same row.
     */
    private fun equalsById(a: EventChannel, b: EventChannel) = a.conversationHelper.conversation.id == b.conversationHelper.conversation.id
}
