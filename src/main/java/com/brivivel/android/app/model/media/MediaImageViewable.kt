/*
 * Adapts a MediaImage to the gallery's GalleryViewableImage interface and parcels itself by
 * delegating entirely to the wrapped image, so its parcel layout matches MediaImage's.
 */
package com.brivivel.android.app.model.media

import android.os.Parcel
import android.os.Parcelable
import com.brivivel.android.app.fragments.gallery.GalleryViewableImage
import kotlin.jvm.JvmField

data class MediaImageViewable(val image: MediaImage) : GalleryViewableImage, Parcelable {
    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<MediaImageViewable> {
            override fun createFromParcel(parcel: Parcel): MediaImageViewable {
                return MediaImageViewable(MediaImage.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<MediaImageViewable?> = arrayOfNulls(size)
        }
    }

    override val caption: String get() = image.caption

    /**
     * Uses the high-resolution URL first, and an image with no usable URL yields an empty string
     * instead of null.
     */
    override val url: String get() = image.thumbnailHiResUrl().orEmpty()

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        image.writeToParcel(parcel, flags)
    }
}
