/*
 * An attachment that carries only a type string and can be put in a Parcel: writeToParcel stores
 * that one string, and CREATOR reads it back to rebuild the object.
 */
package com.brivivel.android.app.model.timeline.attachment

import android.os.Parcel
import android.os.Parcelable

data class UnknownAttachment(override val type: String = "unknown")
    : Attachment(), Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
    }

    companion object CREATOR : Parcelable.Creator<UnknownAttachment> {
        override fun createFromParcel(parcel: Parcel): UnknownAttachment {
            // Reads the single string that writeToParcel wrote, and the !! throws if that string
            // comes back null.
            return UnknownAttachment(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<UnknownAttachment?> {
            return arrayOfNulls(size)
        }
    }

}
