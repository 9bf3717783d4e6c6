/*
 * Holds a bottom-menu entry that pairs a view mode with whether it is checked. It is made
 * Parcelable by hand so that a list of these entries can travel in a fragment's argument Bundle.
 */
package com.brivivel.android.app.fragments.schedule.stream

import android.os.Parcel
import android.os.Parcelable
import com.brivivel.android.app.fragments.BottomMenuItem

data class PlayerViewModeItem(
        val mode: ViewMode,
        val checked: Boolean
) : BottomMenuItem {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(mode, flags)
        // The flag is written as the int 1 or 0. createFromParcel reads the fields in the same
        // order, mode first, and treats any non-zero int as true.
        out.writeInt(if (checked) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<PlayerViewModeItem> {
        override fun createFromParcel(parcel: Parcel) =
                PlayerViewModeItem(
                        parcel.readParcelable<ViewMode>(PlayerViewModeItem::class.java.classLoader)!!,
                        parcel.readInt() != 0
                )

        override fun newArray(size: Int): Array<PlayerViewModeItem?> = arrayOfNulls(size)
    }
}
