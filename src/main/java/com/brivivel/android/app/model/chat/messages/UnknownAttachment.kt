/*
 * A singleton placeholder attachment whose parcel form is one int, which the creator reads and
 * discards before returning the same instance.
 */
package com.brivivel.android.app.model.chat.messages

import android.os.Parcel
import android.os.Parcelable

object UnknownAttachment : Attachment {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The int carries no meaning, and reading it advances the parcel past exactly one value.
        parcel.writeInt(1)
    }

    override val type: String
        get() = "unknown-attachment"

    @JvmField
    val CREATOR = object : Parcelable.Creator<UnknownAttachment> {
        override fun createFromParcel(parcel: Parcel): UnknownAttachment {
            parcel.readInt()
            return UnknownAttachment
        }

        override fun newArray(size: Int): Array<UnknownAttachment?> {
            return arrayOfNulls(size)
        }
    }
}
