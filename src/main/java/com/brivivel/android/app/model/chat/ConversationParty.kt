/*
 * Describes the people to add to a conversation as two lists of ids. They are parcelled as two
 * string lists, participants first.
 */
package com.brivivel.android.app.model.chat

import android.os.Parcel
import android.os.Parcelable

/**
 * Who joins a conversation: profile ids, plus conversations whose participants are taken over.
 */
data class ConversationParty(
        val participants: List<String>,
        val conversations: List<String> = emptyList()
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeStringList(participants)
        out.writeStringList(conversations)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConversationParty> = object : Parcelable.Creator<ConversationParty> {
            // Reads both lists in write order. A list that reads back null becomes empty, so a
            // party parcelled with no conversations restores with the same empty default.
            override fun createFromParcel(parcel: Parcel): ConversationParty = ConversationParty(
                    parcel.createStringArrayList() ?: emptyList(),
                    parcel.createStringArrayList() ?: emptyList())

            override fun newArray(size: Int): Array<ConversationParty?> = arrayOfNulls(size)
        }
    }
}
