/*
 * Defines each row kind of the chat details list as a sealed hierarchy, so every when over it, as
 * in the diff evaluator, must handle all seven kinds. Data classes give field-by-field equality.
 */
package com.brivivel.android.app.adapters.chat.details

import com.brivivel.android.app.model.chat.ChatParticipant

sealed class ChatDetailsItem {
    data class MuteItem(val isChannel: Boolean, val muted: Boolean) : ChatDetailsItem()

    data class InvitePeopleItem(val enabled: Boolean) : ChatDetailsItem()

    data class AddParticipantItem(val enabled: Boolean) : ChatDetailsItem()

    data class ParticipantItem(val participant: ChatParticipant) : ChatDetailsItem()

    data class ParticipantsFooterItem(val participantsCount: Int) : ChatDetailsItem()

    data class BlockedParticipantsItem(val participantsCount: Int) : ChatDetailsItem()

    data class LeaveItem(val isChannel: Boolean) : ChatDetailsItem()
}
