/*
 * Carries one bookmark filter option as a bottom-menu item and flattens it to and from a Parcel by
 * hand. writeToParcel and CREATOR.createFromParcel must keep the same field order (three strings,
 * then checked as an int, then count), or fields are read back into the wrong slots.
 */
package com.brivivel.android.app.fragments.bookmarks

import android.os.Parcel
import android.os.Parcelable
import com.brivivel.android.app.fragments.BottomMenuItem

data class BookmarksFilterItem(
    val id: String,
    val title: String,
    val iconId: String,
    val checked: Boolean,
    val count: Int
) : BottomMenuItem {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeString(id)
            writeString(title)
            writeString(iconId)
            // Checked goes out as 1 or 0 and is read back as true for any nonzero int.
            writeInt(if (checked) 1 else 0)
            writeInt(count)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BookmarksFilterItem> {
            override fun createFromParcel(parcel: Parcel): BookmarksFilterItem =
                BookmarksFilterItem(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readInt()
                )
            override fun newArray(size: Int): Array<BookmarksFilterItem?> = arrayOfNulls(size)
        }
    }
}
