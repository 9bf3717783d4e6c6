/*
 * Shows a participant list that mixes participant rows, group headers and a loading row, and
 * tracks at most one selected participant by id. getItemViewType maps each ParticipantListItem
 * subtype to a view type code, onCreateViewHolder inflates the matching holder, and
 * onBindViewHolder fills it. A click on a participant row goes through
 * ParticipantMenuClickListener to showMenu, which asks participantClickListener whether to keep
 * that row selected and stores its id. Every bind then reapplies the highlight from that stored
 * id.
 */
package com.brivivel.android.app.adapters.chat.participants

import android.view.LayoutInflater
import android.view.ViewGroup
import app.chat.participants.viewholders.GroupViewHolder
import app.chat.participants.viewholders.ParticipantMenuClickListener
import app.chat.participants.viewholders.ProgressViewHolder
import com.brivivel.android.app.R
import com.brivivel.android.app.adapters.base.AbstractAdapterKt
import com.brivivel.android.app.adapters.base.BaseViewHolderKt
import com.brivivel.android.app.adapters.chat.participants.ParticipantListItem.GroupItem
import com.brivivel.android.app.adapters.chat.participants.ParticipantListItem.ParticipantItem
import com.brivivel.android.app.adapters.chat.participants.ParticipantListItem.ProgressItem
import com.brivivel.android.app.model.chat.ChatParticipant

class ManageableParticipantListAdapter :
    AbstractAdapterKt<ParticipantListItem, BaseViewHolderKt<out ParticipantListItem>>() {

    /**
     * The view type codes are 0, 1 and 2, and onCreateViewHolder must handle every value that
     * getItemViewType can return.
     */
    companion object {
        private const val TYPE_PARTICIPANT = 0
        private const val TYPE_PROGRESS = TYPE_PARTICIPANT + 1
        private const val TYPE_GROUP = TYPE_PROGRESS + 1
    }

    /**
     * Receives the row's menu-showing action and its participant; returning true selects that
     * participant, and returning false clears the selection.
     */
    var participantClickListener: ((() -> Boolean, ChatParticipant) -> Boolean)? = null
    /**
     * Only one id is stored, so selecting a participant replaces any earlier selection.
     */
    private var selectedParticipantId: String? = null

    private val ParticipantItem.isSelected: Boolean
        get() = selectedParticipantId == participant.id

    /**
     * With no listener this returns false and leaves the selection unchanged. Otherwise it updates
     * the stored id from the listener's answer and recomputes the result from that id, so the
     * caller can assign it straight to the row's selected state.
     */
    private fun showMenu(item: ParticipantItem, showMenuAction: () -> Boolean): Boolean =
        participantClickListener
            ?.let { listener ->
                selectedParticipantId = if (listener(showMenuAction, item.participant)) {
                    item.participant.id
                } else {
                    null
                }
                item.isSelected
            }
            ?: false

    /**
     * notifyDataSetChanged rebinds every row, and each bind then resets its highlight from the now
     * empty id.
     */
    fun clearParticipantSelection() {
        selectedParticipantId = null
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int =
        when (items[position]) {
            is ParticipantItem -> TYPE_PARTICIPANT
            is ProgressItem -> TYPE_PROGRESS
            is GroupItem -> TYPE_GROUP
        }

    override fun onBindViewHolder(holder: BaseViewHolderKt<out ParticipantListItem>, position: Int) {
        items[position].let { item ->
            if (item is ParticipantItem) {
                (holder as ParticipantViewHolder).let { vh ->
                    vh.onBind(item)
                    vh.run {
                        itemView.setOnClickListener(
                            ParticipantMenuClickListener({ itemView.isSelected = showMenu(item, it) }, this)
                        )
                    } ?: vh.itemView.setOnClickListener(null)
                    // Holders are recycled, so the highlight is set from the stored id on each
                    // bind rather than kept from the row the holder showed before.
                    vh.itemView.isSelected = item.isSelected
                }
            } else {
                // The out-projected holder type cannot accept an item, so it is cast first. The
                // cast holds only because onCreateViewHolder builds the holder that matches the
                // view type getItemViewType chose for the same item.
                @Suppress("UNCHECKED_CAST")
                (holder as BaseViewHolderKt<ParticipantListItem>).onBind(item)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolderKt<out ParticipantListItem> =
        when (viewType) {
            TYPE_PARTICIPANT -> LayoutInflater.from(parent.context)
                .inflate(R.layout.adapter_item_attendee_participant, parent, false)
                .let { ParticipantViewHolder(it) }
            TYPE_PROGRESS -> LayoutInflater.from(parent.context)
                .inflate(R.layout.adapter_item_progress, parent, false)
                .let { ProgressViewHolder(it) }
            TYPE_GROUP -> LayoutInflater.from(parent.context)
                .inflate(R.layout.adapter_item_default_header, parent, false)
                .let { GroupViewHolder(it) }
            else -> throw IllegalArgumentException("Unknown view type")
        }

    /**
     * A loading row's progress view is shown when the row enters the window, and
     * onViewDetachedFromWindow hides it again when the row leaves.
     */
    override fun onViewAttachedToWindow(holder: BaseViewHolderKt<out ParticipantListItem>) {
        if (holder is ProgressViewHolder) {
            holder.progressView.show()
        }
    }

    override fun onViewDetachedFromWindow(holder: BaseViewHolderKt<out ParticipantListItem>) {
        if (holder is ProgressViewHolder) {
            holder.progressView.hide()
        }
    }
}
