/*
 * Identifies a post to edit and whether it has an image, written to a Parcel as a string followed
 * by a 1/0 int.
 */
package com.brivivel.android.app.ui.navigation.params

import android.os.Parcel
import android.os.Parcelable
import com.brivivel.android.app.ui.navigation.ContentParams

data class EditPostParams(
    val postId: String,
    val hasImage: Boolean
) : ContentParams {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EditPostParams> = object : Parcelable.Creator<EditPostParams> {
            // postId is non-null on the write side, so the string read back is expected to be
            // non-null; a null here throws instead of building a params object.
            override fun createFromParcel(parcel: Parcel) = EditPostParams(
                parcel.readString()!!,
                parcel.readInt() != 0)

            override fun newArray(size: Int) = arrayOfNulls<EditPostParams>(size)
        }
    }

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(postId)
        dest.writeInt(if (hasImage) 1 else 0)
    }
}
