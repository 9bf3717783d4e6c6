/*
 * Carries a feature id, organization type and organization id as navigation parameters that can
 * pass through an Android Parcel. writeToParcel writes the three strings in a fixed order, and
 * CREATOR reads them back in that same order, so the two must change together. The create
 * overloads build the params from a Sponsor or an Exhibitor, using its featureId, type and id.
 */
package com.brivivel.android.app.ui.navigation.params

import android.os.Parcel
import android.os.Parcelable
import com.brivivel.android.app.model.features.items.Exhibitor
import com.brivivel.android.app.model.features.items.Sponsor
import com.brivivel.android.app.ui.navigation.ContentParams

data class AllProductsParams(val featureId: String,
                             val organizationType: String,
                             val organizationId: String) : ContentParams {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(featureId)
        parcel.writeString(organizationType)
        parcel.writeString(organizationId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AllProductsParams> = object : Parcelable.Creator<AllProductsParams> {
            override fun createFromParcel(parcel: Parcel): AllProductsParams {
                // Reads must follow the write order exactly: featureId, then organizationType,
                // then organizationId.
                return AllProductsParams(parcel.readString(), parcel.readString(), parcel.readString())
            }

            override fun newArray(size: Int): Array<AllProductsParams?> {
                return arrayOfNulls(size)
            }
        }

        fun create(sponsor: Sponsor) = AllProductsParams(sponsor.featureId(), sponsor.type(), sponsor.id())
        fun create(exhibitor: Exhibitor) = AllProductsParams(exhibitor.featureId(), exhibitor.type(), exhibitor.id())
    }
}
