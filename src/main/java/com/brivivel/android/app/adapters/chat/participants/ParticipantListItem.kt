/*
 * A sealed set of the three row kinds the manageable participant list can show, so when
 * expressions over it need no else branch.
 */
package com.brivivel.android.app.adapters.chat.participants

import com.brivivel.android.app.model.chat.ChatParticipant
import com.brivivel.android.app.utils.dpToPx

sealed class ParticipantListItem {

    data class ParticipantItem(val participant: ChatParticipant) : ParticipantListItem()

    data class GroupItem(val name: String) : ParticipantListItem()

    data class ProgressItem(val size: Int = dpToPx(32)) : ParticipantListItem()

}
