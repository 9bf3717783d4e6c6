/*
 * Describes a photo by an optional id, a url and dimensions, which default to unknown. It is
 * written to and read from an Android Parcel field by field.
 */
package com.brivivel.android.app.model.timeline.attachment

import android.os.Parcel
import android.os.Parcelable
import com.brivivel.android.app.model.media.ImageDimensions

data class PhotoAttachment(
        override val type: String = "photo",
        val id: String? = null,
        val url: String,
        val dimensions: ImageDimensions = ImageDimensions.unknown()) : Attachment() {

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<PhotoAttachment> = object : Parcelable.Creator<PhotoAttachment> {
            // Mirrors writeToParcel: three strings first, with a null id coming back as null.
            // ImageDimensions then reads its own fields from the same parcel position, so both
            // sides must keep this order.
            override fun createFromParcel(parcel: Parcel): PhotoAttachment = PhotoAttachment(
                    type = parcel.readString(),
                    id = parcel.readString(),
                    url = parcel.readString(),
                    dimensions = ImageDimensions.CREATOR.createFromParcel(parcel)
            )

            override fun newArray(size: Int): Array<PhotoAttachment?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(type)
        writeString(id)
        writeString(url)
        dimensions.writeToParcel(out, flags)
    }
}
