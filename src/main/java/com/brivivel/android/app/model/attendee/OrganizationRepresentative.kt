/*
 * Holds one organization representative's identity, optional profile details and availability
 * status, and turns it into a Parcel and back so it can pass between Android components.
 * writeToParcel and CREATOR must keep the same field order, because the values are read back by
 * position, not by name.
 */
package com.brivivel.android.app.model.attendee

import android.os.Parcel
import android.os.Parcelable

data class OrganizationRepresentative(
    val id: String,
    val name: String,
    val firstName: String,
    val lastName: String,
    val icon: String? = null,
    val company: String? = null,
    val position: String? = null,
    val availabilityStatus: String = "offline",
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes all eight fields as strings in constructor order; icon, company and position may be
     * written as null.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
        out.writeString(firstName)
        out.writeString(lastName)
        out.writeString(icon)
        out.writeString(company)
        out.writeString(position)
        out.writeString(availabilityStatus)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OrganizationRepresentative> {
            override fun createFromParcel(parcel: Parcel): OrganizationRepresentative {
                // Reads the values back in the order they were written; the !! on id, the three
                // names and availabilityStatus throws if any of those held null.
                return OrganizationRepresentative(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<OrganizationRepresentative?> {
                return arrayOfNulls(size)
            }
        }
    }

}
