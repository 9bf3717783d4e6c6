/*
 * Holds the display text of a conversation: a title, a picture string and a purpose, each of which
 * may be null. In JSON, the purpose comes from the "description" key. It is parceled as three
 * strings in the order title, picture, purpose. Conversation writes and reads it inline inside its
 * own parcel, so any change to this order also shifts Conversation's later fields.
 */
package com.brivivel.android.app.model.chat

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Conversation description wrapper POJO API client.
 */
data class ConversationDescription(
        val title: String? = null,
        val picture: String? = null,
        @JsonProperty("description") val purpose: String? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeString(title)
            writeString(picture)
            writeString(purpose)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConversationDescription> = object : Parcelable.Creator<ConversationDescription> {
            // Reads the three strings in write order, and nulls written by writeString come back
            // as null.
            override fun createFromParcel(parcel: Parcel): ConversationDescription {
                return parcel.let {
                    ConversationDescription(
                            title = it.readString(),
                            picture = it.readString(),
                            purpose = it.readString()
                    )
                }
            }

            override fun newArray(size: Int): Array<ConversationDescription?> = arrayOfNulls(size)
        }
    }
}
