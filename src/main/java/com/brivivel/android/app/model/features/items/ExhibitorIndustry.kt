/*
 * An Industry subtype for exhibitors, carrying an id, a name, a type tag and a priority map, and
 * parceled by hand. writeToParcel emits id, name and type, then the map as a size and key/value
 * pairs. createFromParcel reads the same sequence back, so any field change must be made in both
 * methods together.
 */
package com.brivivel.android.app.model.features.items

import android.os.Parcel
import android.os.Parcelable

@Suppress("CanBeParameter")
data class ExhibitorIndustry(override val id: String,
                             override val name: String = "",
                             override val type: String = "exhibitor-industry",
                             override val priority: Map<String, Double> = emptyMap()) :
        Industry() {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
        out.writeString(type)
        // The size prefix tells the reader how many pairs follow. An empty map writes only 0.
        out.writeInt(priority.size)
        priority.forEach {
            out.writeString(it.key)
            out.writeDouble(it.value)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ExhibitorIndustry> = object : Parcelable.Creator<ExhibitorIndustry> {
            override fun createFromParcel(parcel: Parcel): ExhibitorIndustry {
                val id = parcel.readString()!!
                val name = parcel.readString()!!
                val type = parcel.readString()!!
                val count = parcel.readInt()
                // With count 2 this reads key, double, key, double, and rebuilds the pairs into a
                // LinkedHashMap in their written order.
                val priority = (0 until count)
                        .associateTo(LinkedHashMap(count)) { parcel.readString()!! to parcel.readDouble() }
                return ExhibitorIndustry(
                        id = id,
                        name = name,
                        type = type,
                        priority = priority)
            }

            override fun newArray(size: Int) = arrayOfNulls<ExhibitorIndustry>(size)
        }
    }
}
