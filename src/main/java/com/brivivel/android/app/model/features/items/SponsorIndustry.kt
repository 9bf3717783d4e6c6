/*
 * Holds a sponsor industry with a per-key priority map and moves it through an Android Parcel.
 * writeToParcel and the parcel constructor must agree on one order: id, name, type, then the map
 * size followed by alternating key and value. The constructor rebuilds the map as a LinkedHashMap,
 * so entries keep their written order.
 */
package com.brivivel.android.app.model.features.items

import android.os.Parcel
import android.os.Parcelable

data class SponsorIndustry (
    override val id: String,
    override val name: String = "",
    override val type: String = "sponsor-industry",
    override val priority: Map<String, Double> = mapOf()
) : Industry () {

    /**
     * The three readString()!! calls throw if a null string was read in place of id, name or type.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt().let { size ->
            LinkedHashMap<String?, Double>(size).apply {
                // Reads exactly `size` key/value pairs, so a size of 0 gives an empty map.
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
        val CREATOR: Parcelable.Creator<SponsorIndustry> = object : Parcelable.Creator<SponsorIndustry> {
            override fun createFromParcel(parcel: Parcel): SponsorIndustry {
                return SponsorIndustry(parcel)
            }

            override fun newArray(size: Int): Array<SponsorIndustry?> {
                return arrayOfNulls(size)
            }
        }
    }
}
