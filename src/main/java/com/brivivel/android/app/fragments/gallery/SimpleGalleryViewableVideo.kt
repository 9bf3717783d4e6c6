/*
 * A video that can be written to a Parcel and rebuilt from one through CREATOR. writeToParcel
 * emits the seven fields in constructor order, and createFromParcel reads them back in that same
 * order.
 */
package com.brivivel.android.app.fragments.gallery

import android.os.Parcel
import android.os.Parcelable

data class SimpleGalleryViewableVideo(override val caption : String,
                                      override val duration : Int,
                                      override val aspectRatio : Double,
                                      override val videoType : String,
                                      override val videoId : String,
                                      override val previewUrl : String,
                                      override val videoUrl : String) : GalleryViewableVideo {
    override fun describeContents(): Int { return 0 }

    /**
     * The order here is a contract with createFromParcel: a Parcel has no field names, so each
     * value is matched by position and type alone.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(caption)
        out.writeInt(duration)
        out.writeDouble(aspectRatio)
        out.writeString(videoType)
        out.writeString(videoId)
        out.writeString(previewUrl)
        out.writeString(videoUrl)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<SimpleGalleryViewableVideo> =
            object : Parcelable.Creator<SimpleGalleryViewableVideo> {
            override fun createFromParcel(parcel: Parcel): SimpleGalleryViewableVideo {
                // The reads mirror the writes one for one. Moving any of the five string reads
                // would silently swap values such as previewUrl and videoUrl.
                return SimpleGalleryViewableVideo(
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readDouble(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<SimpleGalleryViewableVideo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
