/*
 * Parcelable pair of remaining and capacity counts.
 */
package com.brivivel.android.app.mvp.schedule

import android.os.Parcel
import android.os.Parcelable

data class SitsInfo(
    val remaining: Int,
    val capacity: Int
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The values are written as remaining then capacity. createFromParcel reads them in the
        // same order, and Kotlin evaluates the two readInt arguments left to right, so each value
        // lands in its own field.
        out.writeInt(remaining)
        out.writeInt(capacity)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SitsInfo> {
        override fun createFromParcel(parcel: Parcel): SitsInfo {
            return SitsInfo(parcel.readInt(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<SitsInfo?> {
            return arrayOfNulls(size)
        }
    }
}
