/*
 * Wraps a Product for list display.
 */
package com.brivivel.android.app.adapters.products

import com.brivivel.android.app.model.features.items.Product
import com.brivivel.android.app.utils.html.HtmlText

data class ProductListItem(
        val product: Product
) {
    /**
     * Built once when the item is constructed, so each bind reuses the same transformed
     * description.
     */
    val description: HtmlText = HtmlText(product.description)
            .trimmingLeadingAndTrailingSpaces()
            .strippingImages()
            .replacingHeaders()
}
