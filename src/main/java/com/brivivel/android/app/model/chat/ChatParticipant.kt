package com.brivivel.android.app.model.chat

import android.os.Parcel
import android.os.Parcelable
import com.brivivel.android.app.model.attendee.Attendee
import com.brivivel.android.app.model.profile.Badge
import com.brivivel.android.app.model.profile.Profile

/**
 * A profile taking part in a conversation, as the chat API lists it. The id is the profile id;
 * state is one of ChatConstants' participant statuses ("joined", "left", "blocked") and role one
 * of its participant roles.
 */
data class ChatParticipant(
        val id: String = "",
        val name: String = "",
        val firstName: String? = null,
        val lastName: String? = null,
        val icon: String? = null,
        val company: String? = null,
        val position: String? = null,
        val state: String? = null,
        val role: String? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(icon)
        parcel.writeString(company)
        parcel.writeString(position)
        parcel.writeString(state)
        parcel.writeString(role)
    }

    companion object Producer {
        private val STUB = ChatParticipant()

        @JvmField
        val CREATOR: Parcelable.Creator<ChatParticipant> = object : Parcelable.Creator<ChatParticipant> {
            override fun createFromParcel(parcel: Parcel): ChatParticipant = ChatParticipant(
                    parcel.readString() ?: "", parcel.readString() ?: "", parcel.readString(),
                    parcel.readString(), parcel.readString(), parcel.readString(),
                    parcel.readString(), parcel.readString(), parcel.readString())

            override fun newArray(size: Int): Array<ChatParticipant?> = arrayOfNulls(size)
        }

        /**
         * The participant of a message or conversation whose sender is not known.
         */
        @JvmStatic
        fun stub(): ChatParticipant = STUB

        @JvmStatic
        fun from(profile: Profile): ChatParticipant = from(profile.id(), profile.badge())

        /**
         * Chat participants are profiles, so an attendee is taken by its profile id when it has one.
         */
        @JvmStatic
        fun from(attendee: Attendee): ChatParticipant =
                from(attendee.profile()?.id() ?: attendee.id(), attendee.badge())

        private fun from(id: String, badge: Badge?): ChatParticipant {
            val attrs = badge?.attrs() ?: return ChatParticipant(id = id)
            return ChatParticipant(
                    id = id,
                    name = attrs.name() ?: "",
                    firstName = attrs.firstName(),
                    lastName = attrs.lastName(),
                    icon = attrs.icon(),
                    company = attrs.company(),
                    position = attrs.position())
        }
    }
}
