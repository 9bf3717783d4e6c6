/*
 * Carries one organization id as navigation params and stores it in a Parcel as a single string,
 * which CREATOR reads back.
 */
package com.brivivel.android.app.ui.navigation.params

import android.os.Parcel
import android.os.Parcelable

import com.brivivel.android.app.ui.navigation.ContentParams

data class MeetingOrganizationParams(val organizationId : String) : ContentParams {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) = out.writeString(organizationId)

    companion object {
        @JvmField val CREATOR : Parcelable.Creator<MeetingOrganizationParams> = object : Parcelable.Creator<MeetingOrganizationParams> {
            override fun createFromParcel(parcel: Parcel)  : MeetingOrganizationParams {
                // The !! throws if the parcel held a null string at this position, so a rebuilt
                // instance always has a non-null id.
                val id = parcel.readString()!!
                return MeetingOrganizationParams(id)
            }

            override fun newArray(size: Int) : Array<MeetingOrganizationParams?> = arrayOfNulls(size)
        }
    }
}
