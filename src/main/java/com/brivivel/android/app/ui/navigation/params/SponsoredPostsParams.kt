/*
 * Wraps a single sponsorId string as a Parcelable navigation argument. writeToParcel writes only
 * that string, and CREATOR reads it back.
 */
package com.brivivel.android.app.ui.navigation.params

import android.os.Parcel
import android.os.Parcelable
import com.brivivel.android.app.ui.navigation.ContentParams

data class SponsoredPostsParams constructor(val sponsorId: String) : ContentParams {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<SponsoredPostsParams> = object : Parcelable.Creator<SponsoredPostsParams> {

            override fun createFromParcel(source: Parcel): SponsoredPostsParams {
                // The Parcel holds nothing but the id, so this single read consumes the whole
                // payload.
                return SponsoredPostsParams(source.readString())
            }

            override fun newArray(size: Int): Array<SponsoredPostsParams?> {
                return arrayOfNulls(size)
            }

        }

    }

    /**
     * No file descriptors are carried, so the content flags are 0.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(sponsorId)
    }

}
