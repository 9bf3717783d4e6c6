/*
 * Compares two snapshots of ParticipantListItem lists, position by position. Participants match by
 * participant id, group headers match by name, and any loading row matches any other. Contents are
 * compared only for participants, using full ChatParticipant equality; once matched, headers and
 * loading rows always count as unchanged.
 */
package com.brivivel.android.app.adapters.chat.participants

import com.brivivel.android.app.adapters.base.AbstractDiffEvaluator
import com.brivivel.android.app.adapters.chat.participants.ParticipantListItem.GroupItem
import com.brivivel.android.app.adapters.chat.participants.ParticipantListItem.ParticipantItem
import com.brivivel.android.app.adapters.chat.participants.ParticipantListItem.ProgressItem

class ManageableParticipantListDiffEvaluator(
    oldItems: List<ParticipantListItem>,
    newItems: List<ParticipantListItem>
) : AbstractDiffEvaluator<ParticipantListItem>(oldItems, newItems) {

    private val ParticipantItem.id: String?
        get() = participant.id

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldItems[oldItemPosition].let { oldItem ->
            val newItem = newItems[newItemPosition]
            when (oldItem) {
                is ParticipantItem -> oldItem.participant == (newItem as ParticipantItem).participant
                is GroupItem -> true
                is ProgressItem -> true
            }
        }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldItems[oldItemPosition].let { oldItem ->
            val newItem = newItems[newItemPosition]
            when (oldItem) {
                is ParticipantItem -> newItem is ParticipantItem && oldItem.id == newItem.id
                is GroupItem -> newItem is GroupItem && oldItem.name == newItem.name
                is ProgressItem -> newItem is ProgressItem
            }
        }
}
