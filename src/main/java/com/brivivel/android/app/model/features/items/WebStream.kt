/*
 * Represents a web stream with pixel size, aspect ratio and duration, and parcels itself by hand.
 * writeToParcel writes id, url, type, the inline settings, width, height, ratio and duration in a
 * fixed order. CREATOR.createFromParcel reads them back in exactly that order, so adding or
 * reordering a field means changing both sides together.
 */
package com.brivivel.android.app.model.features.items

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class WebStream(
    override val id: String = "",
    override val url: String,
    override val type: String,
    override val settings: SessionStreamSettings.Web = SessionStreamSettings.Web(),
    val width: Int = 0,
    val height: Int = 0,
    val ratio: Float = 0f,
    val duration: Long = 0
) : SessionStream() {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeString(id)
            writeString(url)
            writeString(type)
            // Settings are written inline without a class marker, so the reader must call the Web
            // creator at this same position.
            settings.writeToParcel(this, flags)
            writeInt(width)
            writeInt(height)
            writeFloat(ratio)
            writeLong(duration)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WebStream> {
        override fun createFromParcel(parcel: Parcel): WebStream {
            // Each !! throws if the parcel holds a null string where a value is expected.
            return WebStream(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcelableCreator<SessionStreamSettings.Web>().createFromParcel(parcel),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readFloat(),
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<WebStream?> {
            return arrayOfNulls(size)
        }
    }
}
