/*
 * Parcelable navigation parameters pairing a feature id with an organization id, which the
 * companion takes from a sponsor's or an exhibitor's featureId() and id().
 */
package com.brivivel.android.app.ui.navigation.params

import com.brivivel.android.app.model.features.items.Exhibitor
import com.brivivel.android.app.model.features.items.Sponsor
import com.brivivel.android.app.ui.navigation.ContentParams
import kotlinx.parcelize.Parcelize

@Parcelize
data class AllMediaParams(val featureId: String, val organizationId: String) : ContentParams {
    companion object {
        fun create(sponsor: Sponsor) = AllMediaParams(sponsor.featureId(), sponsor.id())

        fun create(exhibitor: Exhibitor) = AllMediaParams(exhibitor.featureId(), exhibitor.id())
    }
}
