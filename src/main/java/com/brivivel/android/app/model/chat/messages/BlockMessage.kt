/*
 * Models a block notice in a chat conversation as a Message, with the blocked participant at top
 * level and the blocker nested in content. The parcel layout depends only on position: id, rev,
 * type and ownerId, then the participant written by its own writeToParcel, then conversationId,
 * createdAt, seen and state, and last the blocker; CREATOR reads them back in the same order.
 * withSeen returns a copy with only seen changed.
 */
package com.brivivel.android.app.model.chat.messages

import android.os.Parcel
import android.os.Parcelable
import com.brivivel.android.app.model.chat.ChatParticipant
import java.util.Date

/**
 * A message with type "conversation-block": [participant] was blocked by the admin in
 * [content].blocker.
 */
data class BlockMessage(
        override val id: String,
        override val rev: String,
        override val type: String = "conversation-block",
        override val ownerId: String,
        override val participant: ChatParticipant = ChatParticipant.Producer.stub(),
        override val conversationId: String,
        override val createdAt: Date,
        override val seen: Boolean = true,
        override val state: String = "sent",
        val content: BlockContent = BlockContent()
) : Message() {

    /**
     * A missing blocker falls back to the shared stub participant.
     */
    data class BlockContent(val blocker: ChatParticipant = ChatParticipant.Producer.stub())

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BlockMessage> = object : Parcelable.Creator<BlockMessage> {
            override fun createFromParcel(parcel: Parcel): BlockMessage {
                // Arguments are positional and match writeToParcel. The !! reads expect strings
                // written from non-null properties, and the participant and blocker are each read
                // by ChatParticipant.CREATOR at their own place in the stream.
                return BlockMessage(
                        parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
                        parcel.readString()!!, ChatParticipant.CREATOR.createFromParcel(parcel), parcel.readString()!!,
                        parcel.readSerializable() as Date, parcel.readInt() != 0, parcel.readString()!!,
                        BlockContent(ChatParticipant.CREATOR.createFromParcel(parcel)))
            }

            override fun newArray(size: Int): Array<BlockMessage?> = arrayOfNulls(size)
        }
    }

    override fun withSeen(seen: Boolean): BlockMessage = copy(seen = seen)

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(rev)
        parcel.writeString(type)
        parcel.writeString(ownerId)
        participant.writeToParcel(parcel, flags)
        parcel.writeString(conversationId)
        parcel.writeSerializable(createdAt)
        // seen is written as 1 or 0, and any nonzero int reads back as true.
        parcel.writeInt(if (seen) 1 else 0)
        parcel.writeString(state)
        // Only the blocker is parcelled, not the BlockContent wrapper, so the reader wraps it in a
        // new BlockContent.
        content.blocker.writeToParcel(parcel, flags)
    }
}
