/*
 * Parcelable snapshot of a progress view's state: the parent's saved state plus the maximum, the
 * current value and the indeterminate flag. writeToParcel and CREATOR must handle the fields in
 * the same order, because they are read back by position.
 */
package com.brivivel.android.app.widget.progress

import android.os.Parcel
import android.os.Parcelable

data class ProgressViewSavedState(

        val baseState: Parcelable?,

        val max: Int = 0,

        val value: Int = 0,

        val indeterminate: Boolean = false

) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(baseState, flags)

        out.writeInt(max)
        out.writeInt(value)

        // The flag is written as an int, 1 or 0, and CREATOR turns any non-zero value back into
        // true.
        out.writeInt(if (indeterminate) 1 else 0)
    }

    companion object {

        @JvmField val CREATOR = object: Parcelable.Creator<ProgressViewSavedState> {
            override fun createFromParcel(parcel: Parcel): ProgressViewSavedState =
                    ProgressViewSavedState(
                            parcel.readParcelable(ProgressViewSavedState::class.java.classLoader),
                            parcel.readInt(),
                            parcel.readInt(),
                            parcel.readInt() != 0
                    )
            // Returns an array of nulls for the Parcel code to fill.
            override fun newArray(size: Int): Array<ProgressViewSavedState?>
                    = Array(size, {null})
        }

    }

}
