/*
 * Describes a conversation to create from a list of participants and an optional source
 * conversation, and writes both to a Parcel. The list is written length-first and the optional
 * conversation behind a presence marker, so the reader knows how many participant records to read
 * and whether one more conversation follows.
 */
package com.brivivel.android.app.ui.navigation.params

import android.os.Parcel
import android.os.Parcelable
import com.brivivel.android.app.model.chat.ChatParticipant
import com.brivivel.android.app.model.chat.Conversation
import com.brivivel.android.app.ui.navigation.ContentParams

data class CreateConversationParams @JvmOverloads constructor(
        val participants: List<ChatParticipant>,
        val fromConversation: Conversation? = null
) : ContentParams {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CreateConversationParams> {
            override fun createFromParcel(parcel: Parcel): CreateConversationParams {
                // Count prefix from writeToParcel; zero gives an empty participant list and skips
                // the loop.
                val count = parcel.readInt()
                val participants = mutableListOf<ChatParticipant>()
                for (i in 0 until count) {
                    participants.add(ChatParticipant.CREATOR.createFromParcel(parcel))
                }
                // Marker 0 means no conversation was written; any other value means a parceled
                // conversation follows and is read next.
                val fromPerson = if (parcel.readInt() == 0) null else Conversation.CREATOR.createFromParcel(parcel)
                return CreateConversationParams(participants, fromPerson)
            }

            override fun newArray(size: Int) = arrayOfNulls<CreateConversationParams>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(participants.size)
        participants.forEach { it.writeToParcel(dest, flags) }
        if (fromConversation == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            fromConversation.writeToParcel(dest, flags)
        }
    }
}
