/*
 * Feeds a chat list by mapping each ChatItem subtype to a view-type number, inflating a layout and
 * holder for that type, and binding each row through a cast to the matching holder. The listener
 * fields are handed to holders on every bind, so they apply to rows bound after they are set. One
 * selected message, stored as its id or tag, is shared between showMenu and binding.
 * clearMessageSelection resets it and redraws all rows.
 */
package com.brivivel.android.app.adapters.chat

import android.view.View
import android.view.ViewGroup
import app.chat.viewholders.DateItemViewHolder
import app.chat.viewholders.EventItemViewHolder
import app.chat.viewholders.MessageStatusViewHolder
import app.util.CommonHelpers
import com.brivivel.android.app.R
import com.brivivel.android.app.adapters.base.AbstractAdapterKt
import com.brivivel.android.app.adapters.base.BaseViewHolderKt
import com.brivivel.android.app.model.chat.ChatParticipant
import com.brivivel.android.app.model.chat.messages.Message
import com.brivivel.android.app.model.chat.messages.TextMessage
import com.brivivel.android.app.model.chat.messages.isSent
import com.brivivel.android.app.utils.binding.bindView
import com.brivivel.android.app.utils.dpToPx
import com.brivivel.android.app.widget.progress.MaterialProgressView

/**
 * isShowInMeeting only changes which layout is inflated for participant messages.
 */
class ChatAdapter(private val isShowInMeeting: Boolean = false) :
        AbstractAdapterKt<ChatItem, BaseViewHolderKt<out ChatItem>>() {

    var participantClickListener : ((ChatParticipant) -> Unit)? = null
    var joinedParticipantsClickListener: ((List<ChatParticipant>) -> Unit)? = null
    var leftParticipantsClickListener : ((List<ChatParticipant>) -> Unit)? = null
    /**
     * Receives the holder's show-menu action and the message. Returning true marks that message as
     * selected.
     */
    var messageMenuOpenListener : ((showMenuAction:() -> Boolean, TextMessage) -> Boolean)? = null
    var conversationIconClickListener: ((View, String) -> Unit)? = null

    /**
     * Only one message is selected at a time. The value is the server id, or the tag when the id
     * is empty.
     */
    private var selectedMessageId : String? = null

    /**
     * Nothing happens when no listener is set. It does not notify the adapter, so rows show the
     * new selection the next time they are bound.
     */
    private fun showMenu(message: TextMessage, showMenuAction : () -> Boolean) {
        messageMenuOpenListener?.let {
            if (it(showMenuAction, message)) {
                // Messages that are not yet sent have no id, so they are identified by tag
                selectedMessageId = message.id.takeIf { id -> id.isNotEmpty() } ?: message.tag
            }
        }
    }

    /**
     * The stack position is worked out from the full item list and this row's index, so it depends
     * on the neighbouring items as well as this one.
     */
    private fun updateStackPosition(holder : TextMessageViewHolder<*>, position: Int) {
        holder.positionInStack = PositionInMessageStack.findStackPosition(items, position)
    }

    /**
     * Every row is redrawn because the previously selected row is not tracked by position.
     */
    fun clearMessageSelection() {
        selectedMessageId = null
        notifyDataSetChanged()
    }

    /**
     * Scans forward from the position to the first finished message. Negative positions are
     * clamped to 0. Own messages count only once isSent is true, while participant and edit
     * messages always count. For items [Date, unsent MyMessage, ParticipantMessage] and position
     * -3, the scan starts at 0, skips the date and the unsent message, and returns the participant
     * message. It returns null once the end is reached.
     */
    fun findFirstCompletedMessageFor(position : Int) : Message? {
        var indexToCheck = Math.max(0, position)
        val size = itemCount
        while (indexToCheck < size) {
            val item = items[indexToCheck]
            val message : Message? =
                when (item) {
                    is ChatItem.MyMessageItem -> item.message.takeIf { it.isSent() }
                    is ChatItem.ParticipantMessageItem -> item.message
                    is ChatItem.EditMessageItem -> item.message
                    else -> null
                }
            if (message != null) {
                return message
            }
            indexToCheck++
        }
        return null
    }

    /**
     * This when has no else branch, so a new ChatItem subtype will not compile until it gets a
     * view type here.
     */
    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        return when(item) {
            is ChatItem.MyMessageItem -> TYPE_MY_MESSAGE
            is ChatItem.ParticipantMessageItem -> TYPE_PARTICIPANT_MESSAGE
            is ChatItem.JoinItem -> TYPE_JOIN_MESSAGE
            is ChatItem.LeaveItem -> TYPE_LEAVE_MESSAGE
            is ChatItem.EditMessageItem -> TYPE_EDIT_MESSAGE
            is ChatItem.BlockMessageItem -> TYPE_BLOCK_MESSAGE
            is ChatItem.MessageStatusItem -> TYPE_MESSAGE_STATUS
            is ChatItem.DateItem -> TYPE_DATE
            is ChatItem.EventItem -> TYPE_EVENT
            is ChatItem.NewMessagesSeparatorItem -> TYPE_NEW_MESSAGES
            is ChatItem.ProgressItem -> TYPE_PROGRESS
        }
    }

    /**
     * The casts depend on onCreateViewHolder building the holder that pairs with each view type
     * from getItemViewType. The stack position is set before onBind so it is in place when the
     * holder binds.
     */
    override fun onBindViewHolder(holder: BaseViewHolderKt<out ChatItem>, position: Int) {
        val item = items[position]
        if (item is ChatItem.MyMessageItem) {
            val myHolder = holder as MyMessageViewHolder
            updateStackPosition(myHolder, position)
            myHolder.onBind(item)
            val message = item.message
            myHolder.onOpenMessageMenu(
                    {
                        showMenu(message, it)
                    })
            // Own messages match by id or tag, because unsent ones have an empty id and were
            // selected by their tag.
            val selectedId = selectedMessageId
            if (selectedId == null) {
                myHolder.setSelected(false)
            } else {
                myHolder.setSelected(selectedId == message.id || selectedId == message.tag)
            }
        } else if (item is ChatItem.ParticipantMessageItem) {
            val participantHolder = holder as ParticipantMessageViewHolder
            updateStackPosition(participantHolder, position)
            participantHolder.onBind(item)
            participantHolder.onOpenMessageMenu { showMenu(item.message, it) }
            participantHolder.onParticipantClick(item, participantClickListener)
            // Participant messages are matched by id alone. A null selection never equals an id,
            // so the row is shown unselected.
            participantHolder.setSelected(selectedMessageId == item.message.id)
        } else if (item is ChatItem.JoinItem) {
            val joinHolder = holder as JoinGroupViewHolder
            joinHolder.onBind(item)
            joinHolder.onParticipantsClick(item, joinedParticipantsClickListener)
        } else if (item is ChatItem.LeaveItem) {
            val leaveHolder = holder as LeaveGroupViewHolder
            leaveHolder.onBind(item)
            leaveHolder.onParticipantsClick(item, leftParticipantsClickListener)
        } else if (item is ChatItem.EditMessageItem) {
            val editHolder = holder as EditMessageViewHolder
            editHolder.onBind(item)
            editHolder.onParticipantClick(item, participantClickListener)
            editHolder.onIconClick(item, conversationIconClickListener)
        } else if (item is ChatItem.BlockMessageItem) {
            val blockHolder = holder as BlockMessageViewHolder
            blockHolder.onBind(item)
            blockHolder.onParticipantClick(item, participantClickListener)
        } else if (item is ChatItem.NewMessagesSeparatorItem) {
            //no-op
        } else {
            // This branch covers status, date, event and progress rows, whose holders take the
            // item directly.
            @Suppress("UNCHECKED_CAST")
            (holder as BaseViewHolderKt<ChatItem>).onBind(item)
        }
    }

    /**
     * One when picks the layout and a second picks the holder. Join and leave rows share a layout
     * but get different holders. An unknown type throws in both.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolderKt<out ChatItem> {
        val layoutId : Int
        when(viewType) {
            TYPE_MY_MESSAGE ->
                layoutId = R.layout.adapter_item_chat_my_message
            TYPE_PARTICIPANT_MESSAGE ->
                layoutId = if (isShowInMeeting) R.layout.adapter_item_meeting_chat_opponent_message else
                    R.layout.adapter_item_chat_opponent_message
            TYPE_JOIN_MESSAGE ->
                layoutId = R.layout.adapter_item_chat_members_message
            TYPE_LEAVE_MESSAGE ->
                layoutId = R.layout.adapter_item_chat_members_message
            TYPE_EDIT_MESSAGE ->
                layoutId = R.layout.adapter_item_chat_edit_message
            TYPE_BLOCK_MESSAGE ->
                layoutId = R.layout.adapter_item_chat_block_message
            TYPE_MESSAGE_STATUS ->
                layoutId = R.layout.adapter_item_chat_message_status
            TYPE_DATE ->
                layoutId = R.layout.adapter_item_chat_date
            TYPE_EVENT ->
                layoutId = R.layout.adapter_item_chat_event_header
            TYPE_NEW_MESSAGES ->
                layoutId = R.layout.adapter_item_new_messages
            TYPE_PROGRESS ->
                layoutId = R.layout.adapter_item_progress
            else ->
                throw IllegalArgumentException("Unknown view type")
        }
        val v = CommonHelpers.inflate(parent, layoutId, parent, false)
        when(viewType) {
            TYPE_MY_MESSAGE ->
                return MyMessageViewHolder(v)
            TYPE_PARTICIPANT_MESSAGE ->
                return ParticipantMessageViewHolder(v)
            TYPE_JOIN_MESSAGE ->
                return JoinGroupViewHolder(v)
            TYPE_LEAVE_MESSAGE ->
                return LeaveGroupViewHolder(v)
            TYPE_EDIT_MESSAGE ->
                return EditMessageViewHolder(v)
            TYPE_BLOCK_MESSAGE ->
                return BlockMessageViewHolder(v)
            TYPE_MESSAGE_STATUS ->
                return MessageStatusViewHolder(v)
            TYPE_DATE ->
                return DateItemViewHolder(v)
            TYPE_EVENT ->
                return EventItemViewHolder(v)
            // The separator holder overrides nothing and is never bound, since onBindViewHolder
            // skips separator items.
            TYPE_NEW_MESSAGES ->
                return object: BaseViewHolderKt<ChatItem.NewMessagesSeparatorItem>(v) {}
            TYPE_PROGRESS ->
                return ProgressViewHolder(v)
            else ->
                throw IllegalArgumentException("Unknown view type")
        }
    }

    /**
     * The spinner is shown only while its row is attached. The other holders are not affected.
     */
    override fun onViewAttachedToWindow(holder: BaseViewHolderKt<out ChatItem>) {
        if (holder is ProgressViewHolder) {
            holder.progressView.show()
        }
    }

    override fun onViewDetachedFromWindow(holder: BaseViewHolderKt<out ChatItem>) {
        if (holder is ProgressViewHolder) {
            holder.progressView.hide()
        }
    }

    /**
     * onBind makes the spinner square using data.size as both width and height in layout units, so
     * a size of 48 gives 48 by 48. It pads the row by 4dp on the top and sides, with no bottom
     * padding.
     */
    class ProgressViewHolder(itemView: View) : BaseViewHolderKt<ChatItem.ProgressItem>(itemView) {

        val progressView by bindView<MaterialProgressView>(R.id.progress_wheel)

        override fun onBind(data: ChatItem.ProgressItem) {
            val lp = progressView.layoutParams
            lp.height = data.size
            lp.width = data.size

            val padding = 4.dpToPx()
            itemView.setPadding(padding, padding, padding, 0)
        }
    }

    /**
     * These numbers only pair getItemViewType with onCreateViewHolder, so each must be distinct.
     */
    companion object {
        private const val TYPE_MY_MESSAGE = 0
        private const val TYPE_PARTICIPANT_MESSAGE = 1
        private const val TYPE_JOIN_MESSAGE = 2
        private const val TYPE_LEAVE_MESSAGE = 3
        private const val TYPE_EDIT_MESSAGE = 4
        private const val TYPE_BLOCK_MESSAGE = 5
        private const val TYPE_MESSAGE_STATUS = 6
        private const val TYPE_DATE = 7
        private const val TYPE_EVENT = 8
        private const val TYPE_NEW_MESSAGES = 9
        private const val TYPE_PROGRESS = 10
    }
}
