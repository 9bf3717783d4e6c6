/*
 * Holds one booth record and lets it travel in a Parcel. The record has a name and number, a map
 * rectangle as floats, a color read from JSON through a custom deserializer, link strings and a
 * per-key priority map. writeToParcel and CREATOR.createFromParcel use the same fixed field order.
 * Adding or reordering a field in one without the other would misread every value after it.
 */
package com.brivivel.android.app.model.features.items

import android.os.Parcel
import android.os.Parcelable
import com.brivivel.android.app.model.features.HasPriority
import com.brivivel.android.app.utils.JsonUtils
import com.fasterxml.jackson.databind.annotation.JsonDeserialize

@Suppress("CanBeParameter")
data class Booth(val id: String,
                 val type: String = "booth",
                 val name: String = "",
                 val number: String = "",
                 val featureId: String = "",
                 @JsonDeserialize(using = JsonUtils.ColorIntDeserializer::class) val color: Int = 0,
                 val left: Float = 0f, val top: Float = 0f, val width: Float = 0f, val height: Float = 0f,
                 val links: List<String> = emptyList(),
                 override val priority: Map<String, Double> = emptyMap()) : Parcelable, HasPriority {

    override fun describeContents() = 0

    /**
     * Fields go out in constructor order. The four floats give left, top, width and height in
     * sequence.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(type)
        out.writeString(name)
        out.writeString(number)
        out.writeString(featureId)
        out.writeInt(color)
        out.writeFloat(left)
        out.writeFloat(top)
        out.writeFloat(width)
        out.writeFloat(height)
        out.writeStringList(links)
        // The map is written as its size followed by key/value pairs, so {"a"=1.0,"b"=2.0} becomes
        // 2, "a", 1.0, "b", 2.0.
        out.writeInt(priority.size)
        priority.forEach {
            out.writeString(it.key)
            out.writeDouble(it.value)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Booth> = object : Parcelable.Creator<Booth> {
            override fun createFromParcel(parcel: Parcel): Booth {
                // Each string field is non-null and written unconditionally, so these non-null
                // asserts match what writeToParcel produced.
                val id = parcel.readString()!!
                val type = parcel.readString()!!
                val name = parcel.readString()!!
                val number = parcel.readString()!!
                val featureId = parcel.readString()!!
                val color = parcel.readInt()
                val left = parcel.readFloat()
                val top = parcel.readFloat()
                val width = parcel.readFloat()
                val height = parcel.readFloat()
                val links = parcel.createStringArrayList()!!
                val count = parcel.readInt()
                // Reads exactly count key/value pairs into a LinkedHashMap presized to count,
                // which keeps the written order. A count of 0 yields an empty map.
                val priority = (0 until count)
                        .associateTo(LinkedHashMap(count)) { parcel.readString()!! to parcel.readDouble() }
                return Booth(id, type, name, number, featureId, color, left, top, width, height, links, priority)
            }

            override fun newArray(size: Int) = arrayOfNulls<Booth>(size)
        }
    }
}
