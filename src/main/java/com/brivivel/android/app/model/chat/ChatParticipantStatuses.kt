/*
 * Wraps a list of status strings so it can travel in a Bundle, with factories for the two
 * single-status filters.
 */
package com.brivivel.android.app.model.chat

import android.os.Parcel
import android.os.Parcelable

/**
 * Which participants a list shows, by their status ("joined", "blocked").
 */
data class ChatParticipantStatuses(val statuses: List<String>) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeStringList(statuses)
    }

    companion object {
        @JvmStatic
        fun joined() = ChatParticipantStatuses(listOf(ChatConstants.STATUS_PARTICIPANT_JOINED))

        @JvmStatic
        fun blocked() = ChatParticipantStatuses(listOf(ChatConstants.STATUS_PARTICIPANT_BLOCKED))

        @JvmField
        val CREATOR: Parcelable.Creator<ChatParticipantStatuses> = object : Parcelable.Creator<ChatParticipantStatuses> {
            // Written as a string list and read back with createStringArrayList. A null read
            // becomes an empty list, so the restored list is never null.
            override fun createFromParcel(parcel: Parcel): ChatParticipantStatuses =
                    ChatParticipantStatuses(parcel.createStringArrayList() ?: emptyList())

            override fun newArray(size: Int): Array<ChatParticipantStatuses?> = arrayOfNulls(size)
        }
    }
}
