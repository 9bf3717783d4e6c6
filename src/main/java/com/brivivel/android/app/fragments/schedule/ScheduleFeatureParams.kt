/*
 * Holds the navigation parameters for a schedule feature, a feature ID and a title, and writes
 * them to and reads them from a Parcel in the same order.
 */
package com.brivivel.android.app.fragments.schedule

import android.os.Parcel
import android.os.Parcelable
import com.brivivel.android.app.ui.navigation.ContentParams

data class ScheduleFeatureParams(
        val featureID: String,
        val title: String
) : ContentParams {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(featureID)
        writeString(title)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ScheduleFeatureParams> = object : Parcelable.Creator<ScheduleFeatureParams> {

            // The reads follow the order in writeToParcel, featureID first and then title.
            // Swapping either side swaps the two values, and a null string makes the !! throw.
            override fun createFromParcel(source: Parcel) = ScheduleFeatureParams(source.readString()!!, source.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<ScheduleFeatureParams>(size)
        }
    }
}
