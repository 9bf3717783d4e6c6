/*
 * Holds a pixel width and height that travel through an Android Parcel as two ints, and derives an
 * aspect ratio from them: findBestAspectRatio returns a "w:h" string, which
 * findBestAspectRatioPercent splits and divides.
 */
package com.brivivel.android.app.model.media

import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

data class ImageDimensions(val width: Int, val height: Int) : Parcelable {
    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<ImageDimensions> {
            override fun newArray(size: Int): Array<ImageDimensions?> = arrayOfNulls(size)

            override fun createFromParcel(parcel: Parcel): ImageDimensions {
                return ImageDimensions(parcel.readInt(), parcel.readInt())
            }
        }

        @JvmStatic fun unknown() = ImageDimensions(-1, -1)
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(width)
        parcel.writeInt(height)
    }
}

fun ImageDimensions.findBestAspectRatio(): String {
    // Covers unknown() (-1, -1) and zero sizes.
    if (width <= 0 || height <= 0) return "1:1"

    // Ratios below 0.7 become "3:4" and ratios above 1.5 become "4:3"; for example, 600x1000 gives
    // "3:4", while 800x600 keeps "800:600".
    return when {
        (width / height.toDouble()) < 0.7 -> "3:4"
        (width / height.toDouble()) > 1.5 -> "4:3"
        else -> "$width:$height"
    }
}

fun ImageDimensions.findBestAspectRatioPercent(): Float {
    val (w, h) = findBestAspectRatio().split(":")
    return w.toFloat() / h.toFloat()
}
