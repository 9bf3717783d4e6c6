/*
 * Wraps a single non-null attendee filter as navigation parameters for a filtered attendee list.
 * The filter writes its fields directly into the parcel with no presence marker. createFromParcel
 * hands the parcel straight to the filter's own CREATOR, so the parcel holds nothing else.
 */
package com.brivivel.android.app.ui.navigation.params

import android.os.Parcel
import android.os.Parcelable
import com.brivivel.android.app.model.attendee.AttendeeFilter
import com.brivivel.android.app.model.attendee.withTag
import com.brivivel.android.app.ui.navigation.ContentParams
import kotlin.jvm.JvmStatic

data class AttendeeFilteredListParams(val attendeeFilter: AttendeeFilter) : ContentParams {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        attendeeFilter.writeToParcel(parcel, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AttendeeFilteredListParams> = object : Parcelable.Creator<AttendeeFilteredListParams> {
            override fun createFromParcel(parcel: Parcel): AttendeeFilteredListParams {
                return AttendeeFilteredListParams(AttendeeFilter.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<AttendeeFilteredListParams?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * forTag starts from a default AttendeeFilter and applies withTag with the given tag id,
         * while simple uses the default filter unchanged.
         */
        @JvmStatic fun forTag(tagId: String) = AttendeeFilteredListParams(AttendeeFilter().withTag(tagId))
        @JvmStatic fun simple() = AttendeeFilteredListParams(AttendeeFilter())
    }
}
