/*
 * Parcelable navigation parameters holding a feature id and an organization id, built by the
 * companion from either a sponsor or an exhibitor through its featureId() and id().
 */
package com.brivivel.android.app.ui.navigation.params

import com.brivivel.android.app.model.features.items.Exhibitor
import com.brivivel.android.app.model.features.items.Sponsor
import com.brivivel.android.app.ui.navigation.ContentParams
import kotlinx.parcelize.Parcelize

@Parcelize
data class AllDocumentsParams(val featureId: String, val organizationId: String) : ContentParams {
    companion object {
        fun create(sponsor: Sponsor) = AllDocumentsParams(sponsor.featureId(), sponsor.id())

        fun create(exhibitor: Exhibitor) = AllDocumentsParams(exhibitor.featureId(), exhibitor.id())
    }
}
