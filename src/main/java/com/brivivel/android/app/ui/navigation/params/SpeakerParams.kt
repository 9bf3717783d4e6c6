/*
 * Wraps one Speaker as a Parcelable navigation argument: writeToParcel nests the Speaker as its
 * own Parcelable, and CREATOR unflattens it through the Speaker's creator.
 */
package com.brivivel.android.app.ui.navigation.params

import android.os.Parcel
import android.os.Parcelable
import com.brivivel.android.app.model.features.items.Speaker
import com.brivivel.android.app.ui.navigation.ContentParams
import kotlin.jvm.JvmStatic

data class SpeakerParams constructor(val speaker: Speaker) : ContentParams {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<SpeakerParams> = object : Parcelable.Creator<SpeakerParams> {

            override fun createFromParcel(source: Parcel): SpeakerParams {
                // Passes this class's class loader so the Parcel can resolve the nested Speaker
                // class when unflattening it.
                return SpeakerParams(source.readParcelable<Speaker>(SpeakerParams::class.java.classLoader))
            }

            override fun newArray(size: Int): Array<SpeakerParams?> {
                return arrayOfNulls(size)
            }

        }

        @JvmStatic
        fun create(speaker: Speaker) = SpeakerParams(speaker)

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The incoming flags are handed on so the nested Speaker is written under the same write
        // context.
        dest.writeParcelable(speaker, flags)
    }

}
