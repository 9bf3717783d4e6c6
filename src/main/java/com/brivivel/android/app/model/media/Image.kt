/*
 * Models an image whose display URL comes from its optional origin. The URL prefers the resize
 * thumbnail, falls back to the crop URL, and becomes null when the result is blank. Parceling
 * writes a presence flag before the origin's own data.
 */
package com.brivivel.android.app.model.media

import android.os.Parcel
import android.os.Parcelable

data class Image(
        val id: String? = null,
        val type: String? = null,
        val origin: Origin?
) : Parcelable {

    /**
     * With no origin it returns null, and with no resize urls it returns cropUrl. A blank thumb
     * such as "" also falls through to cropUrl.
     */
    private fun getBestUrl(): String? {
        val origin = this.origin ?: return null
        val resize = origin.cropResizeUrls
        if (resize == null) {
            return  origin.cropUrl
        }
        // prefer the thumbnail, fall back to the crop url
        return if (!resize.thumb.isNullOrBlank()) resize.thumb else origin.cropUrl
    }

    /**
     * getBestUrl can still return a blank cropUrl. This turns blank into null, so callers only
     * need a null check.
     */
    val URL: String?
        get() {
            val url = getBestUrl()
            return if (!url.isNullOrBlank()) url else null
        }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.id)
        dest.writeString(this.type)
        // The 0/1 flag tells the reader whether the origin's bytes follow, since the origin itself
        // may be absent.
        if (origin == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            this.origin.writeToParcel(dest, flags)
        }
    }

    companion object {

        @JvmField val CREATOR: Parcelable.Creator<Image> = object : Parcelable.Creator<Image> {
            // The flag is read after id and type, in write order. Any value other than 0 makes
            // Origin.CREATOR consume the following data.
            override fun createFromParcel(source: Parcel): Image = Image(
                    source.readString(),
                    source.readString(),
                    if (source.readInt() == 0) null else Origin.CREATOR.createFromParcel(source)
            )

            override fun newArray(size: Int): Array<Image?> = arrayOfNulls(size)
        }
    }
}
