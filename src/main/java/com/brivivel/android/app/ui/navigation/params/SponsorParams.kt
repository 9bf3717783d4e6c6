/*
 * Carries a Sponsor together with the isNeedSendLeaveReport flag as a Parcelable navigation
 * argument. writeToParcel writes the nested Sponsor first and the flag second, and CREATOR reads
 * them back in that order.
 */
package com.brivivel.android.app.ui.navigation.params

import android.os.Parcel
import android.os.Parcelable
import com.brivivel.android.app.model.features.items.Sponsor
import com.brivivel.android.app.ui.navigation.ContentParams
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

data class SponsorParams constructor(val sponsor: Sponsor,
                                     val isNeedSendLeaveReport: Boolean) : ContentParams {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<SponsorParams> = object : Parcelable.Creator<SponsorParams> {

            override fun createFromParcel(source: Parcel): SponsorParams {
                // The Sponsor is read first, then the int flag, matching writeToParcel, and any
                // nonzero int is taken as true.
                return SponsorParams(source.readParcelable<Sponsor>(SponsorParams::class.java.classLoader),
                        source.readInt() != 0)
            }

            override fun newArray(size: Int): Array<SponsorParams?> {
                return arrayOfNulls(size)
            }

        }

        @JvmStatic
        @JvmOverloads
        fun create(sponsor: Sponsor, isNeedSendLeaveReport: Boolean = false)
                = SponsorParams(sponsor, isNeedSendLeaveReport)

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(sponsor, flags)
        dest.writeInt(if (isNeedSendLeaveReport) 1 else 0)
    }

}
