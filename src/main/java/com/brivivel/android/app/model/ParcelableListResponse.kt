/*
 * Parcels a total count together with a list of items that share one Parcelable type. The parcel
 * holds the total count, the item count and, only when the list has items, the first item's class
 * name followed by each item. The constructor reads them back in the same order.
 */
package com.brivivel.android.app.model

import android.os.Parcel
import android.os.Parcelable

data class ParcelableListResponse<out T : Parcelable>(
        val totalCount: Int = 0,
        val items: List<T> = emptyList()) : Parcelable {
    constructor(source: Parcel) : this(
            source.readInt(),
            readItems<T>(source))

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeInt(totalCount)

            writeInt(items.size)
            if (items.isNotEmpty()) {
                // The first item's class name is written so the reader can find a class loader.
                // That loader is then used for every item in the list.
                writeString(items[0].javaClass.name)
                items.forEach { this.writeParcelable(it, flags) }
            }
        }

    }

    /**
     * Naming the companion CREATOR provides the static CREATOR field that Parcelable expects.
     */
    companion object CREATOR : Parcelable.Creator<ParcelableListResponse<Parcelable>> {

        override fun createFromParcel(source: Parcel): ParcelableListResponse<Parcelable> = ParcelableListResponse(source)
        override fun newArray(size: Int): Array<ParcelableListResponse<Parcelable>?> = arrayOfNulls(size)

        private fun <T : Parcelable> readItems(source: Parcel): ArrayList<T> {
            val items = arrayListOf<T>()
            val count = source.readInt()
            // An empty list wrote no class name, so nothing more is read.
            if (count > 0) {
                // requireNotNull throws if the name or an item reads as null.
                val clazz = Class.forName(requireNotNull(source.readString()))
                repeat(count) {
                    items.add(requireNotNull(source.readParcelable<T>(clazz.classLoader)))
                }
            }
            return items
        }
    }

}
