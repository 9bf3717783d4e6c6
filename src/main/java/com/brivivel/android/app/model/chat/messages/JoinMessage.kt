/*
 * Represents a conversation-join chat message with no payload and lets it cross an Android Parcel.
 * writeToParcel and CREATOR.createFromParcel share one field order: id, rev, type, ownerId,
 * participant, conversationId, createdAt, seen and state, so a change to one needs the same change
 * to the other. Unless the caller passes other values, the message has a stub producer
 * participant, seen set to true and state set to "sent".
 */
package com.brivivel.android.app.model.chat.messages

import android.os.Parcel
import android.os.Parcelable
import com.brivivel.android.app.model.chat.ChatParticipant
import java.util.Date

data class JoinMessage(
        override val id: String,
        override val rev: String,
        override val type: String = "conversation-join",
        override val ownerId: String,
        override val participant: ChatParticipant = ChatParticipant.Producer.stub(),
        override val conversationId: String,
        override val createdAt: Date,
        override val seen: Boolean = true,
        override val state: String = "sent"
) : Message() {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<JoinMessage> = object : Parcelable.Creator<JoinMessage> {
            override fun createFromParcel(parcel: Parcel): JoinMessage {
                // Positional arguments follow the constructor order, which is also the write
                // order; !! turns any null string read from the parcel into an exception.
                return JoinMessage(
                        parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
                        parcel.readString()!!, ChatParticipant.CREATOR.createFromParcel(parcel), parcel.readString()!!,
                        parcel.readSerializable() as Date, parcel.readInt() != 0, parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<JoinMessage?> = arrayOfNulls(size)
        }
    }

    /**
     * Returns a copy so the original instance stays unchanged; only seen differs.
     */
    override fun withSeen(seen: Boolean): JoinMessage = copy(seen = seen)

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(rev)
        parcel.writeString(type)
        parcel.writeString(ownerId)
        participant.writeToParcel(parcel, flags)
        parcel.writeString(conversationId)
        parcel.writeSerializable(createdAt)
        // Encodes seen as 1 or 0; the reader checks the value against zero.
        parcel.writeInt(if (seen) 1 else 0)
        parcel.writeString(state)
    }
}
