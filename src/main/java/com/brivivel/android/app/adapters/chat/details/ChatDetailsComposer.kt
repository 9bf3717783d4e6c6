/*
 * Builds the ordered list of ChatDetailsItem rows for the chat details screen from the
 * conversation state reported by ConversationHelper and three settable fields. compose picks one
 * of three layouts: only participants when joining is required; participants, blocked and leave
 * rows when the conversation is inactive; and otherwise the full list, with mute and invite rows
 * first. The settable fields are read at compose time, so they must be set before calling it, and
 * each call returns a new list.
 */
package com.brivivel.android.app.adapters.chat.details

import com.brivivel.android.app.adapters.chat.details.ChatDetailsItem.AddParticipantItem
import com.brivivel.android.app.adapters.chat.details.ChatDetailsItem.BlockedParticipantsItem
import com.brivivel.android.app.adapters.chat.details.ChatDetailsItem.InvitePeopleItem
import com.brivivel.android.app.adapters.chat.details.ChatDetailsItem.LeaveItem
import com.brivivel.android.app.adapters.chat.details.ChatDetailsItem.MuteItem
import com.brivivel.android.app.utils.ConversationHelper

class ChatDetailsComposer(private val conversationHelper: ConversationHelper) {

    /**
     * Together with privateGroupMessagingEnabled, decides whether the add-participants row is
     * enabled in non-public conversations.
     */
    var userPrivateMessagingEnabled = false

    var privateGroupMessagingEnabled = false

    /**
     * Subtracted from the total participant count, and shown as its own row when above zero.
     */
    var blockedParticipantsCount = 0

    private val isGroupCreationEnabled: Boolean
        get() = userPrivateMessagingEnabled && privateGroupMessagingEnabled

    private fun addMute(list: MutableList<ChatDetailsItem>) {
        list += MuteItem(
                isChannel = conversationHelper.isPublicConversation(),
                muted = conversationHelper.isMuted()
        )
    }

    private fun addInvite(list: MutableList<ChatDetailsItem>) {
        conversationHelper.run {
            when {
                // Only the first matching case adds a row, so at most one add or invite row
                // appears, and none if no case matches; adding is enabled for public conversations
                // or when both messaging flags are true.
                isParticipantsAddingAllowed() -> AddParticipantItem(enabled = isPublicConversation() || isGroupCreationEnabled).let { list.add(it) }
                isPeopleInvitationAllowed() -> InvitePeopleItem(enabled = true).let { list.add(it) }
                isJoined() -> InvitePeopleItem(enabled = false).let { list.add(it) }
            }
        }
    }

    private fun addParticipants(list: MutableList<ChatDetailsItem>) {
        // An empty preview adds nothing, not even the footer.
        conversationHelper.getParticipantsPreview()
                .takeIf { it.isNotEmpty() }
                ?.let { participantsPreview ->
                    conversationHelper.getParticipantsTotalCount()
                            .minus(blockedParticipantsCount)
                            .let { allParticipantsCount ->
                                participantsPreview
                                        .map { participant -> ChatDetailsItem.ParticipantItem(participant) }
                                        .let { participantItems -> list.addAll(participantItems) }

                                // The footer appears only when fewer participants are previewed
                                // than remain after removing blocked ones; for example, total 12,
                                // blocked 2 and preview 5 give five participant rows plus a footer
                                // with 10, while a preview of 10 gives no footer.
                                participantsPreview.size.takeIf { previewSize -> previewSize < allParticipantsCount }
                                        ?.let { com.brivivel.android.app.adapters.chat.details.ChatDetailsItem.ParticipantsFooterItem(allParticipantsCount) }
                                        ?.also { participantsFooterItem -> list.add(participantsFooterItem) }
                            }
                }
    }

    private fun addBlockedParticipants(list: MutableList<ChatDetailsItem>) {
        // A zero or negative count adds no row.
        blockedParticipantsCount
                .takeIf { it > 0 }
                ?.let { BlockedParticipantsItem(it) }
                ?.also { list.add(it) }
    }

    private fun addLeave(list: MutableList<ChatDetailsItem>) {
        list += LeaveItem(conversationHelper.isPublicConversation())
    }

    fun compose(): MutableList<ChatDetailsItem> {
        return mutableListOf<ChatDetailsItem>()
                .apply {
                    // The order of the add calls is the on-screen order of the rows.
                    if (conversationHelper.isJoinRequired()) {
                        addParticipants(this)
                    } else if (!conversationHelper.isConversationActive()) {
                        addParticipants(this)
                        addBlockedParticipants(this)
                        addLeave(this)
                    } else {
                        addMute(this)
                        addInvite(this)
                        addParticipants(this)
                        addBlockedParticipants(this)
                        addLeave(this)
                    }
                }
    }
}
