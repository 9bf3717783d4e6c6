/*
 * A recordable session stream of the brivivel type that can be parceled by hand. Its id, url and
 * type strings are written first, and then the settings object writes itself into the same Parcel.
 * On read, the three strings are taken back in that order. The rest of the Parcel goes to the
 * creator that parcelableCreator resolves for the settings class.
 */
package com.brivivel.android.app.model.features.items

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class BrivivelStream(
        override val id: String = "",
        override val url: String = "",
        override val type: String = "brivivel",
        override val settings: SessionStreamSettings.Brivivel = SessionStreamSettings.Brivivel()
) : SessionStream(), RecordableSessionStream {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(url)
        out.writeString(type)
        // Settings must stay last, because createFromParcel reads the three strings before handing
        // the Parcel to the settings creator.
        settings.writeToParcel(out, flags)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<BrivivelStream> = object : Parcelable.Creator<BrivivelStream> {
            // Named arguments tie each read to its property, but the reads still run top to bottom
            // and must follow the write order.
            override fun createFromParcel(parcel: Parcel) = BrivivelStream(
                    id = parcel.readString()!!,
                    url = parcel.readString()!!,
                    type = parcel.readString()!!,
                    settings = parcelableCreator<SessionStreamSettings.Brivivel>().createFromParcel(parcel))

            override fun newArray(size: Int) = arrayOfNulls<BrivivelStream>(size)
        }
    }
}
