/*
 * Carries an organization's HTML profile with its feature id, organization id and type string as
 * navigation params. The four values go into the parcel as strings in a fixed order, and CREATOR
 * reads them back in that same order. Adding or reordering a field therefore means changing
 * writeToParcel and createFromParcel together. The two create factories map a Sponsor or an
 * Exhibitor onto this same shape.
 */
package com.brivivel.android.app.ui.navigation.params

import android.os.Parcel
import android.os.Parcelable

import com.brivivel.android.app.model.features.items.Exhibitor
import com.brivivel.android.app.model.features.items.Sponsor
import com.brivivel.android.app.ui.navigation.ContentParams

data class OrganizationDescriptionParams(val html : String,
                                         val featureId : String,
                                         val organizationId : String,
                                         val organizationType : String) : ContentParams {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(html)
        out.writeString(featureId)
        out.writeString(organizationId)
        out.writeString(organizationType)
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<OrganizationDescriptionParams> {
            // Kotlin evaluates arguments left to right, so the four reads line up with html,
            // featureId, organizationId and organizationType in the order they were written.
            override fun createFromParcel(parcel: Parcel) = OrganizationDescriptionParams(parcel.readString(),
                                                                                          parcel.readString(),
                                                                                          parcel.readString(),
                                                                                          parcel.readString())
            override fun newArray(size: Int) = arrayOfNulls<OrganizationDescriptionParams>(size)
        }

        /**
         * Sponsor and Exhibitor are mapped field for field the same way: profile() becomes html
         * and type() becomes organizationType.
         */
        fun create(sponsor : Sponsor) = OrganizationDescriptionParams(sponsor.profile(),
                                                                      sponsor.featureId(),
                                                                      sponsor.id(),
                                                                      sponsor.type())

        fun create(exhibitor : Exhibitor) = OrganizationDescriptionParams(exhibitor.profile(),
                                                                          exhibitor.featureId(),
                                                                          exhibitor.id(),
                                                                          exhibitor.type())
    }
}
