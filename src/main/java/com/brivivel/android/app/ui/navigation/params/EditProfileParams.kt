/*
 * Selects between completing a profile and ordinary editing, carried as a single boolean that is
 * written to a Parcel as a 1/0 int.
 */
package com.brivivel.android.app.ui.navigation.params

import android.os.Parcel
import android.os.Parcelable
import com.brivivel.android.app.ui.navigation.ContentParams
import kotlin.jvm.JvmStatic

data class EditProfileParams(val completeProfile: Boolean) : ContentParams {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EditProfileParams> = object : Parcelable.Creator<EditProfileParams> {
            override fun createFromParcel(parcel: Parcel) = EditProfileParams(parcel.readInt() != 0)
            override fun newArray(size: Int) = arrayOfNulls<EditProfileParams>(size)
        }

        /**
         * complete() and edit() both go through here, so callers pick a mode by name instead of
         * passing a bare boolean.
         */
        private fun create(complete: Boolean): EditProfileParams = EditProfileParams(complete)
        @JvmStatic
        fun complete() = create(true)
        @JvmStatic
        fun edit() = create(false)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (completeProfile) 1 else 0)
    }
}
