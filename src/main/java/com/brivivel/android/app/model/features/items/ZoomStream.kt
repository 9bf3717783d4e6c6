/*
 * Represents a Zoom stream and parcels it the same way as the other stream types. writeToParcel
 * writes id, url, type and then the Zoom settings inline, and createFromParcel reads them back in
 * that order.
 */
package com.brivivel.android.app.model.features.items

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class ZoomStream(
    override val id: String = "",
    override val url: String,
    override val type: String = "zoom",
    override val settings: SessionStreamSettings.Zoom = SessionStreamSettings.Zoom()
) : SessionStream() {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeString(id)
            writeString(url)
            writeString(type)
            // The settings fields follow straight after type, and the reader rebuilds them with
            // the Zoom creator.
            settings.writeToParcel(this, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ZoomStream> {
        override fun createFromParcel(parcel: Parcel): ZoomStream {
            // The type comes from the parcel, so the "zoom" default only applies when the object
            // is built in code.
            return ZoomStream(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcelableCreator<SessionStreamSettings.Zoom>().createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<ZoomStream?> {
            return arrayOfNulls(size)
        }
    }
}
