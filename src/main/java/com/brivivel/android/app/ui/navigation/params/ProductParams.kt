/*
 * Parcelable navigation parameters that pair a product with the feature id, id and type of the
 * organization presenting it. The companion factories fill those three fields from either a
 * sponsor or an exhibitor.
 */
package com.brivivel.android.app.ui.navigation.params

import com.brivivel.android.app.model.features.items.Exhibitor
import com.brivivel.android.app.model.features.items.Product
import com.brivivel.android.app.model.features.items.Sponsor
import com.brivivel.android.app.ui.navigation.ContentParams
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProductParams (
    val product: Product,
    val featureId: String,
    val organizationId: String,
    val organizationType: String
) : ContentParams {
    companion object {
        /**
         * The organization fields are taken from the sponsor's featureId(), id() and type(), in
         * that order.
         */
        fun create(product: Product, sponsor: Sponsor): ProductParams {
            return ProductParams(product, sponsor.featureId(), sponsor.id(), sponsor.type())
        }

        fun create(product: Product, exhibitor: Exhibitor): ProductParams {
            return ProductParams(product, exhibitor.featureId(), exhibitor.id(), exhibitor.type())
        }
    }
}
