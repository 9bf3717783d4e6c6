/*
 * Carries a chat participant plus a private-message-option flag as navigation content, and writes
 * both into a Parcel and rebuilds them in the same order.
 */
package com.brivivel.android.app.ui.navigation.params

import android.os.Parcel
import android.os.Parcelable
import com.brivivel.android.app.model.chat.ChatParticipant
import com.brivivel.android.app.ui.navigation.ContentParams

data class ChatParticipantParams(
        val participant: ChatParticipant,
        val showPrivateMessageOption: Boolean = false
) : ContentParams {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ChatParticipantParams> = object : Parcelable.Creator<ChatParticipantParams> {
            // Reads fields in the order writeToParcel wrote them: first the participant's own
            // parceled form, then the flag. The flag is stored as 1 or 0 and read back as true for
            // any nonzero int.
            override fun createFromParcel(parcel: Parcel) = ChatParticipantParams(
                    ChatParticipant.CREATOR.createFromParcel(parcel), parcel.readInt() != 0)
            override fun newArray(size: Int) = arrayOfNulls<ChatParticipantParams>(size)
        }
    }

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        participant.writeToParcel(dest, flags)
        dest.writeInt(if (showPrivateMessageOption) 1 else 0)
    }
}
