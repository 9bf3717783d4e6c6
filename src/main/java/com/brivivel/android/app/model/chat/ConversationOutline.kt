/*
 * Carries a conversation summary as Jackson reads it, with the JSON "content" key filling
 * description. Nested values are written and read through their own writeToParcel and CREATOR.
 * toConversation in ConversationKt copies these same fields into a full Conversation. The parcel
 * layout depends only on position, so writeToParcel and CREATOR must list the fields in the same
 * order.
 */
package com.brivivel.android.app.model.chat

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * A conversation as chat.fetchConversationsByParticipants suggests it: without its messages.
 */
data class ConversationOutline(
        val id: String,
        val rev: String,
        val type: String,
        @JsonProperty("content") val description: ConversationDescription = ConversationDescription(),
        val event: ConversationEvent = ConversationEvent(),
        val participants: List<ChatParticipant> = emptyList(),
        val participantsCount: Int = 0,
        val permissions: List<String> = emptyList(),
        val state: String = "unknown"
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(rev)
        out.writeString(type)
        description.writeToParcel(out, flags)
        event.writeToParcel(out, flags)
        // Participants are written as a count followed by each one inline, and the reader builds a
        // list of exactly that many. For example, 2 is followed by two participants, each written
        // by its own writeToParcel.
        out.writeInt(participants.size)
        participants.forEach { it.writeToParcel(out, flags) }
        out.writeInt(participantsCount)
        // Written with the framework string-list format and read back by createStringArrayList,
        // which can return null; that case becomes an empty list.
        out.writeStringList(permissions)
        out.writeString(state)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConversationOutline> = object : Parcelable.Creator<ConversationOutline> {
            // The !! reads expect id, rev, type and state to be present, which holds for any
            // parcel written from these non-null properties.
            override fun createFromParcel(parcel: Parcel): ConversationOutline = ConversationOutline(
                    id = parcel.readString()!!,
                    rev = parcel.readString()!!,
                    type = parcel.readString()!!,
                    description = ConversationDescription.CREATOR.createFromParcel(parcel),
                    event = ConversationEvent.CREATOR.createFromParcel(parcel),
                    participants = List(parcel.readInt()) { ChatParticipant.CREATOR.createFromParcel(parcel) },
                    participantsCount = parcel.readInt(),
                    permissions = parcel.createStringArrayList() ?: emptyList(),
                    state = parcel.readString()!!)

            override fun newArray(size: Int): Array<ConversationOutline?> = arrayOfNulls(size)
        }
    }
}
