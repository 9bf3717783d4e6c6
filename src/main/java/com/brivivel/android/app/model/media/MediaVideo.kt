/*
 * MediaVideo is a video media item that Jackson picks by the type name "media-video" and that can
 * be sent through an Android Parcel. writeToParcel writes every field in a fixed order, and
 * CREATOR reads them back in exactly that order, so the two must change together. The priority map
 * goes out as a count followed by key/value pairs. aspectRatio and the two thumbnail methods work
 * out display values from whichever fields are present.
 */
package com.brivivel.android.app.model.media

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonTypeName
import java.util.LinkedHashMap

@JsonTypeName("media-video")
data class MediaVideo(
    override val id: String,
    override val type: String,
    override val priority: Map<String, Double> = emptyMap(),
    val caption: String = "",
    val videoType: String? = null,
    val width: Int = 0,
    val height: Int = 0,
    val duration: Int = 0,
    val thumbnail: String? = null,
    val thumbnailHiRes: String? = null,
    val ratio: Double = 0.0,
    val url: String? = null,
    val videoId: String? = null
) : MediaItem() {

    override fun describeContents() = 0

    /**
     * Fields are written in the same order that createFromParcel reads them. id, type and caption
     * are non-null here, and they are read back with !!.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(type)
        // The size comes first so the reader knows how many key/value pairs follow. An empty map
        // writes 0 and no pairs.
        out.writeInt(priority.size)
        val priorityEntries = priority.entries.iterator()
        while (priorityEntries.hasNext()) {
            val (key, value) = priorityEntries.next()
            out.writeString(key)
            out.writeDouble(value)
        }
        out.writeString(caption)
        out.writeString(videoType)
        out.writeInt(width)
        out.writeInt(height)
        out.writeInt(duration)
        out.writeString(thumbnail)
        out.writeString(thumbnailHiRes)
        out.writeDouble(ratio)
        out.writeString(url)
        out.writeString(videoId)
    }

    /**
     * The stored ratio wins when it is nonzero. Otherwise width/height is used, so 1280 by 720
     * gives about 1.778. If either side is 0, 16/9 is the fallback.
     */
    fun aspectRatio(): Double {
        return if (ratio != 0.0) ratio
        else if (width != 0 && height != 0) width.toDouble() / height
        else 16.0 / 9
    }

    /**
     * The hi-res URL is preferred and thumbnail is the fallback. Null or blank entries are
     * skipped, and the result is null if both are skipped.
     */
    override fun thumbnailHiResUrl() = arrayOf(thumbnailHiRes, thumbnail)
        .firstOrNull { !it.isNullOrBlank() }

    /**
     * Same rule as thumbnailHiResUrl, but thumbnail comes first.
     */
    override fun thumbnailUrl() = arrayOf(thumbnail, thumbnailHiRes)
        .firstOrNull { !it.isNullOrBlank() }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<MediaVideo> = object : Parcelable.Creator<MediaVideo> {
            override fun createFromParcel(parcel: Parcel): MediaVideo = MediaVideo(
                id = parcel.readString()!!,
                type = parcel.readString()!!,
                priority = run {
                    val size = parcel.readInt()
                    // LinkedHashMap keeps the pairs in the order they were written. The count read
                    // just before sets its initial capacity.
                    val map = LinkedHashMap<String, Double>(size)
                    for (i in 0 until size) {
                        map[parcel.readString()!!] = parcel.readDouble()
                    }
                    map
                },
                caption = parcel.readString()!!,
                videoType = parcel.readString(),
                width = parcel.readInt(),
                height = parcel.readInt(),
                duration = parcel.readInt(),
                thumbnail = parcel.readString(),
                thumbnailHiRes = parcel.readString(),
                ratio = parcel.readDouble(),
                url = parcel.readString(),
                videoId = parcel.readString()
            )

            override fun newArray(size: Int): Array<MediaVideo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
