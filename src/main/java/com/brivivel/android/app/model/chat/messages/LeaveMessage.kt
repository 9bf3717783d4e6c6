/*
 * Represents a conversation-leave chat message and writes it to or reads it from an Android
 * Parcel. It has the same fields, defaults and parcel layout as the join message, differing only
 * in its default type, so CREATOR must read in exactly the order that writeToParcel writes.
 * withSeen is the only way shown to change a message, and it does so by copying.
 */
package com.brivivel.android.app.model.chat.messages

import android.os.Parcel
import android.os.Parcelable
import com.brivivel.android.app.model.chat.ChatParticipant
import java.util.Date

data class LeaveMessage(
        override val id: String,
        override val rev: String,
        override val type: String = "conversation-leave",
        override val ownerId: String,
        override val participant: ChatParticipant = ChatParticipant.Producer.stub(),
        override val conversationId: String,
        override val createdAt: Date,
        override val seen: Boolean = true,
        override val state: String = "sent"
) : Message() {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LeaveMessage> = object : Parcelable.Creator<LeaveMessage> {
            override fun createFromParcel(parcel: Parcel): LeaveMessage {
                // Reading ChatParticipant in the fifth position works only because writeToParcel
                // writes the participant inline at that point.
                return LeaveMessage(
                        parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
                        parcel.readString()!!, ChatParticipant.CREATOR.createFromParcel(parcel), parcel.readString()!!,
                        parcel.readSerializable() as Date, parcel.readInt() != 0, parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<LeaveMessage?> = arrayOfNulls(size)
        }
    }

    /**
     * copy keeps every other field, including createdAt and state, identical.
     */
    override fun withSeen(seen: Boolean): LeaveMessage = copy(seen = seen)

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(rev)
        parcel.writeString(type)
        parcel.writeString(ownerId)
        participant.writeToParcel(parcel, flags)
        parcel.writeString(conversationId)
        parcel.writeSerializable(createdAt)
        // A true seen value is written as 1 and read back as true via != 0.
        parcel.writeInt(if (seen) 1 else 0)
        parcel.writeString(state)
    }
}
