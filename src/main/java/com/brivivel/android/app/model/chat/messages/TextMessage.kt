/*
 * Represents a plain text chat message that can also travel as an attachment, and implements its
 * Parcel round trip by hand. Defaults fill in the type, a stub participant, an empty conversation,
 * seen = true and the "sent" state. writeToParcel and createFromParcel must list fields in the
 * same order, and they hand participant and content to those types' own parcel code, so any added
 * field has to be written and read at the same position.
 */
package com.brivivel.android.app.model.chat.messages

import android.os.Parcel
import android.os.Parcelable

import com.brivivel.android.app.model.chat.ChatParticipant

import java.util.Date

data class TextMessage(
        override val id: String,
        override val rev: String,
        override val type: String = "text-message",
        override val ownerId: String,
        override val participant: ChatParticipant = ChatParticipant.Producer.stub(),
        override val conversationId: String = "",
        override val createdAt: Date,
        override val seen: Boolean = true,
        override val state: String = "sent",
        val content: MessageContent,
        val updatedAt: Date? = null,
        val tag: String? = null
) : Message(), Attachment {

    override fun withSeen(seen: Boolean): TextMessage {
        return copy(seen = seen)
    }

    /**
     * Matches only when this message has a non-null tag and the other is a TextMessage with an
     * equal tag. For example, tags "a" and "a" give true, while a null tag on this side never
     * matches.
     */
    fun equalsByTag(message: Message): Boolean {
        val tag = this.tag
        return if (tag == null) {
            false
        } else if (message is TextMessage) {
            tag == message.tag
        } else {
            false
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(rev)
        parcel.writeString(type)
        parcel.writeString(ownerId)
        participant.writeToParcel(parcel, flags)
        parcel.writeString(conversationId)
        parcel.writeSerializable(createdAt)
        // Seen is stored as 1 or 0 and read back as true for any nonzero value.
        parcel.writeInt(if (seen) 1 else 0)
        parcel.writeString(state)
        content.writeToParcel(parcel, flags)
        // updatedAt may be null, and readSerializable then returns null, which is why the reader
        // casts to a nullable Date.
        parcel.writeSerializable(updatedAt)
        parcel.writeString(tag)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TextMessage> {
        override fun createFromParcel(parcel: Parcel): TextMessage {
            return TextMessage(
                    id = parcel.readString()!!,
                    rev = parcel.readString()!!,
                    type = parcel.readString()!!,
                    ownerId = parcel.readString()!!,
                    participant = ChatParticipant.CREATOR.createFromParcel(parcel),
                    conversationId = parcel.readString()!!,
                    createdAt = parcel.readSerializable() as Date,
                    seen = parcel.readInt() != 0,
                    state = parcel.readString()!!,
                    content = MessageContent.CREATOR.createFromParcel(parcel),
                    updatedAt = parcel.readSerializable() as Date?,
                    tag = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<TextMessage?> {
            return arrayOfNulls(size)
        }
    }
}
