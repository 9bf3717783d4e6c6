/*
 * An image with a caption and url that can be written to a Parcel and rebuilt from one through
 * CREATOR, as Android requires for Parcelable types.
 */
package com.brivivel.android.app.fragments.gallery

import android.os.Parcel
import android.os.Parcelable

data class SimpleGalleryViewableImage(override val caption : String,
                                      override val url : String) : GalleryViewableImage {
    override fun describeContents(): Int { return 0 }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(caption)
        out.writeString(url)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<SimpleGalleryViewableImage> =
            object : Parcelable.Creator<SimpleGalleryViewableImage> {
            override fun createFromParcel(parcel: Parcel): SimpleGalleryViewableImage {
                // The reads must follow the write order, caption then url; because both fields are
                // strings, a swapped order would go unnoticed.
                return SimpleGalleryViewableImage(
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<SimpleGalleryViewableImage?> {
                return arrayOfNulls(size)
            }
        }
    }
}
