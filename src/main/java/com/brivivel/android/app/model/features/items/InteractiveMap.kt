/*
 * An interactive map with an optional title, an optional map Image, its booths and priority
 * weights, made Parcelable by hand. writeToParcel and createFromParcel go through the same
 * sequence: id, type, title, an Image presence flag and the image, the booth count and each Booth,
 * then the priority count and its pairs. Nested Image and Booth objects go through their own
 * writeToParcel and CREATOR.
 */
package com.brivivel.android.app.model.features.items

import android.os.Parcel
import android.os.Parcelable
import com.brivivel.android.app.model.features.HasPriority
import com.brivivel.android.app.model.media.Image

data class InteractiveMap(val id: String,
                          val type: String = "interactive-map",
                          val title: String? = null,
                          val map: Image? = null,
                          val booths: List<Booth> = emptyList(),
                          override val priority: Map<String, Double> = emptyMap()): Parcelable, HasPriority {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InteractiveMap> = object : Parcelable.Creator<InteractiveMap> {
            override fun createFromParcel(source: Parcel): InteractiveMap {
                val id = source.readString()!!
                val type = source.readString()!!
                // title may be null; writeString accepts null and readString returns it, so there
                // is no assertion here.
                val title = source.readString()
                val map = if (source.readInt() == 0) null else Image.CREATOR.createFromParcel(source)
                val booths = mutableListOf<Booth>().apply { for (i in 0..< source.readInt()) { add(Booth.CREATOR.createFromParcel(source)) } }
                val priority = mutableMapOf<String, Double>().apply { (0..< source.readInt()).forEach { put(source.readString()!!, source.readDouble()) } }
                return InteractiveMap(id, type, title, map, booths, priority)
            }

            override fun newArray(size: Int): Array<InteractiveMap?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        writeString(type)
        writeString(title)
        // presence flag, then the image itself
        map?.let { writeInt(1); it.writeToParcel(this, flags) } ?: writeInt(0)
        with(booths) {
            writeInt(size)
            // dest is named here because inside with(booths) the receiver this is the list, not
            // the Parcel.
            forEach { it.writeToParcel(dest, flags) }
        }
        writeInt(priority.size)
        priority.forEach { (key, rank) -> writeString(key); writeDouble(rank) }
    }
}
