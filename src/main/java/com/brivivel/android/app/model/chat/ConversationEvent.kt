/*
 * Parcels the conversation's event as three strings in declaration order.
 */
package com.brivivel.android.app.model.chat

import android.os.Parcel
import android.os.Parcelable

/**
 * The event a conversation belongs to.
 */
data class ConversationEvent(
        val id: String = "",
        val name: String = "",
        val icon: String? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
        out.writeString(icon)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConversationEvent> = object : Parcelable.Creator<ConversationEvent> {
            // Reads in write order. A null id or name becomes an empty string, matching the
            // constructor defaults, while a null icon stays null.
            override fun createFromParcel(parcel: Parcel): ConversationEvent =
                    ConversationEvent(parcel.readString() ?: "", parcel.readString() ?: "", parcel.readString())

            override fun newArray(size: Int): Array<ConversationEvent?> = arrayOfNulls(size)
        }
    }
}
