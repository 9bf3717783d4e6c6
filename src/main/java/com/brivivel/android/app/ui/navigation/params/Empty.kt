/*
 * Stands for navigation content with no parameters; it still writes one int to the Parcel and
 * reads it back.
 */
package com.brivivel.android.app.ui.navigation.params

import android.os.Parcel
import android.os.Parcelable
import com.brivivel.android.app.ui.navigation.ContentParams
import kotlin.jvm.JvmStatic

class Empty : ContentParams {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Empty> = object : Parcelable.Creator<Empty> {
            // Consumes the int that writeToParcel wrote so the parcel position stays aligned for
            // anything read after it; the value itself is ignored.
            override fun createFromParcel(parcel: Parcel): Empty {
                parcel.readInt()
                return Empty()
            }
            override fun newArray(size: Int) = arrayOfNulls<Empty>(size)
        }
        @JvmStatic fun create() = Empty()
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }
}
