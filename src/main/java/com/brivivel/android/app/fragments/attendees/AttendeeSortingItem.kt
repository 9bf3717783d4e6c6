/*
 * A parcelable sorting choice holding a display title, a checked flag and a sorting key string,
 * written to a Parcel and read back in the same order.
 */
package com.brivivel.android.app.fragments.attendees

import android.os.Parcel
import android.os.Parcelable
import com.brivivel.android.app.fragments.BottomMenuItem

data class AttendeeSortingItem(
    val title: String,
    val checked: Boolean,
    val sorting: String
) : BottomMenuItem {

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<AttendeeSortingItem> {
            // Fields must be read in the order they are written: title, checked, then sorting; a
            // nonzero int reads as true, and a null string throws.
            override fun createFromParcel(parcel: Parcel): AttendeeSortingItem =
                AttendeeSortingItem(
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readString()!!
                )

            override fun newArray(size: Int): Array<AttendeeSortingItem?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeInt((if (checked) 1 else 0))
        parcel.writeString(sorting)
    }
}
