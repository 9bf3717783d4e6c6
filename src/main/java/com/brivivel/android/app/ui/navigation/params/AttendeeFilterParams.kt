/*
 * Wraps an optional current attendee filter and an optional set of available filters as parcelable
 * navigation parameters. The filter is written inline after a presence marker, while the available
 * filters go through writeParcelable. createFromParcel reads them back in that same sequence.
 */
package com.brivivel.android.app.ui.navigation.params

import android.os.Parcel
import android.os.Parcelable
import com.brivivel.android.app.model.attendee.AttendeeAvailableFilters
import com.brivivel.android.app.model.attendee.AttendeeFilter
import com.brivivel.android.app.ui.navigation.ContentParams
import kotlin.jvm.JvmStatic

data class AttendeeFilterParams(val attendeeFilter: AttendeeFilter?,
                                val availableFilters: AttendeeAvailableFilters?) : ContentParams {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // An int marker comes before the filter. A 0 means null and nothing follows; a 1 means the
        // filter's own fields follow inline.
        if (attendeeFilter == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            attendeeFilter.writeToParcel(parcel, flags)
        }
        parcel.writeParcelable(availableFilters, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AttendeeFilterParams> = object : Parcelable.Creator<AttendeeFilterParams> {
            override fun createFromParcel(parcel: Parcel): AttendeeFilterParams {
                return AttendeeFilterParams(
                        if (parcel.readInt() == 0) null else AttendeeFilter.CREATOR.createFromParcel(parcel),
                        parcel.readParcelable(AttendeeFilterParams::class.java.classLoader))
            }

            override fun newArray(size: Int): Array<AttendeeFilterParams?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun create(attendeeFilter: AttendeeFilter?,
                   availableFilters: AttendeeAvailableFilters?) = AttendeeFilterParams(attendeeFilter, availableFilters)
    }
}
