/*
 * A parcelable menu entry for how attendees are shown, holding a title, an icon resource, a
 * checked flag and an Attendees.Selection; CREATOR reads the fields back in the same order that
 * writeToParcel writes them.
 */
package com.brivivel.android.app.fragments.attendees

import android.os.Parcel
import android.os.Parcelable
import com.brivivel.android.app.data.reductor.Attendees
import com.brivivel.android.app.fragments.BottomMenuItem

data class AttendeeModeItem(
    val title: String,
    val iconRes: Int,
    val checked: Boolean,
    val mode: Attendees.Selection
) : BottomMenuItem {

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<AttendeeModeItem> {
            override fun createFromParcel(parcel: Parcel): AttendeeModeItem {
                // Any nonzero int reads as true, and valueOf throws IllegalArgumentException if
                // the stored name matches no Selection constant.
                return AttendeeModeItem(
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    Attendees.Selection.valueOf(parcel.readString()!!)
                )
            }

            override fun newArray(size: Int): Array<AttendeeModeItem?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeInt(iconRes)
        parcel.writeInt((if (checked) 1 else 0))
        // The mode is stored by name, so renaming a Selection constant breaks reading parcels
        // written before the rename.
        parcel.writeString(mode.name)
    }
}
