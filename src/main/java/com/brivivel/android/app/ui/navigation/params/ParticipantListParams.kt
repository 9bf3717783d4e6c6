/*
 * Passes a list of chat participants, together with a title for that group, as navigation params.
 * The parcel holds a count, then each participant's fields back to back, then the title, and
 * reading follows the same sequence.
 */
package com.brivivel.android.app.ui.navigation.params

import android.os.Parcel
import android.os.Parcelable

import com.brivivel.android.app.model.chat.ChatParticipant
import com.brivivel.android.app.ui.navigation.ContentParams

/**
 * Содержит список участников ([participants]) и название того списка
 */
data class ParticipantListParams(val participants : List<ChatParticipant>,
                                 val participantGroupTitle : String) : ContentParams {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The count is written first because the participants carry no delimiter, and the reader
        // needs it to know how many to decode before reaching the title.
        out.writeInt(participants.size)
        participants.forEach { it.writeToParcel(out, flags) }

        out.writeString(participantGroupTitle)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ParticipantListParams> {
            override fun createFromParcel(parcel: Parcel): ParticipantListParams {
                val participantsCount = parcel.readInt()
                val participants = ArrayList<ChatParticipant>(participantsCount)

                // With a count of 0, the range 0..-1 is empty and no participant is read, so the
                // next read is the title.
                for (i in 0..participantsCount - 1) {
                    participants.add(ChatParticipant.CREATOR.createFromParcel(parcel))
                }

                val participantsGroupTitle = parcel.readString()

                return ParticipantListParams(participants, participantsGroupTitle)
            }

            override fun newArray(size: Int) = arrayOfNulls<ParticipantListParams>(size)
        }
    }
}
