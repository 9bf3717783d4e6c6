/*
 * Bundles a conversation and its participant statuses as navigation params. Both objects write
 * their fields straight into the parcel one after the other, with no count or marker. The
 * conversation must therefore be read first, and the statuses are then read from the position
 * where it ended.
 */
package com.brivivel.android.app.ui.navigation.params

import android.os.Parcel
import android.os.Parcelable

import com.brivivel.android.app.model.chat.ChatParticipantStatuses
import com.brivivel.android.app.model.chat.Conversation
import com.brivivel.android.app.ui.navigation.ContentParams

data class ParticipantsManagementParams(val conversation : Conversation,
                                        val statuses : ChatParticipantStatuses) : ContentParams {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        conversation.writeToParcel(out, flags)
        statuses.writeToParcel(out, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ParticipantsManagementParams> {
            override fun createFromParcel(parcel: Parcel): ParticipantsManagementParams {
                // Arguments are evaluated left to right, which keeps the conversation read ahead
                // of the statuses, matching the write order.
                return ParticipantsManagementParams(Conversation.CREATOR.createFromParcel(parcel),
                                                    ChatParticipantStatuses.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int) = arrayOfNulls<ParticipantsManagementParams>(size)
        }
    }
}
