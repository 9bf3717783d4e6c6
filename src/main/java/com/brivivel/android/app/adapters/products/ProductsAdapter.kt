/*
 * Binds ProductListItem rows to ProductViewHolder and forwards row clicks and action-button clicks
 * to two optional listeners.
 */
package com.brivivel.android.app.adapters.products

import android.view.LayoutInflater
import android.view.ViewGroup
import com.brivivel.android.app.R
import com.brivivel.android.app.adapters.base.AbstractAdapterKt
import com.brivivel.android.app.adapters.base.BaseViewHolderKt

class ProductsAdapter : AbstractAdapterKt<ProductListItem, BaseViewHolderKt<out ProductListItem>>() {

    var itemClickListener: ((ProductListItem) -> Unit)? = null
    var productActionClickListener: ((buttonLink: String, productId: String) -> Unit)? = null

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: BaseViewHolderKt<out ProductListItem>, position: Int) {
        val item = items[position]
        // The cast holds because onCreateViewHolder only creates ProductViewHolder; any other
        // holder would throw ClassCastException.
        val productViewHolder = holder as ProductViewHolder

        productViewHolder.onBind(item)
        // The lambda reads productActionClickListener at click time, so a listener set after
        // binding still gets clicks.
        productViewHolder.onProductActionClicked(item) { actionUrl, productId ->
            productActionClickListener?.invoke(actionUrl, productId)
        }
        // Reset on every bind so a recycled row reports its current item.
        productViewHolder.itemView.setOnClickListener { itemClickListener?.invoke(item) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolderKt<out ProductListItem> {
        return ProductViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.adapter_item_product, parent, false)
        )
    }
}
