/*
 * Navigation parameters for a filtered schedule list: the feature id, whether search should take
 * focus, and the track filter. writeToParcel and CREATOR must keep the same field order, string,
 * int flag, then the filter's own count-and-ids block, because the reader consumes them in
 * sequence.
 */
package com.brivivel.android.app.fragments.guide.filter

import android.os.Parcel
import android.os.Parcelable
import com.brivivel.android.app.ui.navigation.ContentParams

data class ScheduleFilteredListParams @JvmOverloads constructor(
        val featureId: String,
        val requestSearchFocus: Boolean = false,
        val filterData: ScheduleFilterData = ScheduleFilterData()) : ContentParams {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.featureId)
        // The boolean is stored as 1 or 0, and the reader treats any nonzero int as true.
        dest.writeInt((if (this.requestSearchFocus) 1 else 0))
        this.filterData.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ScheduleFilteredListParams> = object : Parcelable.Creator<ScheduleFilteredListParams> {
            override fun createFromParcel(source: Parcel): ScheduleFilteredListParams {
                return ScheduleFilteredListParams(
                        source.readString(),
                        source.readInt() != 0,
                        ScheduleFilterData.CREATOR.createFromParcel(source))
            }

            override fun newArray(size: Int): Array<ScheduleFilteredListParams?> {
                return arrayOfNulls(size)
            }
        }
    }
}
