/*
 * Origin holds the crop position, zoom, crop URLs and source file details of a media item, and
 * Jackson fills id from the JSON key "originId". writeToParcel and CREATOR use one fixed field
 * order. The nested CropResizeUrls goes after a 0/1 marker that says whether it is present.
 * Because of this, a null value takes up only the marker, and the reader skips the nested read.
 */
package com.brivivel.android.app.model.media

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty

data class Origin(
    @JsonProperty("originId") val id: String? = null,
    val cropSizeActual: String? = null,
    val cropPosY: Double = 0.0,
    val cropPosX: Double = 0.0,
    val cropZoom: Double = 0.0,
    val cropResizeUrls: CropResizeUrls? = null,
    val cropUrl: String? = null,
    val originFileName: String? = null,
    val originUrl: String? = null,
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(cropSizeActual)
        // cropPosY is written before cropPosX, and createFromParcel reads them in the same order.
        out.writeDouble(cropPosY)
        out.writeDouble(cropPosX)
        out.writeDouble(cropZoom)
        // The marker is 0 for null and 1 when a CropResizeUrls body follows. The reader checks it
        // before calling CropResizeUrls.CREATOR.
        if (cropResizeUrls == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            cropResizeUrls.writeToParcel(out, flags)
        }
        out.writeString(cropUrl)
        out.writeString(originFileName)
        out.writeString(originUrl)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Origin> = object : Parcelable.Creator<Origin> {
            // These reads mirror writeToParcel field for field. Any change of order on one side
            // shifts every later value on the other.
            override fun createFromParcel(parcel: Parcel): Origin = Origin(
                id = parcel.readString(),
                cropSizeActual = parcel.readString(),
                cropPosY = parcel.readDouble(),
                cropPosX = parcel.readDouble(),
                cropZoom = parcel.readDouble(),
                cropResizeUrls = if (parcel.readInt() == 0) null else CropResizeUrls.CREATOR.createFromParcel(parcel),
                cropUrl = parcel.readString(),
                originFileName = parcel.readString(),
                originUrl = parcel.readString()
            )

            override fun newArray(size: Int): Array<Origin?> {
                return arrayOfNulls(size)
            }
        }
    }
}
