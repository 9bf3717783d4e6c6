/*
 * Holds one organization id as navigation params, stored in the parcel as a single string. The
 * static create overloads build it either from a raw id or from an EventOrganizer, whose id() is
 * passed through unchanged.
 */
package com.brivivel.android.app.ui.navigation.params

import android.os.Parcel
import android.os.Parcelable

import com.brivivel.android.app.model.events.EventOrganizer
import com.brivivel.android.app.ui.navigation.ContentParams

data class  OrganizationCardParams(val organizationId : String) : ContentParams {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) = out.writeString(organizationId)

    companion object {
        @JvmField val CREATOR : Parcelable.Creator<OrganizationCardParams> = object : Parcelable.Creator<OrganizationCardParams> {
            override fun createFromParcel(parcel: Parcel) = OrganizationCardParams(parcel.readString())

            override fun newArray(size: Int) = arrayOfNulls<OrganizationCardParams>(size)
        }

        @JvmStatic
        fun create(organizationId : String) = OrganizationCardParams(organizationId)

        // Delegates to the String overload, so both factories produce equal params for the same
        // organizer id.
        @JvmStatic
        fun create(organizer : EventOrganizer) = OrganizationCardParams.create(organizer.id())
    }
}
