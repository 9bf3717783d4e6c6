/*
 * A tag on the exhibitor side that Android can write into a Parcel and rebuild from one.
 * writeToParcel and CREATOR mirror each other field for field: id, name and type, then priority as
 * a count plus key/value pairs.
 */
package com.brivivel.android.app.model.features.items

import android.os.Parcel
import android.os.Parcelable

data class ExhibitorTag(override val id: String,
                         override val name: String = "",
                         override val type: String = "exhibitor-tag",
                         override val priority: Map<String, Double> = emptyMap()): Tag() {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExhibitorTag> = object : Parcelable.Creator<ExhibitorTag> {
            override fun createFromParcel(source: Parcel): ExhibitorTag {
                val id = source.readString()!!
                val name = source.readString()!!
                val type = source.readString()!!
                // An empty priority map travels as a single 0, which gives an empty range and
                // leaves the rebuilt map empty.
                val priority = mutableMapOf<String, Double>().apply { (0..< source.readInt()).forEach { put(source.readString()!!, source.readDouble()) } }
                return ExhibitorTag(id, name, type, priority)
            }

            override fun newArray(size: Int): Array<ExhibitorTag?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        writeString(name)
        writeString(type)
        writeInt(priority.size)
        // Entries are written in the map's iteration order, and put restores them in that same
        // order.
        priority.forEach { (key, rank) -> writeString(key); writeDouble(rank) }
    }
}
