/*
 * Compares two lists of chat-details rows for list diffing. areItemsTheSame decides whether two
 * positions hold the same row, and areContentsTheSame then checks whether that row's shown value
 * changed. The casts in areContentsTheSame rely on both items being the same kind, which
 * areItemsTheSame requires.
 */
package com.brivivel.android.app.adapters.chat.details

import com.brivivel.android.app.adapters.base.AbstractDiffEvaluator

class ChatDetailsDiffEvaluator(
        oldItems: List<ChatDetailsItem>, newItems: List<ChatDetailsItem>)
    : AbstractDiffEvaluator<ChatDetailsItem>(oldItems, newItems) {

    /**
     * Checks only the field each kind displays. MuteItem ignores isChannel, and LeaveItem always
     * matches, so an isChannel change alone is not a content change. The cast throws
     * ClassCastException if the two items differ in kind.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldItems[oldItemPosition]
        val newItem = newItems[newItemPosition]
        return when (oldItem) {
            is ChatDetailsItem.MuteItem ->
                oldItem.muted == (newItem as ChatDetailsItem.MuteItem).muted
            is ChatDetailsItem.AddParticipantItem ->
                oldItem.enabled == (newItem as ChatDetailsItem.AddParticipantItem).enabled
            is ChatDetailsItem.InvitePeopleItem ->
                oldItem.enabled == (newItem as ChatDetailsItem.InvitePeopleItem).enabled
            is ChatDetailsItem.ParticipantItem ->
                (oldItem.participant == (newItem as ChatDetailsItem.ParticipantItem).participant)
            is ChatDetailsItem.ParticipantsFooterItem ->
                oldItem.participantsCount == (newItem as ChatDetailsItem.ParticipantsFooterItem).participantsCount
            is ChatDetailsItem.BlockedParticipantsItem ->
                oldItem.participantsCount == (newItem as ChatDetailsItem.BlockedParticipantsItem).participantsCount
            is ChatDetailsItem.LeaveItem -> true
        }
    }

    /**
     * Participants match by participant id. Every other kind is treated as a single row matched by
     * kind alone, so a MuteItem at position 0 and one at position 3 count as the same row.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldItems[oldItemPosition]
        val newItem = newItems[newItemPosition]
        return when (oldItem) {
            is ChatDetailsItem.MuteItem -> newItem is ChatDetailsItem.MuteItem
            is ChatDetailsItem.AddParticipantItem -> newItem is ChatDetailsItem.AddParticipantItem
            is ChatDetailsItem.InvitePeopleItem -> newItem is ChatDetailsItem.InvitePeopleItem
            is ChatDetailsItem.ParticipantItem -> newItem is ChatDetailsItem.ParticipantItem &&
                    oldItem.id == (newItem as ChatDetailsItem.ParticipantItem).id
            is ChatDetailsItem.ParticipantsFooterItem -> newItem is ChatDetailsItem.ParticipantsFooterItem
            is ChatDetailsItem.BlockedParticipantsItem -> newItem is ChatDetailsItem.BlockedParticipantsItem
            is ChatDetailsItem.LeaveItem -> newItem is ChatDetailsItem.LeaveItem
        }
    }

    /**
     * Shortcut so the participant branch can compare ids directly.
     */
    private val ChatDetailsItem.ParticipantItem.id: String get() = participant.id
}
