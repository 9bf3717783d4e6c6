/*
 * A list position as an item index and an offset, parcelled as two ints so it can be stored in
 * saved state.
 */
package com.brivivel.android.app.widget.extensions

import android.os.Parcel
import android.os.Parcelable

data class ListPosition(val item: Int, val offset: Int): Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(item)
        parcel.writeInt(offset)
    }

    /**
     * Naming the companion CREATOR makes Kotlin emit the static CREATOR field that Parcelable
     * needs. Arguments are evaluated left to right, so the first int read is item, matching
     * writeToParcel.
     */
    companion object CREATOR : Parcelable.Creator<ListPosition> {
        override fun createFromParcel(parcel: Parcel): ListPosition {
            return ListPosition(parcel.readInt(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<ListPosition?> {
            return arrayOfNulls(size)
        }
    }

}
