/*
 * Describes a cover video item, deserialized from JSON under the subtype name "cover-video", with
 * its dimensions, thumbnails, playback fields and a priority map. Callers use aspectRatio and the
 * two thumbnail methods to pick display values without handling missing data themselves. The item
 * also passes between Android components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in exactly the same order.
 */
package com.brivivel.android.app.model.media

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonTypeName

@JsonTypeName("cover-video")
data class CoverVideo(
        override val id: String,
        override val type: String,
        override val priority: Map<String, Double> = emptyMap(),
        val caption: String = "",
        val customWidth: Int = 0,
        val customHeight: Int = 0,
        val thumbnailCustom: String? = null,
        val videoType: String = "",
        val width: Int = 0,
        val height: Int = 0,
        val duration: Int = 0,
        val thumbnail: String? = null,
        val thumbnailHiRes: String? = null,
        val ratio: Double = 0.0,
        val playButton: String? = null,
        val url: String? = null,
        val videoId: String? = null
) : CoverMedia() {

    /**
     * Picks the first usable source: a nonzero ratio, then customWidth/customHeight when both are
     * nonzero (1080 by 1920 gives 0.5625), otherwise 16:9 (about 1.778); width and height are not
     * consulted.
     */
    fun aspectRatio(): Double =
            if (ratio != 0.0) ratio else if (customWidth != 0 && customHeight != 0) customWidth.toDouble() / customHeight else 16.0 / 9

    /**
     * Tries the hi-res thumbnail first, then the regular one, skipping null or blank values; it
     * returns null only when both are unusable.
     */
    override fun thumbnailHiResUrl(): String? {
        for (url in arrayOf(thumbnailHiRes, thumbnail)) {
            if (!url.isNullOrBlank()) {
                return url
            }
        }
        return null
    }

    /**
     * Same fallback as thumbnailHiResUrl but in the opposite order, so the regular thumbnail wins
     * when both are set.
     */
    override fun thumbnailUrl(): String? {
        for (url in arrayOf(thumbnail, thumbnailHiRes)) {
            if (!url.isNullOrBlank()) {
                return url
            }
        }
        return null
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order is the parcel layout. Any change here must be mirrored in createFromParcel,
     * or every later read lands on the wrong field.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(type)
        // priority is written as its size followed by key/value pairs
        dest.writeInt(priority.size)
        for ((key, value) in priority) {
            dest.writeString(key)
            dest.writeDouble(value)
        }
        dest.writeString(caption)
        dest.writeInt(customWidth)
        dest.writeInt(customHeight)
        dest.writeString(thumbnailCustom)
        dest.writeString(videoType)
        dest.writeInt(width)
        dest.writeInt(height)
        dest.writeInt(duration)
        dest.writeString(thumbnail)
        dest.writeString(thumbnailHiRes)
        dest.writeDouble(ratio)
        dest.writeString(playButton)
        dest.writeString(url)
        dest.writeString(videoId)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<CoverVideo> = object : Parcelable.Creator<CoverVideo> {
            override fun createFromParcel(source: Parcel): CoverVideo {
                // The !! asserts match the non-null constructor types of id, type, caption and
                // videoType. A parcel that holds null in those slots throws here.
                val id = source.readString()!!
                val type = source.readString()!!
                val size = source.readInt()
                // LinkedHashMap keeps the entries in the order they were written. Its capacity is
                // presized from the count that was written before the pairs.
                val priority = LinkedHashMap<String, Double>(size)
                for (i in 0 until size) {
                    priority[source.readString()!!] = source.readDouble()
                }
                // The positional arguments follow the constructor's parameter order, which matches
                // the order in writeToParcel.
                return CoverVideo(
                        id,
                        type,
                        priority,
                        source.readString()!!,
                        source.readInt(),
                        source.readInt(),
                        source.readString(),
                        source.readString()!!,
                        source.readInt(),
                        source.readInt(),
                        source.readInt(),
                        source.readString(),
                        source.readString(),
                        source.readDouble(),
                        source.readString(),
                        source.readString(),
                        source.readString()
                )
            }
            override fun newArray(size: Int): Array<CoverVideo?> = arrayOfNulls(size)
        }
    }
}
