/*
 * Displays the chat details screen as a RecyclerView list of ChatDetailsItem rows. Each item
 * subclass maps to a view-type constant, each type gets its own layout and view holder, and clicks
 * are routed to the public listener properties. getItemViewType, onCreateViewHolder and
 * onBindViewHolder must agree, because binding casts the holder to the class that creation returns
 * for the item's type. Participant rows share one piece of state, selectedParticipantId: showMenu
 * sets it from the participant listener's result, binding reads it to restore the selected look on
 * recycled rows, and clearParticipantSelection resets it and rebinds everything.
 */
package com.brivivel.android.app.adapters.chat.details

import android.view.LayoutInflater
import android.view.ViewGroup
import app.chat.details.viewholders.AddParticipantViewHolder
import app.chat.details.viewholders.BlockedParticipantsViewHolder
import app.chat.details.viewholders.InvitePeopleViewHolder
import app.chat.details.viewholders.LeaveViewHolder
import app.chat.details.viewholders.MuteViewHolder
import app.chat.details.viewholders.ParticipantMenuClickListener
import app.chat.details.viewholders.ParticipantsFooterViewHolder
import com.brivivel.android.app.R
import com.brivivel.android.app.adapters.base.AbstractAdapterKt
import com.brivivel.android.app.adapters.base.BaseViewHolderKt
import com.brivivel.android.app.model.chat.ChatParticipant

class ChatDetailsAdapter : AbstractAdapterKt<ChatDetailsItem, BaseViewHolderKt<out ChatDetailsItem>>() {

    /**
     * View-type ids returned by getItemViewType and switched on in onCreateViewHolder; a new item
     * kind needs a constant, a branch in both methods and a bind case, otherwise view holder
     * creation throws.
     */
    companion object {
        const val TYPE_MUTE = 0
        const val TYPE_ADD_PARTICIPANT = 1
        const val TYPE_INVITE = 2
        const val TYPE_PARTICIPANT = 3
        const val TYPE_PARTICIPANT_FOOTER = 4
        const val TYPE_BLOCKED = 5
        const val TYPE_LEAVE = 6
    }

    /**
     * Id of the one participant whose row shows as selected; only showMenu and
     * clearParticipantSelection write it, so at most one participant is selected at a time.
     */
    private var selectedParticipantId: String? = null

    /**
     * Each listener is optional; while one is null, taps on its row do nothing.
     */
    var muteClickListener: (() -> Unit)? = null

    /**
     * Receives the bound item's enabled flag; the row stays clickable even when disabled, so the
     * listener decides what a disabled tap does.
     */
    var addParticipantClickListener: ((allowed: Boolean) -> Unit)? = null

    var invitePeopleClickListener: ((allowed: Boolean) -> Unit)? = null

    /**
     * Must return true only if it showed the participant's menu; that result alone decides whether
     * the participant becomes selected.
     */
    var participantClickListener: ((menuAction: MenuAction, participant: ChatParticipant) -> Boolean)? = null

    var seeAllClickListener: (() -> Unit)? = null

    var seeBlockedClickListener: (() -> Unit)? = null

    var leaveClickListener: (() -> Unit)? = null

    /**
     * The when covers every item subclass without an else branch, so each item always resolves to
     * one of the type constants.
     */
    override fun getItemViewType(position: Int): Int = items[position].let { item ->
        when (item) {
            is ChatDetailsItem.MuteItem -> TYPE_MUTE
            is ChatDetailsItem.AddParticipantItem -> TYPE_ADD_PARTICIPANT
            is ChatDetailsItem.InvitePeopleItem -> TYPE_INVITE
            is ChatDetailsItem.ParticipantItem -> TYPE_PARTICIPANT
            is ChatDetailsItem.ParticipantsFooterItem -> TYPE_PARTICIPANT_FOOTER
            is ChatDetailsItem.BlockedParticipantsItem -> TYPE_BLOCKED
            is ChatDetailsItem.LeaveItem -> TYPE_LEAVE
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolderKt<out ChatDetailsItem>, position: Int) {
        val chatDetailsItem = items[position]
        // Each branch casts the holder to the class onCreateViewHolder builds for that item's
        // type, then sets listeners after onBind so they capture this position's item.
        when (chatDetailsItem) {
            is ChatDetailsItem.MuteItem -> {
                (holder as MuteViewHolder)
                        .apply {
                            onBind(chatDetailsItem)
                            // Reacts only when the new checked state differs from the item's muted
                            // flag; for example, with muted = true, unchecking calls
                            // muteClickListener, while a change back to checked does not.
                            muteView.setOnCheckedChangeListener { _, isChecked ->
                                if (chatDetailsItem.muted != isChecked) {
                                    muteClickListener?.invoke()
                                }
                            }
                        }

            }
            is ChatDetailsItem.AddParticipantItem -> {
                (holder as AddParticipantViewHolder)
                        .apply {
                            onBind(chatDetailsItem)
                            itemView.setOnClickListener { addParticipantClickListener?.invoke(chatDetailsItem.enabled) }
                        }
            }
            is ChatDetailsItem.InvitePeopleItem -> {
                (holder as InvitePeopleViewHolder)
                        .apply {
                            onBind(chatDetailsItem)
                            itemView.setOnClickListener { invitePeopleClickListener?.invoke(chatDetailsItem.enabled) }
                        }
            }
            is ChatDetailsItem.ParticipantItem -> {
                (holder as ParticipantViewHolder)
                        .apply {
                            onBind(chatDetailsItem)

                            // The lambda given to ParticipantMenuClickListener sets the row's
                            // selected state from showMenu's answer for this participant.
                            itemView.setOnClickListener(ParticipantMenuClickListener(
                                    { menuAction ->
                                        itemView.isSelected = showMenu(chatDetailsItem, menuAction)
                                    },
                                    this
                            ))

                            // Restores the selected look from selectedParticipantId, so a recycled
                            // row never keeps another participant's highlight.
                            itemView.isSelected = chatDetailsItem.isSelected()
                        }
            }
            is ChatDetailsItem.ParticipantsFooterItem -> {
                (holder as ParticipantsFooterViewHolder)
                        .apply {
                            onBind(chatDetailsItem)
                            itemView.setOnClickListener { seeAllClickListener?.invoke() }
                        }
            }
            is ChatDetailsItem.BlockedParticipantsItem -> {
                (holder as BlockedParticipantsViewHolder)
                        .apply {
                            onBind(chatDetailsItem)
                            itemView.setOnClickListener { seeBlockedClickListener?.invoke() }
                        }
            }
            is ChatDetailsItem.LeaveItem -> {
                (holder as LeaveViewHolder)
                        .apply {
                            onBind(chatDetailsItem)
                            itemView.setOnClickListener { leaveClickListener?.invoke() }
                        }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolderKt<out ChatDetailsItem> {
        return when (viewType) {
            TYPE_MUTE -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.adapter_item_group_chat_mute, parent, false)
                MuteViewHolder(view)
            }
            TYPE_PARTICIPANT -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.adapter_item_attendee_participant, parent, false)
                ParticipantViewHolder(view)
            }
            TYPE_PARTICIPANT_FOOTER -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.adapter_item_see_all, parent, false)
                ParticipantsFooterViewHolder(view)

            }
            TYPE_ADD_PARTICIPANT -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.adapter_item_add_participants, parent, false)
                AddParticipantViewHolder(view)
            }
            TYPE_INVITE -> {
                // Invite rows reuse the add-participants layout but bind through their own holder
                // class.
                val view = LayoutInflater.from(parent.context).inflate(R.layout.adapter_item_add_participants, parent, false)
                InvitePeopleViewHolder(view)
            }
            TYPE_BLOCKED -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.adapter_item_blocked_participants, parent, false)
                BlockedParticipantsViewHolder(view)
            }
            TYPE_LEAVE -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.adapter_item_leave_conversation, parent, false)
                LeaveViewHolder(view)
            }
            else -> {
                // Reached only for a type id that has no branch above.
                throw IllegalArgumentException("Unknown view type")
            }
        }
    }

    // Selects the participant only when the listener reports that its menu was shown
    internal fun showMenu(item: ChatDetailsItem.ParticipantItem, showMenuAction: MenuAction): Boolean {
        // With no participant listener, returns false and leaves the current selection untouched.
        participantClickListener
                ?.let {
                    // Stores this participant's id when the listener returns true and null when it
                    // returns false, so a refused menu also clears any earlier selection.
                    selectedParticipantId = it.invoke(showMenuAction, item.participant)
                            .takeIf { res -> res }
                            ?.let { item.participant.id }
                    // True exactly when the listener returned true, since the id was just stored.
                    return item.isSelected()
                }
                ?: kotlin.run { return false }
    }

    private fun ChatDetailsItem.ParticipantItem.isSelected(): Boolean = selectedParticipantId == participant.id

    fun clearParticipantSelection() {
        selectedParticipantId = null
        // Rebinds every row so each participant's selected state is recomputed as unselected.
        notifyDataSetChanged()
    }

}
