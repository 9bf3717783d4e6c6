/*
 * A location on the exhibitor side that Android can write into a Parcel and rebuild from one.
 * writeToParcel writes id, name and type, then the number of priority entries followed by each key
 * and its value. CREATOR's createFromParcel must read them back in exactly that order.
 */
package com.brivivel.android.app.model.features.items

import android.os.Parcel
import android.os.Parcelable

data class ExhibitorLocation(override val id: String,
                         override val name: String = "",
                         override val type: String = "exhibitor-location",
                         override val priority: Map<String, Double> = emptyMap()): Location() {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExhibitorLocation> = object : Parcelable.Creator<ExhibitorLocation> {
            override fun createFromParcel(source: Parcel): ExhibitorLocation {
                val id = source.readString()!!
                val name = source.readString()!!
                val type = source.readString()!!
                // The count is read once, when the range is built, and that many key/value pairs
                // follow; for example, {"hall"=2.0} arrives as 1, "hall", 2.0.
                val priority = mutableMapOf<String, Double>().apply { (0..< source.readInt()).forEach { put(source.readString()!!, source.readDouble()) } }
                return ExhibitorLocation(id, name, type, priority)
            }

            override fun newArray(size: Int): Array<ExhibitorLocation?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        writeString(name)
        writeString(type)
        writeInt(priority.size)
        priority.forEach { (key, rank) -> writeString(key); writeDouble(rank) }
    }
}
