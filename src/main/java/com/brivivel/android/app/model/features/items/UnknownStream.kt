/*
 * Session stream that holds an id, URL, type and web settings, parceled by hand. writeToParcel
 * writes the three strings and then lets the settings write themselves. The parcel constructor
 * reads the strings back in that order and rebuilds the settings through the parcelize-generated
 * creator.
 */
package com.brivivel.android.app.model.features.items

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class UnknownStream(
    override val id: String = "",
    override val url: String,
    override val type: String,
    override val settings: SessionStreamSettings.Web = SessionStreamSettings.Web()
) : SessionStream() {

    override fun writeToParcel(dest: android.os.Parcel, flags: Int) {

        dest.writeString(id)
        dest.writeString(url)
        dest.writeString(type)
        // The settings are written last because the constructor reads them only after the three
        // strings; changing the order would shift every read.
        settings.writeToParcel(dest, flags)
    }

    constructor(parcel: android.os.Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcelableCreator<SessionStreamSettings.Web>().createFromParcel(parcel)
    )

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UnknownStream> = object : Parcelable.Creator<UnknownStream> {
            override fun createFromParcel(parcel: android.os.Parcel): UnknownStream = UnknownStream(parcel)
            override fun newArray(size: Int): Array<UnknownStream?> = arrayOfNulls(size)
        }
    }
}
