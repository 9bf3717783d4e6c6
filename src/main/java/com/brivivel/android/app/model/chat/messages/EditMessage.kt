/*
 * Represents a conversation-edit chat message that can travel through an Android Parcel, with an
 * optional ConversationDescription as its payload. writeToParcel writes the fields in a fixed
 * order, and CREATOR reads them back in that same order, so the two must change together. withSeen
 * returns an altered copy rather than mutating the message.
 */
package com.brivivel.android.app.model.chat.messages

import android.os.Parcel
import android.os.Parcelable
import com.brivivel.android.app.model.chat.ChatParticipant
import com.brivivel.android.app.model.chat.ConversationDescription
import java.util.Date

data class EditMessage(
        override val id: String,
        override val rev: String,
        override val type: String = "conversation-edit",
        override val ownerId: String,
        override val participant: ChatParticipant = ChatParticipant.Producer.stub(),
        override val conversationId: String,
        override val createdAt: Date,
        override val seen: Boolean = true,
        override val state: String = "sent",
        val content: ConversationDescription?
) : Message() {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EditMessage> = object : Parcelable.Creator<EditMessage> {
            override fun createFromParcel(parcel: Parcel): EditMessage {
                // Reads follow writeToParcel's order exactly; each string uses !!, so a null
                // string in the parcel throws instead of yielding a message.
                return EditMessage(
                        parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
                        parcel.readString()!!, ChatParticipant.CREATOR.createFromParcel(parcel), parcel.readString()!!,
                        parcel.readSerializable() as Date, parcel.readInt() != 0, parcel.readString()!!,
                        if (parcel.readInt() == 0) null else ConversationDescription.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<EditMessage?> = arrayOfNulls(size)
        }
    }

    override fun withSeen(seen: Boolean): EditMessage = copy(seen = seen)

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(rev)
        parcel.writeString(type)
        parcel.writeString(ownerId)
        participant.writeToParcel(parcel, flags)
        parcel.writeString(conversationId)
        parcel.writeSerializable(createdAt)
        // seen is stored as 1 or 0 because the reader treats any non-zero int as true.
        parcel.writeInt(if (seen) 1 else 0)
        parcel.writeString(state)

        // The presence flag comes before content so the reader knows whether to parse one; for
        // example, null content leaves only a single 0 in the parcel.
        if (content == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            content.writeToParcel(parcel, flags)
        }
    }
}
