/*
 * Identifies an attendee and whether the view is shown in a meeting, as parcelable navigation
 * parameters. The id is written as a string and the boolean as an int, and CREATOR reads them back
 * in that order.
 */
package com.brivivel.android.app.ui.navigation.params

import android.os.Parcel
import android.os.Parcelable
import com.brivivel.android.app.model.attendee.Attendee
import com.brivivel.android.app.ui.navigation.ContentParams
import kotlin.jvm.JvmStatic

data class AttendeeParams(val attendeeId: String,
                          val isShowInMeeting: Boolean) : ContentParams {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(attendeeId)
        // if there is more than one such parameter, flags might be a very good choice
        parcel.writeInt(if (isShowInMeeting) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AttendeeParams> = object : Parcelable.Creator<AttendeeParams> {
            override fun createFromParcel(parcel: Parcel): AttendeeParams {
                // Any nonzero int reads as true, which matches the 1 written for true.
                return AttendeeParams(parcel.readString(), parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<AttendeeParams?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Delegates to the single-id overload, so isShowInMeeting becomes false.
         */
        @JvmStatic
        fun create(attendee: Attendee) = create(attendee.id())

        @JvmStatic
        fun create(attendeeId: String) = AttendeeParams(attendeeId, false)

        @JvmStatic
        fun create(attendeeId: String, isShowInMeeting: Boolean) = AttendeeParams(attendeeId, isShowInMeeting)
    }
}
