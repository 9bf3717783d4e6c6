/*
 * Holds a sponsor tag with its priority map and writes it to and reads it from an Android Parcel.
 * writeToParcel emits id, name and type, then the map's size and each key/value pair. The parcel
 * constructor consumes the parcel in exactly that sequence and casts the rebuilt LinkedHashMap,
 * whose keys are typed nullable, to a map of non-null keys.
 */
package com.brivivel.android.app.model.features.items

import android.os.Parcel
import android.os.Parcelable

data class SponsorTag(
    override val id: String,
    override val name: String = "",
    override val type: String = "sponsor-tag",
    override val priority: Map<String, Double> = mapOf()
) : Tag () {

    @Suppress("UNCHECKED_CAST")
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt().let { size ->
            LinkedHashMap<String?, Double>(size).apply {
                // For example, a map of two entries is read as readString, readDouble, readString,
                // readDouble after the count 2.
                for (i in 0 until size) put(parcel.readString(), parcel.readDouble())
            }
        } as Map<String, Double>)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(type)
        parcel.writeInt(priority.size)
        for ((key, value) in priority) {
            parcel.writeString(key)
            parcel.writeDouble(value)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SponsorTag> = object : Parcelable.Creator<SponsorTag> {
            override fun createFromParcel(parcel: Parcel): SponsorTag {
                return SponsorTag(parcel)
            }

            override fun newArray(size: Int): Array<SponsorTag?> {
                return arrayOfNulls(size)
            }
        }
    }
}
