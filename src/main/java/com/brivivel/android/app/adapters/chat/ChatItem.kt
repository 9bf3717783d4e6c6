/*
 * Defines the closed set of row kinds a chat list can hold, each carrying only the data its row
 * needs, such as a date, grouped join or leave messages, a text message, a status line or a
 * progress item's size.
 */
package com.brivivel.android.app.adapters.chat

import com.brivivel.android.app.model.chat.ConversationEvent
import com.brivivel.android.app.model.chat.messages.BlockMessage
import com.brivivel.android.app.model.chat.messages.EditMessage
import com.brivivel.android.app.model.chat.messages.JoinMessage
import com.brivivel.android.app.model.chat.messages.LeaveMessage
import com.brivivel.android.app.model.chat.messages.TextMessage
import com.brivivel.android.app.utils.dpToPx
import java.util.Date

/**
 * Being sealed, a when over ChatItem can cover every subtype without an else branch, and the data
 * classes compare equal whenever their fields are equal.
 */
sealed class ChatItem {
    data class DateItem(val date: Date): ChatItem()
    /**
     * Join and leave rows expose a list through MessageGroup, so one row can hold several
     * messages.
     */
    data class JoinItem(override val messages: List<JoinMessage>, val isChannel: Boolean): ChatItem(), MessageGroup<JoinMessage>
    data class LeaveItem(override val messages: List<LeaveMessage>, val isChannel: Boolean): ChatItem(), MessageGroup<LeaveMessage>
    data class MyMessageItem(override val message: TextMessage): ChatItem(), ParticipantMessage
    /**
     * Unlike MyMessageItem, this row carries displayParticipantName to choose whether the sender's
     * name is shown.
     */
    data class ParticipantMessageItem(override val message: TextMessage, val displayParticipantName: Boolean): ChatItem(), ParticipantMessage
    data class EditMessageItem(val message: EditMessage, val isChannel: Boolean): ChatItem()
    data class BlockMessageItem(val message: BlockMessage): ChatItem()
    data class MessageStatusItem(val text: CharSequence, val error: Boolean = false): ChatItem()
    data class EventItem(val event: ConversationEvent): ChatItem()
    /**
     * The default size is computed by dpToPx(24) each time the item is built without an explicit
     * size.
     */
    data class ProgressItem(val size: Int = dpToPx(24)): ChatItem()
    /**
     * A single object, so every separator reference is the same instance.
     */
    object NewMessagesSeparatorItem: ChatItem()
}
