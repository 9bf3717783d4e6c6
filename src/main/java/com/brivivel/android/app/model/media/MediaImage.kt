/*
 * An image media item that Jackson reads under the "media-image" type name and that moves between
 * Android components as a Parcel. writeToParcel and createFromParcel must use the same field
 * order: id, type, the priority count and its key/value pairs, caption, then a 0/1 flag with
 * origin following only when the flag is 1.
 */
package com.brivivel.android.app.model.media

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonTypeName
import kotlin.jvm.JvmField

@JsonTypeName("media-image")
data class MediaImage(
        override val id: String,
        override val type: String,
        override val priority: Map<String, Double> = mapOf(),
        val caption: String = "",
        val origin: Origin?
) : MediaItem(), Parcelable {
    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<MediaImage> {
            override fun createFromParcel(parcel: Parcel): MediaImage {
                val id = parcel.readString()
                val type = parcel.readString()
                // priority map is stored as its size followed by key/value pairs
                val size = parcel.readInt()
                // LinkedHashMap keeps the entries in the order they were written, and it is
                // presized with the count read just above.
                val priority = LinkedHashMap<String, Double>(size)
                for (i in 0 until size) {
                    priority[parcel.readString()] = parcel.readDouble()
                }
                val caption = parcel.readString()
                // Reads the presence flag that writeToParcel wrote; origin's own fields follow
                // only when the flag is nonzero.
                val origin = if (parcel.readInt() != 0) Origin.CREATOR.createFromParcel(parcel) else null
                return MediaImage(id, type, priority, caption, origin)
            }

            override fun newArray(size: Int): Array<MediaImage?> = arrayOfNulls(size)
        }
    }

    /**
     * Prefers the full crop URL and falls back to the thumbnail, skipping null or blank
     * candidates, so the result is null only when both are missing or blank.
     */
    override fun thumbnailHiResUrl() = sequenceOf(origin?.cropUrl, origin?.cropResizeUrls?.thumb)
            .filter { it.isNullOrBlank().not() }
            .firstOrNull()

    /**
     * Checks the same candidates in reverse order, so the small thumbnail wins when present.
     */
    override fun thumbnailUrl() = sequenceOf(origin?.cropResizeUrls?.thumb, origin?.cropUrl)
            .filter { it.isNullOrBlank().not() }
            .firstOrNull()

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(type)

        parcel.writeInt(priority.size)
        priority.entries.forEach {
            parcel.writeString(it.key)
            parcel.writeDouble(it.value)
        }

        parcel.writeString(caption)
        if (origin == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            origin.writeToParcel(parcel, flags)
        }
    }
}
