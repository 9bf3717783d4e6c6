/*
 * Represents an image cover that Jackson maps from the type name "cover-image". It parcels by
 * hand: the priority map is written as a count followed by key/value pairs, and the nullable
 * origin as a presence flag followed by its body. The thumbnail methods choose the first non-blank
 * URL from the origin.
 */
package com.brivivel.android.app.model.media

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonTypeName

import java.util.LinkedHashMap

@JsonTypeName("cover-image")
data class CoverImage(
    override val id: String,
    override val type: String,
    override val priority: Map<String, Double> = emptyMap(),
    val origin: Origin?
) : CoverMedia() {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeString(id)
            writeString(type)
            // The count lets the reader size the map and know how many pairs to read. For example,
            // {"a":1.0,"b":2.0} is written as 2, "a", 1.0, "b", 2.0.
            writeInt(priority.size)
            for ((key, value) in priority) {
                writeString(key)
                writeDouble(value)
            }
            // A flag of 0 means no origin, and 1 means origin data follows.
            if (origin == null) {
                writeInt(0)
            } else {
                writeInt(1)
                origin.writeToParcel(this, flags)
            }
        }
    }

    /**
     * Tries the small thumb, then the crop, then the original URL. If thumb is blank and crop is
     * "x", the result is "x". If every URL is missing or blank, the result is null.
     */
    override fun thumbnailUrl() = arrayOf(
        origin?.cropResizeUrls?.thumb,
        origin?.cropUrl,
        origin?.originUrl
    ).firstOrNull { !it.isNullOrBlank() }

    /**
     * Prefers the crop URL and then the original, and uses the small thumb only as the last
     * choice.
     */
    override fun thumbnailHiResUrl() = arrayOf(
        origin?.cropUrl,
        origin?.originUrl,
        origin?.cropResizeUrls?.thumb
    ).firstOrNull { !it.isNullOrBlank() }

    companion object CREATOR : Parcelable.Creator<CoverImage> {
        override fun createFromParcel(parcel: Parcel): CoverImage {
            val id = parcel.readString()!!
            val type = parcel.readString()!!
            val priorityCount = parcel.readInt()
            // A LinkedHashMap keeps the keys in the order they were written.
            val priority = LinkedHashMap<String, Double>(priorityCount)
            for (i in 0 until priorityCount) {
                priority[parcel.readString()!!] = parcel.readDouble()
            }

            // The origin flag is read as the last argument, after the priority pairs, which
            // matches the write order.
            return CoverImage(
                id,
                type,
                priority,
                if (parcel.readInt() == 0) null else Origin.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<CoverImage?> {
            return arrayOfNulls(size)
        }
    }
}
