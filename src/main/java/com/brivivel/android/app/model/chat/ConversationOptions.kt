package com.brivivel.android.app.model.chat

import android.os.Parcel
import android.os.Parcelable

/**
 * The "options" object of a conversation. The app reads none of its fields, so it carries none
 * and every instance is equal.
 */
class ConversationOptions : Parcelable {

    override fun equals(other: Any?): Boolean = other is ConversationOptions

    override fun hashCode(): Int = 0

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConversationOptions> = object : Parcelable.Creator<ConversationOptions> {
            override fun createFromParcel(parcel: Parcel): ConversationOptions = ConversationOptions()

            override fun newArray(size: Int): Array<ConversationOptions?> = arrayOfNulls(size)
        }
    }
}
