/*
 * Holds a sponsor location with a priority map keyed by string and parcels it by hand. The field
 * order written by writeToParcel is id, name, type, the entry count, then each key followed by its
 * double. The parcel constructor reads in that same order, so any field added to one side must be
 * added at the same position on the other.
 */
package com.brivivel.android.app.model.features.items

import android.os.Parcel
import android.os.Parcelable

data class SponsorLocation(
    override val id: String,
    override val name: String = "",
    override val type: String = "sponsor-location",
    override val priority: Map<String, Double> = mapOf()
) : Location() {

    @Suppress("UNCHECKED_CAST")
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt().let { size ->
            LinkedHashMap<String?, Double>(size).apply {
                // Entries go into a LinkedHashMap in read order; a key read twice keeps only its
                // last value.
                for (i in 0 until size) put(parcel.readString(), parcel.readDouble())
            }
        } as Map<String, Double>)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(type)
        // The count comes first so the reader knows how many key/value pairs follow.
        parcel.writeInt(priority.size)
        for ((key, value) in priority) {
            parcel.writeString(key)
            parcel.writeDouble(value)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SponsorLocation> = object : Parcelable.Creator<SponsorLocation> {
            override fun createFromParcel(parcel: Parcel): SponsorLocation {
                return SponsorLocation(parcel)
            }

            override fun newArray(size: Int): Array<SponsorLocation?> {
                return arrayOfNulls(size)
            }
        }
    }
}
