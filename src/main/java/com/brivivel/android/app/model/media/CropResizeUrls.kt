/*
 * Holds up to three sized variants of an image URL, read from the JSON keys "M", "S" and "thumb".
 * It parcels them as three nullable strings in a fixed order.
 */
package com.brivivel.android.app.model.media

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Url model that preserves names from backend
 */
data class CropResizeUrls(
        @JsonProperty("M") val medium: String? = null,
        @JsonProperty("S") val small: String? = null,
        @JsonProperty("thumb") val thumb: String? = null
) : Parcelable {

    override fun describeContents(): Int = 0
    /**
     * The order medium, small, thumb must match the positional arguments in createFromParcel,
     * because the parcel stores no field names.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(medium)
        dest.writeString(small)
        dest.writeString(thumb)
    }

    companion object {

        @JvmField val CREATOR: Parcelable.Creator<CropResizeUrls> = object : Parcelable.Creator<CropResizeUrls> {
            override fun createFromParcel(source: Parcel): CropResizeUrls = CropResizeUrls(
                    source.readString(),
                    source.readString(),
                    source.readString()
            )
            override fun newArray(size: Int): Array<CropResizeUrls?> = arrayOfNulls(size)
        }
    }
}
