/*
 * Parcels a rating's id, average, count and rated flag. writeToParcel and CREATOR use the same
 * field order, and the flag is stored as an int.
 */
package com.brivivel.android.app.model

import android.os.Parcel
import android.os.Parcelable

data class Rating(val id: String,
                  val average: Float,
                  val ratesCount: Int,
                  val isRated: Boolean) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeString(id)
            writeFloat(average)
            writeInt(ratesCount)
            // The Boolean is stored as 1 or 0, and the reader treats any nonzero value as true.
            writeInt(if (isRated) 1 else 0)
        }

    }

    companion object {

        @JvmField val CREATOR: Parcelable.Creator<Rating> = object : Parcelable.Creator<Rating> {
            // The fields are read in the order they were written, and that order must match
            // writeToParcel.
            override fun createFromParcel(source: Parcel): Rating = Rating(
                    source.readString(),
                    source.readFloat(),
                    source.readInt(),
                    source.readInt() != 0
            )
            override fun newArray(size: Int): Array<Rating?> = arrayOfNulls(size)
        }

    }

}
