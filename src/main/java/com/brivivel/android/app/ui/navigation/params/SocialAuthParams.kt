/*
 * Wraps a single SocialNetwork choice as a Parcelable navigation argument, stored in the Parcel as
 * the enum constant's name.
 */
package com.brivivel.android.app.ui.navigation.params

import android.os.Parcel
import android.os.Parcelable
import com.brivivel.android.app.model.SocialNetwork
import com.brivivel.android.app.ui.navigation.ContentParams

data class SocialAuthParams constructor(val network: SocialNetwork) : ContentParams {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<SocialAuthParams> = object : Parcelable.Creator<SocialAuthParams> {

            override fun createFromParcel(source: Parcel): SocialAuthParams {
                // valueOf throws IllegalArgumentException for a name that is not a current
                // constant, so renaming a constant breaks reading values written under the old
                // name.
                return SocialAuthParams(SocialNetwork.valueOf(source.readString()))
            }

            override fun newArray(size: Int): Array<SocialAuthParams?> {
                return arrayOfNulls(size)
            }

        }

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(network.name)
    }

}
