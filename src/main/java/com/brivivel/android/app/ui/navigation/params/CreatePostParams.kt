/*
 * Holds options for opening post creation, an optional linked id and whether to start by picking
 * an image, and writes them to a Parcel.
 */
package com.brivivel.android.app.ui.navigation.params

import android.os.Parcel
import android.os.Parcelable
import com.brivivel.android.app.ui.navigation.ContentParams

data class CreatePostParams(
    val linkedId: String? = null,
    val pickImage: Boolean = false
) : ContentParams {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CreatePostParams> = object : Parcelable.Creator<CreatePostParams> {
            // linkedId may be null, since writeString and readString carry null through; pickImage
            // is the 1/0 int written after it.
            override fun createFromParcel(parcel: Parcel) = CreatePostParams(
                parcel.readString(),
                parcel.readInt() != 0)

            override fun newArray(size: Int) = arrayOfNulls<CreatePostParams>(size)
        }
    }

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(linkedId)
        dest.writeInt(if (pickImage) 1 else 0)
    }
}
