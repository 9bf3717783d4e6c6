/*
 * Moves a list of session streams through an Android Parcel. writeToParcel writes the item count
 * and then each stream as a Parcelable, and the parcel constructor reads the count and then that
 * many Parcelables back in the same order.
 */
package com.brivivel.android.app.model.features.items

import android.os.Parcel
import android.os.Parcelable

data class SessionStreamList(val items: List<SessionStream> = listOf()) : Parcelable {
    @Suppress("UNCHECKED_CAST")
    constructor(parcel: android.os.Parcel) : this(parcel.readInt().let { size ->
        ArrayList<SessionStream?>(size).apply {
            // Each stream is read with this class's class loader into a list of nullable streams,
            // and the unchecked cast then lets it pass as a non-null list.
            for (i in 0 until size) add(parcel.readParcelable(SessionStreamList::class.java.classLoader))
        }
    } as List<SessionStream>)

    override fun writeToParcel(dest: android.os.Parcel, flags: Int) {
        dest.writeInt(items.size)
        for (item in items) {
            dest.writeParcelable(item, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SessionStreamList> = object : Parcelable.Creator<SessionStreamList> {
            override fun createFromParcel(parcel: android.os.Parcel): SessionStreamList = SessionStreamList(parcel)
            override fun newArray(size: Int): Array<SessionStreamList?> = arrayOfNulls(size)
        }
    }
}
